package com.solmera.sdk.collectdata

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface IPopService {
    /**
     * 上传数据
     * @param source RequestBody
     * @param author String
     * @param str String
     * @param topic String
     */
    @POST("/dana")
    @Headers("Version:2")
    suspend fun upload(
        @Body source: RequestBody,
        @Header("Authorization") author: String,
        @Header("Content-Type") str: String,
        @Header("Topic") topic: String,
    ): ResponseBody
}
