package app.ui;

public final class LikeTab extends LabelledTab {
    public static final LikeTab LIKE = new LikeTab("我的点赞");

    public LikeTab(String label) {
        super(label);
    }

    /**
     * Equality is by type only, so every LikeTab, even a deserialized one, equals LIKE.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof LikeTab);
    }

    public int hashCode() {
        return -1598805503;
    }

    public String toString() {
        return "LIKE";
    }
}
