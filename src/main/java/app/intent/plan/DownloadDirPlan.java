/*
 * Builds an intent that opens a target directory. Its action, extra keys and two "key,value" pairs
 * all come from config entries resolved with the config's "s" value. If either pair is missing or
 * does not split into exactly two parts, buildIntent returns null, which DevicePlan.isAvailable
 * reports as false. The directory name can be shaped by a format template in the config's
 * download_dir object and is capped at 255 characters.
 */
package app.intent.plan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import utils.DeviceIdUtils;

public final class DownloadDirPlan extends DevicePlan {
    public final String target;
    public final String dirName;
    public DownloadDirPlan(Context context, com.ss.android.socialbase.downloader.uo.d config, String path, String target, String dirName) {
        super(context, config, path);
        this.target = target;
        this.dirName = dirName;
    }

    @Override
    public final Intent buildIntent() {
        com.ss.android.socialbase.downloader.uo.d config = this.config;
        String secretKey = config.b("s");
        String action = DeviceIdUtils.resolve(config.b("ak"), secretKey);
        String keyTarget = DeviceIdUtils.resolve(config.b("am"), secretKey);
        String intPair = DeviceIdUtils.resolve(config.b("an"), secretKey);
        String dirValue = null;
        // intPair must be one key and one integer, e.g. "k,3", which becomes the int extra k=3
        // below. A value such as "k" or "a,b,c" returns null.
        if (!TextUtils.isEmpty(intPair) && intPair.split(",").length == 2) {
            String[] intPairArray = intPair.split(",");
            String keyDir = DeviceIdUtils.resolve(config.b("al"), secretKey);
            String extraPair = DeviceIdUtils.resolve(config.b("ao"), secretKey);
            if (!TextUtils.isEmpty(extraPair) && extraPair.split(",").length == 2) {
                String[] extraPairArray = extraPair.split(",");
                // Without a download_dir object dirValue stays null, so the directory extra is put
                // with a null value.
                JSONObject downloadDir = config.c("download_dir");
                if (downloadDir != null) {
                    String dirFormat = downloadDir.optString("dir_name");
                    dirValue = this.dirName;
                    // dir_name is a format template, e.g. "Dl/%s" with dirName "app" gives
                    // "Dl/app". If formatting throws, the plain dirName is kept.
                    if (!TextUtils.isEmpty(dirFormat) && dirFormat.contains("%s")) {
                        try {
                            dirValue = String.format(dirFormat, dirValue);
                        } catch (Throwable ignored) {
                        }
                    }
                    // keep only the last 255 characters of the directory name
                    if (dirValue.length() > 255) {
                        // For example, a 300-character name loses its first 45 characters.
                        dirValue = dirValue.substring(dirValue.length() - 255);
                    }
                }

                Intent intent = new Intent(action);
                // The second pair is added as a fixed string extra, e.g. "m,x" puts m="x".
                intent.putExtra(extraPairArray[0], extraPairArray[1]);
                intent.putExtra(keyTarget, target);
                intent.putExtra(keyDir, dirValue);
                intent.putExtra(intPairArray[0], Integer.parseInt(intPairArray[1]));
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the intent
                // can start from a non-activity context and opens in a fresh task.
                intent.addFlags(268468224);
                return intent;
            }
        }
        return null;
    }
}
