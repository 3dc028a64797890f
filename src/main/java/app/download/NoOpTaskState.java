/*
 * A TaskState that reports a task as running normally: enabled, visible, notifying and retryable,
 * but not cancelled, paused or silent, with mode and flags zero. start, stop and reset have empty
 * bodies, so these answers never change whatever calls are made.
 */
package app.download;

public final class NoOpTaskState implements TaskState {
    @Override // app.download.TaskState
    public boolean isCancelled() {
        return false;
    }

    @Override // app.download.TaskState
    public boolean isPaused() {
        return false;
    }

    @Override // app.download.TaskState
    public int getMode() {
        return 0;
    }

    /**
     * These four true answers differ from EmptyTaskInfo, whose isEnabled and isVisible return
     * false.
     */
    @Override // app.download.TaskState
    public boolean isNotificationEnabled() {
        return true;
    }

    @Override // app.download.TaskState
    public boolean isVisible() {
        return true;
    }

    @Override // app.download.TaskState
    public boolean isRetryAllowed() {
        return true;
    }

    @Override // app.download.TaskState
    public boolean isEnabled() {
        return true;
    }

    @Override // app.download.TaskState
    public void reset() {
    }

    @Override // app.download.TaskState
    public boolean isSilent() {
        return false;
    }

    @Override // app.download.TaskState
    public int getFlags() {
        return 0;
    }

    @Override // app.download.TaskState
    public void stop() {
    }

    @Override // app.download.TaskState
    public void start() {
    }
}
