/*
 * Singleton tab whose equality depends only on class: any FollowDramaTab equals any other, which
 * is consistent with the constant hash code.
 */
package app.ui;

public final class FollowDramaTab extends LabelledTab {
    public static final FollowDramaTab FOLLOW_DRAMA = new FollowDramaTab("追剧");

    public FollowDramaTab(String label) {
        super(label);
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof FollowDramaTab);
    }

    public int hashCode() {
        return -1165201556;
    }

    public String toString() {
        return "FollowDrama";
    }
}
