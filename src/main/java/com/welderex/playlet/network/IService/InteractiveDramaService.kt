/*
 * Declares two Retrofit suspend calls. One loads a video's episode data by video id, and the other
 * loads one episode's details by video id, episode number and type.
 */
package com.welderex.playlet.network.IService

import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.InteractiveDramaBean
import com.welderex.playlet.network.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface InteractiveDramaService {

    @GET("/episode/list")
    suspend fun getVideoDetails (@Query("videoId") videoId: Int): NetworkResponse<InteractiveDramaBean?>

    /**
     * Uses the same /episode/info path and query parameters as PlayService.getVideoPlayInfo.
     */
    @GET("/episode/info")
    suspend fun getEpisodeDetails (
        @Query("videoId") videoId: Int,
        @Query("episodeNo") episodeNo: Int,
        @Query("type") type: String
    ): NetworkResponse<EpisodeBean?>
}
