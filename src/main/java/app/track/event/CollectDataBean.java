/*
 * Carries one tracking event with its ouid, project, did, event, timestamp and properties values,
 * and serializes it as a one-element JSON array string. toJsonArray also renders the array through
 * a Gson instance shared via CacheHolder.cache, but it only logs that rendering and returns the
 * org.json text. equals, hashCode and toString all cover the same six fields.
 */
package app.track.event;

import app.log.AppLogger;
import unnamed.CacheHolder;

import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CollectDataBean {
   public final String did;
   public final String event;
   public final String ouid;
   public final JSONObject properties;
   public final String project;
   public final String timestamp;

   public CollectDataBean(String ouid, String project, String did, String event, String timestamp, JSONObject properties) {
      // project and did are the only parameters not null-checked, so they may be null; a null for
      // any of the other four throws.
      Intrinsics.checkNotNullParameter(ouid, "ouid");
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(timestamp, "timestamp");
      Intrinsics.checkNotNullParameter(properties, "properties");
      this.ouid = ouid;
      this.project = project;
      this.did = did;
      this.event = event;
      this.timestamp = timestamp;
      this.properties = properties;
   }

   public final String toJsonArray() {
      try {
         JSONArray jsonArray = new JSONArray();
         JSONObject jsonObject = new JSONObject();
         // putOpt skips a null value, so a null project or did leaves that key out of the object
         // instead of writing JSON null.
         jsonObject.putOpt("project", this.project);
         jsonObject.putOpt("did", this.did);
         jsonObject.putOpt("ouid", this.ouid);
         jsonObject.putOpt("timestamp", this.timestamp);
         jsonObject.putOpt("event", this.event);
         jsonObject.putOpt("properties", this.properties);
         jsonArray.put(jsonObject);
         // shared Gson instance, created on first use
         ConcurrentHashMap gsonMap = CacheHolder.cache;
         Object gson = gsonMap.get("default_gson_key");
         // If two threads both miss the cache, each builds a Gson, but putIfAbsent keeps only the
         // first one stored and the other thread switches to it. Every caller therefore ends up
         // with the same instance.
         if (gson == null) {
            gson = new Gson();
            Object existing = gsonMap.putIfAbsent("default_gson_key", gson);
            if (existing != null) {
               gson = existing;
            }
         }
         // This Gson rendering feeds only the log line below; the returned text comes from
         // jsonArray.toString().
         String json = ((Gson) gson).toJson(jsonArray);
         Intrinsics.checkNotNullExpressionValue(json, "GsonUtils.toJson(this)");
         AppLogger.log("jsonArray：".concat(json));
         String result = jsonArray.toString();
         Intrinsics.checkNotNullExpressionValue(result, "jsonArray.toString()");
         return result;
      } catch (Exception e) {
         AppLogger.log("CollectDataBean Exception -> " + e.getMessage());
         e.printStackTrace();
         return "";
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CollectDataBean)) {
         return false;
      } else {
         CollectDataBean bean = (CollectDataBean) other;
         // Intrinsics.areEqual is null-safe, so two beans whose project or did are both null
         // compare equal on that field.
         if (!Intrinsics.areEqual(this.ouid, bean.ouid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.project, bean.project)) {
            return false;
         } else if (!Intrinsics.areEqual(this.did, bean.did)) {
            return false;
         } else if (!Intrinsics.areEqual(this.event, bean.event)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timestamp, bean.timestamp)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.properties, bean.properties);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The five string hashes are folded together with multiplier 31, with Objects.hashCode
      // giving 0 for a null project or did. That sum is multiplied by 31 once more and added to
      // the properties hash.
      return this.properties.hashCode() + ((((this.ouid.hashCode() * 31 + java.util.Objects.hashCode(this.project)) * 31 + java.util.Objects.hashCode(this.did)) * 31 + this.event.hashCode()) * 31 + this.timestamp.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      String ouid = this.ouid;
      String project = this.project;
      String did = this.did;
      String event = this.event;
      String timestamp = this.timestamp;
      JSONObject properties = this.properties;
      // Output takes the form CollectDataBean(ouid=…, project=…, did=…, event=…, timestamp=…,
      // properties=…), with null fields printed as "null".
      StringBuilder builder = new StringBuilder("CollectDataBean(ouid=");
      builder.append(ouid);
      builder.append(", project=");
      builder.append(project);
      builder.append(", did=");
      builder.append(did);
      builder.append(", event=");
      builder.append(event);
      builder.append(", timestamp=");
      builder.append(timestamp);
      builder.append(", properties=");
      builder.append(properties);
      builder.append(")");
      return builder.toString();
   }
}
