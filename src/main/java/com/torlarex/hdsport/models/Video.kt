/*
 * Plain holder for one video entry, where fromCat defaults to -1 unless a value is given.
 */
package com.torlarex.hdsport.models

data class Video(var id:Int=0,var title:String="",var description:String="",var url:String="",var fromCat:Int = -1, var catId:Int = 0, var subcatId:Int = 0)
