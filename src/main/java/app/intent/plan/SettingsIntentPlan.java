/*
 * Builds one of several intents chosen by variant: the security settings screen, this app's
 * unknown-sources settings page, or file-manager screens that open path. Variants 0 and 3 use only
 * the context, so the two-argument constructor can pass null config and path for them. Variant 5
 * and the default case read their action and extra keys from config and require a non-null config.
 * The default case returns null when its config pairs are missing or malformed.
 */
package app.intent.plan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.hc.u_2;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import utils.DeviceIdUtils;

public final class SettingsIntentPlan extends DevicePlan {
    /**
     * Values 0 to 6 pick fixed cases in buildIntent; any other value takes the config-driven
     * default case.
     */
    public final int variant;
    public SettingsIntentPlan(Context context, int variant) {
        super(context, null, null);
        this.variant = variant;
    }

    public SettingsIntentPlan(Context context, com.ss.android.socialbase.downloader.uo.d config, String path, int variant) {
        super(context, config, path);
        this.variant = variant;
    }

    @Override
    public final Intent buildIntent() {
        Intent intent;
        String dirName;
        String dirPair;
        switch(variant) {
          case 0:
            intent = new Intent("android.settings.SECURITY_SETTINGS");
            // These are NEW_TASK (268435456), NO_HISTORY (1073741824) and EXCLUDE_FROM_RECENTS
            // (8388608), so the screen opens in its own task and stays out of the back stack and
            // the recents list.
            intent.addFlags(268435456);
            intent.addFlags(1073741824);
            intent.addFlags(8388608);
            break;
          case 1:
            intent = new Intent(u_2.b + ".intent.action.OPEN_FILEMANAGER");
            intent.putExtra("CurrentDir", path);
            intent.putExtra("first_position", 1);
            intent.putExtra("CurrentMode", 1);
            intent.putExtra("com.iqoo.secure", true);
            intent.addFlags(268435456);
            // 32768 is FLAG_ACTIVITY_CLEAR_TASK. It only takes effect together with NEW_TASK, and
            // it clears any existing task before the screen opens.
            intent.addFlags(32768);
            intent.addFlags(1073741824);
            break;
          case 2:
            intent = new Intent(u_2.b + ".filemanager.intent.action.BROWSER_FILE");
            intent.putExtra("CurrentDir", path);
            intent.putExtra("CurrentMode", 1);
            intent.addFlags(268435456);
            intent.addFlags(32768);
            intent.addFlags(1073741824);
            break;
          case 3:
            // The package: URI points the page at this app, e.g. "package:" followed by its
            // package name.
            intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(1073741824);
            intent.addFlags(8388608);
            intent.addFlags(268435456);
            break;
          case 4:
            intent = new Intent("com.android.filemanager.OPEN_FOLDER");
            intent.putExtra("com.android.filemanager.OPEN_FOLDER", path);
            intent.putExtra("com.iqoo.secure", true);
            intent.addFlags(268435456);
            intent.addFlags(32768);
            intent.addFlags(1073741824);
            break;
          case 5:
            String secretKey = this.config.b("s");
            String keyDir = DeviceIdUtils.resolve(this.config.b("ag"), secretKey);
            String keyType = DeviceIdUtils.resolve(this.config.b("ah"), secretKey);
            String keyExtra = DeviceIdUtils.resolve(this.config.b("ai"), secretKey);
            String keyAction = DeviceIdUtils.resolve(this.config.b("aj"), secretKey);
            intent = new Intent();
            intent.putExtra(keyDir, path);
            intent.putExtra(keyType, "*/*");
            intent.putExtra(keyExtra, true);
            intent.setAction(keyAction);
            intent.addFlags(268435456);
            intent.addFlags(32768);
            break;
          case 6:
            intent = new Intent("com.android.filemanager.FILE_OPEN");
            intent.putExtra("FilePathToBeOpenAfterScan", path);
            intent.putExtra("com.iqoo.secure", true);
            intent.putExtra("OpenParentAndLocationDestFile", true);
            intent.addFlags(268435456);
            intent.addFlags(32768);
            intent.addFlags(1073741824);
            break;
          default:
            secretKey = this.config.b("s");
            String dataPair = DeviceIdUtils.resolve(this.config.b("bb"), secretKey);
            // bb and bc must each split into exactly two parts, e.g. "a,1". Otherwise intent is
            // null and isAvailable reports false.
            if (!TextUtils.isEmpty(dataPair) && dataPair.split(",").length == 2) {
               dirPair = DeviceIdUtils.resolve(this.config.b("bc"), secretKey);
               if (!TextUtils.isEmpty(dirPair) && dirPair.split(",").length == 2) {
                  String[] dataPairArray = dataPair.split(",");
                  String[] dirPairArray = dirPair.split(",");
                  String keyPath = DeviceIdUtils.resolve(this.config.b("bd"), secretKey);
                  String keyQuery = DeviceIdUtils.resolve(this.config.b("be"), secretKey);
                  keyAction = DeviceIdUtils.resolve(this.config.b("bf"), secretKey);
                  // HashMap keeps no key order, so the order of the query parameters is
                  // unspecified. If keyPath equals a pair's key, the later put wins and path
                  // replaces that pair's value.
                  Map queryMap = new HashMap();
                  queryMap.put(dataPairArray[0], dataPairArray[1]);
                  queryMap.put(dirPairArray[0], dirPairArray[1]);
                  queryMap.put(keyPath, path);
                  intent = new Intent();
                  intent.setAction(keyAction);
                  // The query is appended directly after keyQuery with no separator added, so
                  // keyQuery must supply any "?" itself.
                  StringBuilder sb = new StringBuilder().append(keyQuery);
                  // append the pairs as a URL-encoded query string
                  StringBuffer sbs = new StringBuffer();
                  String suri;
                  Iterator iterator = queryMap.entrySet().iterator();

                  while(iterator.hasNext()) {
                     Map.Entry entry = (Map.Entry)iterator.next();
                     sbs.append((String)entry.getKey());
                     sbs.append("=");
                     // Only values are URL-encoded, using the single-argument overload and the
                     // platform default charset; keys go in unchanged.
                     sbs.append(URLEncoder.encode((String)entry.getValue()));
                     sbs.append("&");
                  }
                  suri = sbs.toString();
                  // The map always holds at least one entry, so the loop leaves a trailing "&".
                  // For example "a=1&b=2&" becomes "a=1&b=2".
                  if (suri.endsWith("&")) {
                     suri = suri.substring(0, suri.length() - 1);
                  }
                  sb.append(suri);
                  dirName = sb.toString();
                  intent.setData(Uri.parse(dirName));
                  // NEW_TASK | CLEAR_TASK, the same combination the download-directory plan uses.
                  intent.addFlags(268468224);
               } else {
                  intent = null;
               }
            } else {
               intent = null;
            }
        }

        return intent;
    }
}
