/*
 * Reports whether the full-screen loader's ad can be shown: call() returns 2 when an ad exists and
 * isAdEnable() is true, and 4 otherwise.
 */
package app.ads.tasks;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import java.util.concurrent.Callable;

public final class FullVideoReadyCallable implements Callable<Object> {
    public final KsFullVideoLoader loader;

    public FullVideoReadyCallable(KsFullVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object call() {
        KsFullVideoLoader loader = this.loader;
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader isReadyStatus");
        KsFullScreenVideoAd local = loader.ad;
        boolean ready;
        // A null ad counts as not ready, so isAdEnable() is never called on null.
        if (local != null && local.isAdEnable()) {
            ready = true;
        } else {
            ready = false;
        }
        return ready ? 2 : 4;
    }
}
