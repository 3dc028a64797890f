package app.analytics;

/** Mutable record of an analytics event. */
public final class EventRecord {
    /**
     * Fields are public and unchecked; reference fields stay null until assigned.
     */
    public long startTime;
    public String videoId;
    public String pageName;
    public AdSource adSource;
    public ContentSource contentSource;
    public ActionType actionType;
    public long duration;
}
