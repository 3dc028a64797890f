/*
 * Declares the search endpoints as Retrofit suspend calls. They fetch placeholder names, a paged
 * recommendation list, filter tags and a paged keyword search.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.FilterTagBean
import com.welderex.playlet.common.entity.VideoBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {

    /**
     * Both the list and each string in it are nullable.
     */
    @GET("/search/name/list")
    suspend fun getPlaceholderList(): NetworkResponse<List<String?>?>

    @GET("/search/list")
    suspend fun getRecommendList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): NetworkResponse<BaseListBean<VideoBean?>?>

    @GET("/square/tag/list")
    suspend fun getFilterList(): NetworkResponse<List<FilterTagBean?>?>

    /**
     * The Kotlin parameter is named module, but it is sent as the keyword query parameter, so the
     * search text goes in this argument.
     */
    @GET("/app/square/video/search/associate")
    suspend fun getResultOrAssociateList(
        @Query("keyword") module: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): NetworkResponse<BaseListBean<VideoBean?>?>

}
