/*
 * Declares the playback endpoints as Retrofit suspend calls. They load an episode's play info and
 * page through episode lists. They also post history, like, collect, chase, share and
 * watch-duration records. Each save call posts one request bean as the body and returns
 * NetworkResponse<Any>, so its payload is untyped. The like, collect and chase endpoints each have
 * a single save path that serves both directions named in its comment, so the direction has to
 * travel inside the request bean.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.AddHistoryRequestBen
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.ReportDurationRequestBean
import com.welderex.playlet.common.entity.SaveChaseRequestBean
import com.welderex.playlet.common.entity.SaveCollectRequestBean
import com.welderex.playlet.common.entity.SaveLikeRequestBean
import com.welderex.playlet.common.entity.SaveShareRequestBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * isChase returns a nullable Boolean, so callers must treat a null payload separately from false.
 * getEpisodeList and getRefreshList take pageNum and pageSize and return a BaseListBean that may
 * itself be null. getEpisodeList shares the /episode/list path with
 * InteractiveDramaService.getVideoDetails but adds paging parameters and parses a paged wrapper.
 */
interface PlayService {

    /** 获取播放信息 */
    @GET("/episode/info")
    suspend fun getVideoPlayInfo(
        @Query("videoId") videoId: Int,
        @Query("episodeNo") episodeNo: Int,
        @Query("type") type: String,
    ): NetworkResponse<EpisodeBean?>

    /** 保存播放历史 */
    @POST("/app/video/history/save")
    suspend fun addHistory(
        @Body bean: AddHistoryRequestBen,
    ): NetworkResponse<Any>

    /** 点赞／取赞 */
    @POST("/app/video/like/save")
    suspend fun saveLike(
        @Body bean: SaveLikeRequestBean,
    ): NetworkResponse<Any>

    /** 收藏／取消 */
    @POST("/app/video/collect/save")
    suspend fun saveCollect(
        @Body bean: SaveCollectRequestBean,
    ): NetworkResponse<Any>

    /** 追剧／取消 */
    @POST("/app/video/chase/save")
    suspend fun saveChase(
        @Body bean: SaveChaseRequestBean,
    ): NetworkResponse<Any>

    /** 转发 */
    @POST("/app/video/share/save")
    suspend fun saveShare(
        @Body bean: SaveShareRequestBean,
    ): NetworkResponse<Any>

    /** 是否已追剧 */
    @GET("/app/video/chase/flag")
    suspend fun isChase(
        @Query("videoId") videoId: Int,
    ): NetworkResponse<Boolean?>

    /** 获取选集列表 */
    @GET("/episode/list")
    suspend fun getEpisodeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("videoId") videoId: Int,
    ): NetworkResponse<BaseListBean<EpisodeBean?>?>

    /** 获取刷新剧集列表 */
    @GET("/episode/refresh")
    suspend fun getRefreshList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): NetworkResponse<BaseListBean<EpisodeBean?>?>

    /** 发送播放时长 */
    @POST("/report/duration")
    suspend fun postDuration(
        @Body bean: ReportDurationRequestBean,
    ): NetworkResponse<Any>
}
