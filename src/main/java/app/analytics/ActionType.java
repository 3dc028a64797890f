package app.analytics;

/** Action type of an event; lowerName gives its lowercase name. */
public enum ActionType {
    CLICK,
    DRAW;

    /**
     * Lowercases with the default locale; CLICK gives "click".
     */
    public String lowerName() {
        return name().toLowerCase();
    }
}
