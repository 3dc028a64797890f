/*
 * Declares one Retrofit suspend GET that claims the coin reward for watching an ad and returns an
 * untyped NetworkResponse.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.GET

interface WelfareService {

    /** 看广告得金币*/
    @GET("/welfare-center/advertisement")
    suspend fun advertisement(): NetworkResponse<Any>
}
