/*
 * Declares the theater endpoints as Retrofit suspend calls. They fetch parent and child titles,
 * filter tags, and video lists selected by a module string. The two video-list methods share one
 * path and differ only in how the payload is parsed.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.TagBean
import com.welderex.playlet.common.entity.TitleBean
import com.welderex.playlet.common.entity.VideoBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface TheaterService {

    @GET("/square/media/title")
    suspend fun getParentTitle(@Query("all") all: Int): NetworkResponse<List<TitleBean?>?>

    @GET("/square/tag/title")
    suspend fun getChildTitle(): NetworkResponse<List<String?>?>

    @GET("/square/find/tag/list")
    suspend fun getFilterList(): NetworkResponse<List<TagBean?>?>

    /**
     * getRankVideoList and getVideoList call the same path with the same parameters. This one
     * parses the payload as a plain list, and the other parses it as a BaseListBean. Which one to
     * call depends on the shape the server returns for a given module.
     */
    @GET("/find/video/list")
    suspend fun getRankVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("module") module: String
    ): NetworkResponse<List<VideoBean?>?>

    @GET("/find/video/list")
    suspend fun getVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("module") module: String
    ): NetworkResponse<BaseListBean<VideoBean?>?>
}
