/*
 * Declares one Retrofit suspend GET that fetches the splash ad configuration, wrapped in a
 * NetworkResponse.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.AdConfigBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.GET

interface AdConfigService {
    @GET("/ad/config/splash")
    suspend fun getAdConfig(): NetworkResponse<AdConfigBean>

}
