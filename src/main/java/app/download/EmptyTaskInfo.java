/*
 * Holds no state. setDescription and reset do nothing, so every call returns the same answer no
 * matter what came before, and one instance can stand in anywhere a TaskInfo is expected. Callers
 * still get null back for strings, URLs and both JSON objects, so they must handle null on those
 * reads.
 */
package app.download;

import org.json.JSONObject;

/** Null-object [TaskInfo]: every getter returns null, zero or false. */
public final class EmptyTaskInfo implements TaskInfo {
    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getGameBrief() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getHost() {
        return null;
    }

    /**
     * The argument is dropped, so getDescription still returns null after this call.
     */
    @Override
    public void setDescription(String description) {
    }

    @Override
    public Object getExtra() {
        return null;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    @Override
    public JSONObject getConfigJson() {
        return null;
    }

    @Override
    public void reset() {
    }

    /**
     * Reports the task as disabled and hidden, unlike NoOpTaskState, which answers true to both.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public String getUrl() {
        return null;
    }
}
