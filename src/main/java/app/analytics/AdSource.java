package app.analytics;

import java.util.Locale;

/** Ad source of an event; lowerName gives its lowercase name. */
public enum AdSource {
    NO_VALUE,
    AD_UNION_EXCITATION,
    AD_UNION_INSERT,
    AD_UNION_FEED,
    AD_UNION_DRAW;

    /**
     * Lowercases with the root locale; AD_UNION_FEED gives "ad_union_feed".
     */
    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
