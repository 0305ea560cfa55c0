/*
 * Plain holder for one sports entry, keyed by category id, and not Parcelable.
 */
package com.torlarex.hdsport.models

data class Sports(var id:Int=0,var category:Int=0,var title:String? = null,var logo:String? = null,var url:String="")
