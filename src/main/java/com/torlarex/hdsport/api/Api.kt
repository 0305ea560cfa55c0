/*
 * Declares GET endpoints for a Retrofit client, each sending one integer query parameter and
 * reading back a list of model objects. Each method returns an unexecuted Call that the caller
 * must execute or enqueue.
 */
package com.torlarex.hdsport.api

import com.torlarex.hdsport.models.Category
import com.torlarex.hdsport.models.Sports
import com.torlarex.hdsport.models.Subcategory
import com.torlarex.hdsport.models.Tv
import com.torlarex.hdsport.models.Video
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {

    @GET("get_category.php")
    fun getCategory(@Query("type") type:Int): Call<List<Category>>

    @GET("get_subcategory.php")
    fun getSubcategory(@Query("category") category : Int): Call<List<Subcategory>>


    @GET("get_sports.php")
    fun getSports(@Query("category") category : Int): Call<List<Sports>>


    @GET("get_cat_video.php")
    fun getCatVideo(@Query("category") category : Int): Call<List<Video>>


    /**
     * Videos come from two endpoints: one filtered by category id, and this one filtered by
     * subcategory id.
     */
    @GET("get_subcat_video.php")
    fun getSubcatVideo(@Query("subcategory") subcategory : Int): Call<List<Video>>


    @GET("get_tv.php")
    fun getLiveTv(@Query("subcategory") subcategory : Int): Call<List<Tv>>
}
