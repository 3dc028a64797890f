/*
 * Declares one Retrofit suspend call that asks the server for an app update for a given platform
 * and version.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.AppUpdateBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    /**
     * Both query values are non-null, so Retrofit always sends them. The payload type is nullable,
     * so callers must handle a response that carries no AppUpdateBean.
     */
    @GET("/update")
    suspend fun checkUpdate(
        @Query("platform") platform: String,
        @Query("version") version: String
    ): NetworkResponse<AppUpdateBean?>
}
