/*
 * Declares Retrofit suspend calls that switch teen mode on and off. Each posts a TeenBean body and
 * returns an untyped NetworkResponse.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.TeenBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface TeenService {

    @POST("/teen/open")
    suspend fun openTeen(@Body bean: TeenBean): NetworkResponse<Any>

    @POST("/teen/close")
    suspend fun closeTeen(@Body bean: TeenBean): NetworkResponse<Any>
}
