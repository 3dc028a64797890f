/*
 * Starts a file download on the application's IO coroutine scope and reports problems through a
 * two-argument failure callback. Success goes to a no-argument callback. The int argument is a
 * bitmask that replaces left-out arguments with defaults, in the form of Kotlin default
 * parameters. A blank URL fails at once with code 1001 and starts no download.
 */
package download;

import com.welderex.playlet.common.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.main.ActivityAction;

import kotlinx.coroutines.CoroutineScope;

import app.welvomex.ui.WelvoMexSupplier;

import app.text.StringUtils;

import app.ui.FilterItemBuilder;
import app.ui.ItemKeyFactory;

import kotlinx.coroutines.BuildersKt;

public final class FileDownloader {
    public static void download(String str, String str2, FilterItemBuilder adLoadErrorHandler, ActivityAction activityAction, int i) {
        Function0 function0 = activityAction;
        Function2 function2 = adLoadErrorHandler;
        String str3;
        // Bit 2 gives an empty file name, bit 64 a default failure handler, and bit 128 a default
        // success handler. For example, i = 194 (2 + 64 + 128) uses all three defaults and ignores
        // the passed values.
        if ((i & 2) != 0) {
            str3 = "";
        } else {
            str3 = str2;
        }
        // bits of i mark the arguments left out by the caller
        Function2 downloadFailure;
        if ((i & 64) != 0) {
            downloadFailure = new ItemKeyFactory(4);
        } else {
            downloadFailure = function2;
        }
        Function0 downloadSuccess;
        if ((i & 128) != 0) {
            downloadSuccess = new WelvoMexSupplier(6);
        } else {
            downloadSuccess = function0;
        }
        // Each required argument is checked and throws if null, after defaults are applied.
        Intrinsics.checkNotNullParameter(str, "fileDownloadUrl");
        Intrinsics.checkNotNullParameter(str3, "downloadFileName");
        Intrinsics.checkNotNullParameter(downloadFailure, "downloadFailure");
        Intrinsics.checkNotNullParameter(downloadSuccess, "downloadSuccess");
        // The failure callback runs on the calling thread, and the method returns without
        // launching.
        if (StringUtils.isBlank(str)) {
            downloadFailure.invoke(1001, "fileDownloadUrl为空");
            return;
        }
        // These calls only build message strings and check them for null, and nothing else uses
        // them.
        Intrinsics.checkNotNullParameter("fileDownloadUrl = ".concat(str), "msg");
        Intrinsics.checkNotNullParameter("downloadFileName = ".concat(str3), "msg");
        BaseApplication.Companion.getClass();
        CoroutineScope coroutineScope = BaseApplication.ioApplicationScope;
        if (coroutineScope != null) {
            // launch returns at once, so download returns before any transfer takes place. The
            // URL, file name, both callbacks and fixed extra arguments are passed to LoadingState.
            BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadingState(str, str3, "", "", 1L, downloadSuccess, downloadFailure, null));
        } else {
            // If the IO scope has not been assigned yet, the call throws instead of downloading.
            Intrinsics.throwUninitializedPropertyAccessException("ioApplicationScope");
            throw null;
        }
    }
}
