/*
 * Holds config values in public fields and exposes them through the TaskInfo interface, where
 * several getter names differ from the field they read. Only note and rank are changed by the
 * setters.
 */
package app.config.model;

import app.download.TaskInfo;

import org.json.JSONObject;

public final class RemoteConfig implements TaskInfo {
   /**
    * Being transient, cache is skipped by Java serialization and by Gson under its default
    * settings; getExtra hands it out.
    */
   public transient Object cache;
   public String channel;
   public String note;
   public String endpoint;
   public boolean enabled;
   public boolean visible;
   public String token;
   public String secret;
   public String appId;
   public JSONObject settings;
   public JSONObject metadata;
   public int rank;
   public String region;
   public String version;
   public String label;

   @Override
   public String getAppName() {
      // getAppName reads the endpoint field.
      return this.endpoint;
   }

   @Override
   public String getChannel() {
      return this.channel;
   }

   @Override
   public String getRegion() {
      return this.region;
   }

   @Override
   public JSONObject getExtraJson() {
      // getExtraJson returns metadata, while settings goes out through getConfigJson.
      return this.metadata;
   }

   @Override
   public String getGameBrief() {
      return this.label;
   }

   @Override
   public String getHost() {
      // getHost reads the token field.
      return this.token;
   }

   @Override
   public String getAppId() {
      return this.appId;
   }

   @Override
   public JSONObject getConfigJson() {
      return this.settings;
   }

   @Override
   public int getProgress() {
      // getProgress reports rank, which setRankOne sets to 1.
      return this.rank;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public Object getExtra() {
      return this.cache;
   }

   @Override
   public String getTitle() {
      // getTitle reads the secret field.
      return this.secret;
   }

   @Override
   public String getUrl() {
      // getUrl reads the version field.
      return this.version;
   }

   @Override
   public boolean isVisible() {
      return this.visible;
   }

   @Override
   public String getDescription() {
      return this.note;
   }

   @Override
   public void setDescription(String v){
      this.note = v;
   }

   @Override
   public void setRankOne(){
      this.rank = 1;
   }
}
