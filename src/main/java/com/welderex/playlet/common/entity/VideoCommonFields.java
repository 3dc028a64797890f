/*
 * Plain data holder for one series video: ids, name, horizontal and vertical cover URLs and names,
 * counters, episode total, category, introduction, last watch time and tags, each held in a public
 * field.
 */
package com.welderex.playlet.common.entity;

/**
 * 剧集视频基础信息
 */
public class VideoCommonFields {
    /**
     * Fields are public, so callers can skip the accessors; the getters and setters add no checks
     * or conversion, and unset ints read 0 while unset strings read null.
     */
    public int id;
    public int videoId;
    public String videoThirdId;
    public String videoName;

    /**
     * The h and v prefixes pair the covers, hCoverUrl with hCoverName and vCoverUrl with
     * vCoverName; accessor names keep the lowercase prefix, as in gethCoverUrl.
     */
    public String hCoverUrl;
    public String vCoverUrl;
    public String hCoverName;
    public String vCoverName;

    /**
     * Its accessors are isRecently() and setRecently(boolean), so the getter name matches the
     * field name.
     */
    public boolean isRecently;

    /**
     * Counters are held as strings, so whatever formatting they arrive with is kept and nothing
     * here parses them into numbers.
     */
    public String collectNumber;
    /**
     * Reached only through the public field, since no getter or setter is defined for it.
     */
    public String likeNumber1;
    public String shareNumber;
    public String commentNumber;
    public int episodeTotal;
    public String categoryName;
    public String introduction;

    /**
     * Stored as a string with no format check, so any date handling happens wherever it is read.
     */
    public String lastWatchTime;
    public String tags;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCollectNumber() {
        return collectNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public int getEpisodeTotal() {
        return episodeTotal;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLastWatchTime() {
        return lastWatchTime;
    }

    public String getShareNumber() {
        return shareNumber;
    }

    public String getTags() {
        return tags;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoThirdId() {
        return videoThirdId;
    }

    public String gethCoverName() {
        return hCoverName;
    }

    public String gethCoverUrl() {
        return hCoverUrl;
    }

    public String getvCoverName() {
        return vCoverName;
    }

    public String getvCoverUrl() {
        return vCoverUrl;
    }

    public boolean isRecently() {
        return isRecently;
    }

    /**
     * Setters assign the value as given, null included, with no validation or trimming.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCollectNumber(String collectNumber) {
        this.collectNumber = collectNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setEpisodeTotal(int episodeTotal) {
        this.episodeTotal = episodeTotal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLastWatchTime(String lastWatchTime) {
        this.lastWatchTime = lastWatchTime;
    }

    public void setRecently(boolean recently) {
        isRecently = recently;
    }

    public void setShareNumber(String shareNumber) {
        this.shareNumber = shareNumber;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoThirdId(String videoThirdId) {
        this.videoThirdId = videoThirdId;
    }

    /**
     * The h-cover name and URL are set independently, so one can change without the other.
     */
    public void sethCoverName(String hCoverName) {
        this.hCoverName = hCoverName;
    }

    public void sethCoverUrl(String hCoverUrl) {
        this.hCoverUrl = hCoverUrl;
    }

    public void setvCoverName(String vCoverName) {
        this.vCoverName = vCoverName;
    }

    /**
     * Like setvCoverName, it changes only its own field; vCoverName keeps its old value.
     */
    public void setvCoverUrl(String vCoverUrl) {
        this.vCoverUrl = vCoverUrl;
    }
}
