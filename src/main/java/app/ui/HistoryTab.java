/*
 * History tab constant. equals accepts any HistoryTab, so instances are interchangeable and share
 * one fixed hash code.
 */
package app.ui;

public final class HistoryTab extends LabelledTab {
    public static final HistoryTab HISTORY = new HistoryTab("历史浏览");

    public HistoryTab(String label) {
        super(label);
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof HistoryTab);
    }

    public int hashCode() {
        return 1925438922;
    }

    public String toString() {
        return "HISTORY";
    }
}
