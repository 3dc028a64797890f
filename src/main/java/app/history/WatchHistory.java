/*
 * Holds one watch-history row. Every field is final except isSync. The constructor requires all
 * eight String arguments to be non-null. equals, hashCode and toString each cover all seventeen
 * fields in declaration order, so two rows match only when every column, including isSync,
 * matches.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
/** Row payload for a watch history entry. */
public final class WatchHistory {
    public final int id;
    public final int videoId;
    public final String videoName;
    public final String imageVUrl;
    public final String imageHUrl;
    public final String episodeId;
    public final int episodeCurNo;
    public final int episodeTotal;
    public final String interactiveNode;
    public final boolean isInteractive;
    public final int isAiActivityId;
    public final long insertTime;
    public final long updateTime;
    public final String categoryId;
    public final String categoryName;
    public final String tags;
    /**
     * The only field that can change after construction. Because equals and hashCode both read it,
     * changing it on an object already used as a HashMap key or HashSet element leaves that object
     * in a bucket that no longer matches its hash.
     */
    public boolean isSync;

    public WatchHistory(int id, int videoId, String videoName, String imageVUrl, String imageHUrl,
                        String episodeId, int episodeCurNo, int episodeTotal, String interactiveNode,
                        boolean isInteractive, int isAiActivityId, long insertTime, long updateTime,
                        String categoryId, String categoryName, String tags, boolean isSync) {
        // Each check runs before any field is assigned, so a null String aborts construction. This
        // guarantee is also why hashCode can call hashCode on these fields without null checks.
        Intrinsics.checkNotNullParameter(videoName, "videoName");
        Intrinsics.checkNotNullParameter(imageVUrl, "imageVUrl");
        Intrinsics.checkNotNullParameter(imageHUrl, "imageHUrl");
        Intrinsics.checkNotNullParameter(episodeId, "episodeId");
        Intrinsics.checkNotNullParameter(interactiveNode, "interactiveNode");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.videoId = videoId;
        this.videoName = videoName;
        this.imageVUrl = imageVUrl;
        this.imageHUrl = imageHUrl;
        this.episodeId = episodeId;
        this.episodeCurNo = episodeCurNo;
        this.episodeTotal = episodeTotal;
        this.interactiveNode = interactiveNode;
        this.isInteractive = isInteractive;
        this.isAiActivityId = isAiActivityId;
        this.insertTime = insertTime;
        this.updateTime = updateTime;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.tags = tags;
        this.isSync = isSync;
    }

    /**
     * Compares field by field and returns false at the first mismatch. Strings go through
     * Intrinsics.areEqual, which treats two nulls as equal; primitives compare with ==.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false here without a cast.
        if (!(other instanceof WatchHistory)) return false;
        WatchHistory that = (WatchHistory) other;
        if (id != that.id) return false;
        if (videoId != that.videoId) return false;
        if (!Intrinsics.areEqual(videoName, that.videoName)) return false;
        if (!Intrinsics.areEqual(imageVUrl, that.imageVUrl)) return false;
        if (!Intrinsics.areEqual(imageHUrl, that.imageHUrl)) return false;
        if (!Intrinsics.areEqual(episodeId, that.episodeId)) return false;
        if (episodeCurNo != that.episodeCurNo) return false;
        if (episodeTotal != that.episodeTotal) return false;
        if (!Intrinsics.areEqual(interactiveNode, that.interactiveNode)) return false;
        if (isInteractive != that.isInteractive) return false;
        if (isAiActivityId != that.isAiActivityId) return false;
        if (insertTime != that.insertTime) return false;
        if (updateTime != that.updateTime) return false;
        if (!Intrinsics.areEqual(categoryId, that.categoryId)) return false;
        if (!Intrinsics.areEqual(categoryName, that.categoryName)) return false;
        if (!Intrinsics.areEqual(tags, that.tags)) return false;
        return isSync == that.isSync;
    }

    @Override
    public int hashCode() {
        // Folds the same seventeen fields as equals by multiplying the running value by 31 before
        // each addition. For example, id 1 and videoId 2 give 1*31+2 = 33 after two steps, so
        // equal rows always hash equally. int overflow simply wraps.
        int result = Integer.hashCode(id);
        result = result * 31 + videoId;
        result = result * 31 + videoName.hashCode();
        result = result * 31 + imageVUrl.hashCode();
        result = result * 31 + imageHUrl.hashCode();
        result = result * 31 + episodeId.hashCode();
        result = result * 31 + episodeCurNo;
        result = result * 31 + episodeTotal;
        result = result * 31 + interactiveNode.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(isInteractive);
        result = result * 31 + isAiActivityId;
        // Long.hashCode XORs the upper and lower 32 bits of the time into one int.
        result = result * 31 + Long.hashCode(insertTime);
        result = result * 31 + Long.hashCode(updateTime);
        result = result * 31 + categoryId.hashCode();
        result = result * 31 + categoryName.hashCode();
        result = result * 31 + tags.hashCode();
        result = result * 31 + Boolean.hashCode(isSync);
        return result;
    }

    @Override
    public String toString() {
        return "WatchHistory(id=" + id + ", videoId=" + videoId + ", videoName=" + videoName + ", imageVUrl=" + imageVUrl + ", imageHUrl=" + imageHUrl + ", episodeId=" + episodeId + ", episodeCurNo=" + episodeCurNo + ", episodeTotal=" + episodeTotal + ", interactiveNode=" + interactiveNode + ", isInteractive=" + isInteractive + ", isAiActivityId=" + isAiActivityId + ", insertTime=" + insertTime + ", updateTime=" + updateTime + ", categoryId=" + categoryId + ", categoryName=" + categoryName + ", tags=" + tags + ", isSync=" + isSync + ")";
    }
}
