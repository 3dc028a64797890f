/*
 * Declares Retrofit suspend calls for the find screen's video and tag endpoints, and each call
 * wraps its decoded body in NetworkResponse for callers to unwrap.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.TagBean
import com.welderex.playlet.common.entity.VideoBean
import com.welderex.playlet.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FindService {

    @GET("/app/find/video/list")
    suspend fun getVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("module") module: String
    ): NetworkResponse<BaseListBean<VideoBean>>

    @GET("/app/find/video/tag/short-play/list")
    suspend fun getTabTagList(): NetworkResponse<List<String>?>

    /**
     * This uses the same path and queries as getVideoList, but decodes the body as a plain
     * nullable list instead of a paged BaseListBean.
     */
    @GET("/app/find/video/list")
    suspend fun getRankVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("module") module: String
    ): NetworkResponse<List<VideoBean>?>

    @GET("/app/find/video/tag/list")
    suspend fun getTagList(): NetworkResponse<List<TagBean>?>
}
