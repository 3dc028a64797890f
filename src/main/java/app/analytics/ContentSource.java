package app.analytics;

import java.util.Locale;

/** Content source of an event; lowerName gives its lowercase name. */
public enum ContentSource {
    NO_VALUE,
    VIDEO_CELL,
    VIDEO_HEAD,
    LIVE_CELL,
    LIVE_CARD;

    /**
     * Lowercases with the root locale; VIDEO_CELL gives "video_cell".
     */
    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
