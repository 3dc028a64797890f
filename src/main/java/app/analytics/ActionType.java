package app.analytics;

import java.util.Locale;

/** Action type of an event; lowerName gives its lowercase name. */
public enum ActionType {
    CLICK,
    DRAW;

    /**
     * Lowercases with the root locale; CLICK gives "click".
     */
    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
