/*
 * Read access to a download task's text fields, progress, extra object and JSON blobs;
 * setDescription and reset are its only void methods.
 */
package app.download;

import org.json.JSONObject;

public interface TaskInfo {
    String getCategory();

    String getId();

    String getDescription();

    int getProgress();

    String getTitle();

    String getAppName();

    String getGameBrief();

    String getTag();

    String getHost();

    void setDescription(String description);

    Object getExtra();

    JSONObject getExtraJson();

    JSONObject getConfigJson();

    void reset();

    boolean isEnabled();

    boolean isVisible();

    String getUrl();
}
