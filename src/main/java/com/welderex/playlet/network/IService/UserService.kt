/*
 * Declares the account endpoints as Retrofit suspend calls. They cover paged like, collect, chase
 * and history lists, profile details, SMS and one-key login, logout, deletion of list items and
 * the VIP plan menu. The login calls post a request bean and return a nullable UserBean. The SMS
 * code request returns a nullable SMSTokenBean. Each deletion sends a List<Int> body and returns
 * an untyped NetworkResponse.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.CodeLoginRequestBen
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.GetCodeRequestBen
import com.welderex.playlet.common.entity.OneKeyLoginRequestBean
import com.welderex.playlet.common.entity.SMSTokenBean
import com.welderex.playlet.common.entity.UserBean
import com.welderex.playlet.common.entity.UserInfo
import com.welderex.playlet.common.entity.VideoBean
import com.welderex.playlet.common.entity.VipBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserService {

    /**
     * Each paged list takes pageNum and pageSize as query parameters. Its BaseListBean and every
     * entry in it may be null.
     */
    @GET("/manager/my/video/like")
    suspend fun getLikeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): NetworkResponse<BaseListBean<EpisodeBean?>?>

    /**
     * The category string is non-null, so it is always sent, even when it is empty.
     */
    @GET("/manager/my/video/collect")
    suspend fun getCollectList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: String
    ): NetworkResponse<BaseListBean<EpisodeBean?>?>

    @GET("/manager/my/video/chase")
    suspend fun getChaseList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): NetworkResponse<BaseListBean<EpisodeBean?>?>

    /**
     * Shares its path and parameters with getMinePageHistoryList, which parses the entries as
     * VideoBean instead of EpisodeBean.
     */
    @GET("/app/video/history/list")
    suspend fun getHistoryList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: String
    ): NetworkResponse<BaseListBean<EpisodeBean?>?>

    /** 获取我的个人信息*/
    @GET("/manager/my/detail")
    suspend fun getMyDetails(): NetworkResponse<UserInfo?>

    /** 获取验证码*/
    @POST("/auth/sms/login/code")
    suspend fun getLoginCode(@Body bean: GetCodeRequestBen): NetworkResponse<SMSTokenBean?>

    /** 使用验证码登录*/
    @POST("/auth/sms/login")
    suspend fun login(@Body bean: CodeLoginRequestBen): NetworkResponse<UserBean?>

    /** 一键登录*/
    @POST("/auth/pns/login")
    suspend fun oneKeyLogin(@Body bean: OneKeyLoginRequestBean): NetworkResponse<UserBean?>

    /**删除播放历史*/
    @HTTP(method = "DELETE", path = "/app/video/history/delete", hasBody = true)
    suspend fun deleteHistoryList(
        @Body list:List<Int>
    ): NetworkResponse<Any>

    /**
     * Uses the same history endpoint as getHistoryList, so both depend on the same server
     * response.
     */
    @GET("/app/video/history/list")
    suspend fun getMinePageHistoryList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: String
    ): NetworkResponse<BaseListBean<VideoBean?>?>

    /**删除喜欢列表项*/
    @PUT("/app/video/like/delete")
    suspend fun deleteLikeList(
        @Body list: List<Int>
    ): NetworkResponse<Any>

    /** 删除收藏列表项*/
    @PUT("/app/video/collect/delete")
    suspend fun deleteCollectList(
        @Body list: List<Int>
    ): NetworkResponse<Any>

    /** 删除追剧列表项*/
    @PUT("/app/video/chase/delete")
    suspend fun deleteChaseList(
        @Body list: List<Int>
    ): NetworkResponse<Any>

    /** 退出登录*/
    @POST("/auth/logout")
    suspend fun logout(): NetworkResponse<String?>

    /**
     * Pages the VIP plan menu in the same way as the other lists, and each VipBean entry may be
     * null.
     */
    @GET("/app/vip-menu/list")
    suspend fun getVipPlanMenu(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): NetworkResponse<BaseListBean<VipBean?>?>

}
