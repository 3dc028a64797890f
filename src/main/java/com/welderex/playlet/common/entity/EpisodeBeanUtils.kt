/*
 * Adds two EpisodeBean helpers: UUID hashes the video id, third-party id, episode number and
 * interactive node into one key, and deepCopy clones an episode with a new chase flag and time.
 * JvmName exposes both to Java as static methods of EpisodeBeanKt.
 */
@file:JvmName("EpisodeBeanKt")

package com.welderex.playlet.common.entity

import com.welderex.playlet.common.ext.md5

fun EpisodeBean.UUID(): String {
    // Example: videoId 5, videoThirdId "a", episodeNo 2 and an empty node give the string "5_a_2_"
    // before hashing.
    return (videoId.toString() + "_" + videoThirdId + "_" + episodeNo + "_" + interactiveNode).md5()
}

fun EpisodeBean.deepCopy(isChase: Boolean, time: Long = 0L) =
    copy(isChase = isChase, time = time).apply {
        // copy rebuilds only constructor properties, so inherited ones are reassigned here from
        // the receiver.
        id = this@deepCopy.id
        videoId = this@deepCopy.videoId
        videoThirdId = this@deepCopy.videoThirdId
        videoName = this@deepCopy.videoName
        category=this@deepCopy.category
        categoryName = this@deepCopy.categoryName
        tags = this@deepCopy.tags
        introduction=this@deepCopy.introduction
        this.episodeNo = this@deepCopy.episodeNo
        episodeTotal = this@deepCopy.episodeTotal
        hCoverName = this@deepCopy.hCoverName
        hCoverUrl = this@deepCopy.hCoverUrl
        vCoverName = this@deepCopy.vCoverName
        vCoverUrl = this@deepCopy.vCoverUrl
        isRecently = this@deepCopy.isRecently
        lastWatchTime = this@deepCopy.lastWatchTime
        likeNumber1 = this@deepCopy.likeNumber1
        collectNumber = this@deepCopy.collectNumber
        commentNumber = this@deepCopy.commentNumber
        shareNumber = this@deepCopy.shareNumber
    }
