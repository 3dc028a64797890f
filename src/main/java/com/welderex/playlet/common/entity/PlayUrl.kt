/*
 * Describes one playable stream of a video; every field has a default, so partial data still
 * builds an instance.
 */
package com.welderex.playlet.common.entity

data class PlayUrl(
    val videoThirdId:String="",
    val definition:String="",
    val duration:String="",
    val toward:String="",
    val width:String="",
    val height:String="",
    var playUrl:String="",
    val resolution:String="",
    val expireTime:Long=0
)
