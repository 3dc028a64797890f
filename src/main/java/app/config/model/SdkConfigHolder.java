/*
 * Builds one SdkConfig at construction with fixed defaults: retry count 2, level 1, caching off
 * and every other flag shown on. That config is kept in a final field.
 */
package app.config.model;

public final class SdkConfigHolder {
   public final SdkConfig sdkConfig;

   public SdkConfigHolder() {
      SdkConfig cfg = new SdkConfig();
      cfg.autoStart = true;
      cfg.reportEnabled = true;
      cfg.adsEnabled = true;
      cfg.logEnabled = true;
      cfg.cacheEnabled = false;
      cfg.retryCount = 2;
      cfg.trackingEnabled = true;
      cfg.level = 1;
      this.sdkConfig = cfg;
   }
}
