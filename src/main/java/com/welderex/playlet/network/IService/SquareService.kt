/*
 * Declares the square-page endpoints as Retrofit suspend calls. They fetch recommendation and
 * banner lists, collect titles, and a filtered, paged video list. In getFilterVideoList all seven
 * arguments are non-null, so Retrofit always sends every one of them. An empty string therefore
 * goes out as an empty value rather than being left out.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.BannerBean
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.RecommendBean
import com.welderex.playlet.common.entity.TitleBean
import com.welderex.playlet.common.entity.VideoBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface SquareService {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * slash-prefixed paths in this interface replace that path instead.
     */
    @GET("app/square/video/dream")
    suspend fun getChineDreamList(): NetworkResponse<List<RecommendBean?>?>

    /**
     * Banner entries are typed non-null, unlike most lists here, though the list itself may be
     * null.
     */
    @GET("/app/square/video/banner/list")
    suspend fun getBanner(@Query("bannerModuleShortName") bannerModuleShortName: String): NetworkResponse<List<BannerBean>?>

    /**
     * Takes paging parameters but returns a plain list, not a BaseListBean, so no paging wrapper
     * is available from this call.
     */
    @GET("/app/square/video/recommend/list")
    suspend fun getRecommendList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): NetworkResponse<List<RecommendBean?>?>

    @GET("/manager/my/collect/title")
    suspend fun getCollectTitleList(): NetworkResponse<List<TitleBean?>?>

    /** 获取剧场筛选列表以及货架视频列表*/
    @GET("/app/square/video/search/category/list")
    suspend fun getFilterVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: String,
        @Query("year") year: String,
        @Query("area") area: String,
        @Query("plot") plot: String,
        @Query("dreamTagCategory") dreamTagCategory: String,
    ): NetworkResponse<BaseListBean<VideoBean?>?>
}
