/*
 * Groups the withdrawal endpoints as Retrofit suspend calls. They bind and unbind WeChat or Alipay
 * accounts, read each binding state, cash out against a chosen menu entry, list the cash-out
 * menus, and page through cash-out and coin records. The two cash-out calls put an integer menuId
 * into the URL path rather than into a body. The two paged lists send pageNum and pageSize as
 * query parameters. They return a BaseListBean that may be null, as may each of its entries.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.CashOutDetailsListBean
import com.welderex.playlet.common.entity.CashOutMenuBean
import com.welderex.playlet.common.entity.LoginStateBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is a suspend function, so it must be called from a coroutine or from another
 * suspend function. The bind calls post a LoginStateBean body, and the unbind calls send no body.
 * Nullable payloads, such as the login states and the menu lists, must be null-checked by callers.
 */
interface CashOutService {
    /** 微信登录(绑定账户) */
    @POST("/withdrawal/bind/wechat")
    suspend fun wechatLogin(@Body bean: LoginStateBean): NetworkResponse<Any>

    /** 解绑微信 */
    @POST("/withdrawal/bind/wechat")
    suspend fun unbindWechat(): NetworkResponse<Any>

    /** 支付宝登录(绑定账户) */
    @POST("/withdrawal/bind/alipay")
    suspend fun alipayLogin(@Body bean: LoginStateBean): NetworkResponse<Any>

    /** 解绑支付宝 */
    @POST("/withdrawal/unbind/alipay")
    suspend fun unbindAlipay(): NetworkResponse<Any>

    /** 获取支付宝登录状态 */
    @POST("/withdrawal/bind/alipay/state")
    suspend fun getAlipayLoginState(): NetworkResponse<LoginStateBean?>

    /** 获取微信登录数据 */
    @POST("/withdrawal/bind/wechat/state")
    suspend fun getWechatLoginState(): NetworkResponse<LoginStateBean?>

    /** 微信提现 */
    @POST("/withdrawal/cash/wechat/{menuId}")
    suspend fun cashOutOfWechat(@Path("menuId") menuId: Int): NetworkResponse<Any>

    /** 支付宝提现 */
    @POST("/withdrawal/cash/alipay/{menuId}")
    suspend fun cashOutOfAlipay(@Path("menuId") menuId: Int): NetworkResponse<Any>

    /** 获取微信提现菜单 */
    @GET("/withdrawal/menu/wechat")
    suspend fun getWithdrawalWechat(): NetworkResponse<List<CashOutMenuBean?>?>

    /** 获取支付宝提现菜单 */
    @GET("/withdrawal/menu/alipay")
    suspend fun getWithdrawalAlipay(): NetworkResponse<List<CashOutMenuBean?>?>

    /** 获取提现明细列表*/
    @GET("/withdrawal/cash/log")
    suspend fun getCashDetailsList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): NetworkResponse<BaseListBean<CashOutDetailsListBean?>?>

    /** 获取金币账单列表*/
    @GET("/withdrawal/coin/info")
    suspend fun getCoinDetailsList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): NetworkResponse<BaseListBean<CashOutDetailsListBean?>?>
}
