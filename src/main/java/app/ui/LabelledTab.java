/*
 * Serializable base for tabs that carry a single display label fixed at construction.
 */
package app.ui;

import java.io.Serializable;

public abstract class LabelledTab implements Serializable {
    public final String label;

    public LabelledTab(String label) {
        this.label = label;
    }

    /** The list screen's title. */
    public String getTitle() {
        return label;
    }
}
