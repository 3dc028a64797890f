/*
 * Plain mutable task state, exposed through the TaskState interface. Getters return fields
 * unchanged, and only three methods write: clearPending sets pending to false, setLevelTwo fixes
 * level at 2 and setPhaseOne fixes phase at 1. Every field is public, so any code can also set
 * values directly, and int fields stay 0 until written.
 */
package app.config.model;

import app.download.TaskState;

import org.json.JSONObject;

import task.TaskCallback;

public final class LaunchState implements TaskState {
    public int phase;
    public int level;
    public boolean enabled;
    public boolean visible;
    public boolean require;
    public int option;
    public JSONObject extra;
    public boolean paused;
    public boolean ready;
    public boolean pending;
    public boolean completed;
    public boolean locked;
    public boolean cancelled;
    public TaskCallback callback;
    public Object target;

    @Override
    public final void clearPending() {
        pending = false;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final boolean isLocked() {
        return locked;
    }

    @Override
    public final void setLevelTwo() {
        // Always writes the fixed value 2; no method here lowers level again.
        level = 2;
    }

    @Override
    public final boolean isCompleted() {
        return completed;
    }

    @Override
    public final void setPhaseOne() {
        phase = 1;
    }

    @Override
    public final boolean isPending() {
        return pending;
    }

    @Override
    public final boolean isPaused() {
        return paused;
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    @Override
    public final int getPhase() {
        return phase;
    }

    @Override
    public final int getLevel() {
        return level;
    }
}
