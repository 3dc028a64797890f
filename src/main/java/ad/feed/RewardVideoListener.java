/*
 * Receives the ad SDK's reward video load callbacks and records each outcome in the shared
 * RewardAdHolder: loaded becomes false on error and true on load or cache, and only the load
 * callback stores the ad. If the holder has a host, the matching event name is passed to the
 * host's c method, with an AdErrorInfo for failures and null otherwise. Errors are also logged
 * under tag f.
 */
package ad.feed;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {

    public final RewardAdHolder holder;

    public RewardVideoListener(RewardAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(int code, String message) {
        Log.e("f", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
        Log.e("f", String.format("回调方法名称 methodName =  %1$s", "onRewardVideoLoadFail"));
        Log.e("f", String.format("error_code = %1$s error_message = %2$s", code, message));
        Log.e("f", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
        // Clears the flag so a failed reload does not leave an earlier success marked as ready.
        holder.loaded = false;
        AdSlotHost host = holder.host;
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onRewardVideoLoadFail", new AdErrorInfo(code, message));
    }

    @Override
    public final void onRewardVideoCached() {
        // Both cached overloads report the same event name, so the host sees no difference between
        // them.
        holder.loaded = true;
        AdSlotHost host = holder.host;
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onRewardVideoCached", null);
    }

    /**
     * Ignores the ad argument; holder.ad comes only from the load callback.
     */
    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ad) {
        holder.loaded = true;
        AdSlotHost host = holder.host;
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onRewardVideoCached", null);
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored before the flag is set, so a reader that sees loaded true on this
        // thread also finds the ad.
        holder.ad = ad;
        holder.loaded = true;
        AdSlotHost host = holder.host;
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onRewardVideoAdLoad", null);
    }

}
