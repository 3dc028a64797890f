/*
 * Tab singleton whose INSTANCE carries a fixed display title.
 */
package app.ui;

public final /* data */ class CollectTab extends LabelledTab {
    public static final CollectTab INSTANCE;

    public CollectTab(String title) {
        super(title);
    }

    @Override
    public boolean equals(Object other) {
        // Every CollectTab equals every other one, whatever its title, so the hash below is one
        // fixed constant to match.
        if (this == other) return true;
        if (other instanceof CollectTab) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1947949664;
    }

    @Override
    public String toString() {
        // Returns a fixed tag rather than the title passed to the constructor.
        return "COLLECT";
    }

    static {
        INSTANCE = new CollectTab("我的收藏");
    }
}
