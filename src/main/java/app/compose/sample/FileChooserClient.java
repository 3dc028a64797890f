/*
 * Answers WebView file-chooser requests in one of two ways: it asks for camera and storage
 * permissions, or it launches the system document picker through the given ActivityResultLauncher.
 * onShowFileChooser checks the launcher and accept types first, then the camera permission. Only
 * when that permission is held does it hand the page's callback to chooserHandler and start an
 * ACTION_OPEN_DOCUMENT intent. The callback is completed with null here only on the refused paths;
 * on the launch path, the code that receives the launcher's result has to complete it.
 */
package app.compose.sample;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.activity2.ActivityStack;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * WebView的文件选择客户端类，处理文件选择请求并调用系统文件选择器
 */
public final class FileChooserClient extends WebChromeClient {
    public final ActivityResultLauncher<Intent> launcher;
    public final Context context;
    public final Function1<? super ValueCallback<Uri[]>, Unit> chooserHandler;

    public FileChooserClient(ActivityResultLauncher<Intent> launcher, Context context, Function1<? super ValueCallback<Uri[]>, Unit> chooserHandler) {
        this.launcher = launcher;
        this.context = context;
        this.chooserHandler = chooserHandler;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        ActivityResultLauncher<Intent> activityResultLauncher = this.launcher;
        // With no launcher, no params or an empty accept-type list, nothing is launched and
        // filePathCallback is completed with null.
        if (activityResultLauncher != null && fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length != 0) {
            int i = 0;
            for (String s : fileChooserParams.getAcceptTypes()) {
                Intrinsics.checkNotNullParameter("acceptTypes[" + i + "] = " + s, "msg");
                i++;
            }

            // checkSelfPermission returns PERMISSION_GRANTED (0) when the permission is held. Any
            // other value starts a permission request with code 999 from the current activity and
            // ends this chooser attempt, so the page has to open the chooser again after the user
            // answers.
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
                LinkedList activities = ActivityStack.activities;
                ActivityCompat.requestPermissions(ActivityStack.currentActivity(), new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 999);
                // Completing with null reports that no file was chosen, so the page is not left
                // waiting on this request.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            } else {
                // The callback goes to chooserHandler before launch so that whatever receives the
                // picker result can deliver the Uris; nothing on this branch completes it.
                this.chooserHandler.invoke(filePathCallback);
                Intrinsics.checkNotNullParameter("filePathCallback = " + filePathCallback, "msg");
                Intent sendIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                sendIntent.addCategory(Intent.CATEGORY_OPENABLE);
                String mimeType = "*/*";
                if (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length != 0) {
                    if (!kotlin.collections.ArraysKt.contains(fileChooserParams.getAcceptTypes(), "*/*")) {
                        String[] acceptTypes = fileChooserParams.getAcceptTypes();
                        Intrinsics.checkNotNullExpressionValue(acceptTypes, "getAcceptTypes(...)");
                        String joined = String.join(",", acceptTypes);
                        if (!joined.replace(",", "").trim().isEmpty()) {
                            mimeType = joined;
                        }
                    }
                }
                sendIntent.setType(mimeType);
                // When specific types were given, EXTRA_MIME_TYPES carries the full list.
                if (!"*/*".equals(mimeType)) {
                    sendIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
                }
                // Multiple selection is allowed whatever mode the page asked for.
                sendIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activityResultLauncher.launch(sendIntent);
            }

        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }

        // Returns true on every path, which tells WebView that this client has taken charge of
        // filePathCallback.
        return true;
    }
}
