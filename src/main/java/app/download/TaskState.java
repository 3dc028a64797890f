package app.download;

/** Observable state and controls of a download task. */
public interface TaskState {
    boolean isCancelled();

    boolean isPaused();

    int getMode();

    boolean isNotificationEnabled();

    boolean isVisible();

    boolean isRetryAllowed();

    boolean isEnabled();

    void reset();

    boolean isSilent();

    /**
     * Plain int with no shown range; NoOpTaskState returns 0.
     */
    int getFlags();

    void stop();

    void start();
}
