/*
 * Carries out one deferred job chosen by an integer kind. The job's receiver and its two arguments
 * are held as untyped fields, and each branch casts them to the types it expects. The jobs include
 * ad slot loading, a payment call and a warning dialog, a resource archive download, an activity
 * launch, web view bridging, a stats upload, a deep-link request, download bookkeeping and
 * post-install handling. Several branches hand a result back across threads: they write into a
 * shared array or field, then notify on the lock object passed as the second argument. If the kind
 * and the argument types don't match, the cast throws a ClassCastException, unless that branch
 * catches all throwables.
 */
package app.ads.tasks

import adlink.DeepLinkRequester
import adlink.ToolBridge
import ads.DownloadAd
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.webkit.ValueCallback
import apk.ApkUtils
import applink.AppLinkCallback
import applink.AppLinkChecker
import applink.AppLinkTask
import com.alipay.sdk.app.PayTask
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet
import com.bytedance.sdk.component.utils.mq
import com.ss.android.socialbase.appdownloader.DownloadHandlerService
import com.ss.android.socialbase.downloader.e.an
import com.ss.android.socialbase.downloader.notification.hc
import common.TypeChecks
import compat.BackgroundCompat
import config.ResourceConfig
import debug.Asserts
import dialogs.DispatchClickListener
import download.DownloadInfo
import events.DeepLinkListener
import fetch.FetchCallback
import install.InstallManager
import install.InstallQueue
import install.InstallQueueHolder
import install.PackageAddedHandler
import landing.DownloadTracker
import listeners.PayResultHandler
import listeners.StatusCallback
import model.DownloadModel
import net.DeepLinkCallback
import report.ErrorReporter
import resources.ResourceUpdater
import results.WebResult
import app.action.AppTaskRunner
import scheme.SchemeLauncher
import settings.AppContextProvider
import stats.StatsUploader
import ui.DialogKeyListener
import util.EventRecorder
import util.FileUtils
import util.Logger
import webview.BridgeWebView
import app.webview.ProxyWebView
import webview.ShareJsInterface
import app.webview.WebViewCore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects
import java.util.Queue
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * Runs one of several deferred tasks, selected by [kind].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Secondary constructor that takes the Context as its third argument. It rearranges its
     * arguments so that target, first and second land in the matching fields, whatever order the
     * call site uses.
     */
    constructor(target: Any?, second: Any?, first: Context?, kind: Int)
            : this(kind, target, first, second)

    /**
     * Second reordering constructor, with first and second leading and target third. The JVM
     * signature differs from the one above only by the type of the third parameter.
     */
    constructor(first: Any?, second: Any?, target: Any?, kind: Int)
            : this(kind, target, first, second)

    /**
     * Runs exactly one branch per call. Most branches return Unit and keep their results in shared
     * objects rather than returning them.
     */
    override fun run() {
        // Kinds 0 to 26 have their own branches. Any other value, including a negative one, falls
        // to the final branch, which treats target as an InstallQueue and schedules it with false.
        when (kind) {
            // Loads the slot with the application context. The also block runs only after load
            // returns normally, so an exception from load skips the finish notice.
            0 -> (target as AdSlotLoader).load(
                (first as Context).applicationContext,
                second as MediationAdSlotValueSet
            ).also {
                DialogContentHolder.onTaskFinished(
                    (first as Context).applicationContext,
                    DispatchRunnable::class.java.name
                )
            }

            // Same as kind 0 for an AppAdSlotLoader: load first, then report completion under this
            // class's name.
            1 -> (target as AppAdSlotLoader).load(
                (first as Context).applicationContext,
                second as MediationAdSlotValueSet
            ).also {
                DialogContentHolder.onTaskFinished(
                    (first as Context).applicationContext,
                    DispatchRunnable::class.java.name
                )
            }

            // Unlike kinds 0, 1, 4 and 5, kinds 2 and 3 pass first to onTaskFinished as given, not
            // its application context.
            2 -> (target as SlotValueLoader).load(second as MediationAdSlotValueSet)
                .also {
                    DialogContentHolder.onTaskFinished(
                        first as Context,
                        DispatchRunnable::class.java.name
                    )
                }

            3 -> (target as SlotValueFetcher).load(second as MediationAdSlotValueSet)
                .also {
                    DialogContentHolder.onTaskFinished(
                        first as Context,
                        DispatchRunnable::class.java.name
                    )
                }

            // Kinds 4 and 5 load with the value set only and report through the application
            // context.
            4 -> (target as SlotValueRequester).load(second as MediationAdSlotValueSet)
                .also {
                    DialogContentHolder.onTaskFinished(
                        (first as Context).applicationContext,
                        DispatchRunnable::class.java.name
                    )
                }

            5 -> (target as SlotValuePreloader).load(second as MediationAdSlotValueSet)
                .also {
                    DialogContentHolder.onTaskFinished(
                        (first as Context).applicationContext,
                        DispatchRunnable::class.java.name
                    )
                }

            // Delegates to the static PayTask.a with the pay task, the result handler and the
            // string argument, in that order.
            6 -> PayTask.a(
                target as PayTask,
                first as PayResultHandler?,
                second as String?
            )

            // Builds and shows a modal warning dialog in Chinese about an invalid certificate. Its
            // single confirm button sends clicks to DispatchClickListener with this runnable and
            // code 2.
            7 -> {
                val activity = first as Activity
                val listener = DispatchClickListener(this, 2)
                val builder = AlertDialog.Builder(activity)
                TextUtils.isEmpty(null)
                // The literal is never empty, so the confirm button is always added.
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", listener)
                }
                builder.setTitle("安全警告")
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。")
                val dialog = builder.create()
                // Touches outside the dialog don't dismiss it, and key events go to
                // DialogKeyListener(0).
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnKeyListener(DialogKeyListener(0))
                // If show throws, the failure is written to the debug log under the tag mspl and
                // the stack trace is printed into a string; the dialog stays unshown.
                try {
                    dialog.show()
                } catch (throwable: Throwable) {
                    val tag = "mspl"
                    val msg = "showDialog "
                    Logger.debug(tag, msg)
                    val sw = StringWriter()
                    val pw = PrintWriter(sw)
                    throwable.printStackTrace(pw)
                    sw.toString()
                }
            }

            // Replaces the updater's directory with an empty one, then streams the configured URL
            // into downloading.zip inside it.
            8 -> {
                val dir = File((target as ResourceUpdater).dirPath)
                if (dir.exists()) {
                    FileUtils.delete((target as ResourceUpdater).dirPath)
                }
                // mkdir creates only the last path element; if the parent is missing it returns
                // false rather than throwing.
                dir.mkdir()
                val result = (first as ResourceConfig).url
                val srcPath = "${(target as ResourceUpdater).dirPath}/downloading.zip"
                val callback = second as FetchCallback
                var urlConnection: HttpURLConnection? = null
                try {
                    val url = URL(result)
                    urlConnection = url.openConnection() as HttpURLConnection
                    urlConnection.connect()
                    // Any status other than 200, such as 204 or 404, becomes an IOException so the
                    // catch below handles it.
                    if (urlConnection.responseCode != 200) {
                        val errorMsg = "Server returned HTTP ${urlConnection.responseCode}"
                        throw IOException(errorMsg)
                    }
                    val contentLength = urlConnection.contentLength
                    val sourceFile = File(srcPath)
                    // Any existing file at the archive path is deleted before writing.
                    if (sourceFile.exists()) {
                        sourceFile.delete()
                    }
                    urlConnection.inputStream.use { inputStream ->
                        FileOutputStream(sourceFile).use { fileOutputStream ->
                            val bufferSize = 4096
                            val buffer = ByteArray(bufferSize)
                            var readSize: Int
                            // Copies in 4096-byte chunks. read returns -1 at end of stream, which
                            // ends the loop.
                            while (inputStream.read(buffer).also { readSize = it } != -1) {
                                fileOutputStream.write(buffer, 0, readSize)
                            }
                            // Reached only after the whole body has been copied without an
                            // exception.
                            callback.onSuccess()
                        }
                    }
                } catch (throwable: Throwable) {
                    // On any failure, including connection errors, non-200 responses and an
                    // exception from onSuccess, the callback owner's downloading flag is cleared.
                    Logger.error(throwable)
                    (callback.owner as ResourceUpdater).downloading = false
                } finally {
                    // The connection is released on both success and failure.
                    urlConnection?.disconnect()
                }
            }

            // Launches the Intent in first. It prefers the launcher's activity and falls back to
            // the session context.
            9 -> {
                val handler = target as SchemeLauncher
                try {
                    if (handler.activity != null) {
                        handler.activity!!.startActivity(first as Intent)
                    } else {
                        // Records an ErrActNull2 biz event before falling back. If the session
                        // context is also null, nothing starts and no error is raised.
                        val adContent = handler.session
                        val msg = ""
                        val noun = "ErrActNull2"
                        val series = "biz"
                        EventRecorder.record(adContent, series, noun, msg)
                        val context = handler.session.context
                        context?.startActivity(first as Intent)
                    }
                } catch (throwable: Throwable) {
                    // A launch failure is recorded and reported. Then the result is set to
                    // scheme_failed and notify wakes one thread waiting on the lock in second.
                    val series = "biz"
                    val noun = "ErrActEx2"
                    EventRecorder.recordError(handler.session, series, noun, throwable)
                    ErrorReporter.report(handler.activity, handler.session, "startActivityEx")
                    // second must be non-null here, or the !! throws. notify requires holding this
                    // monitor, which the synchronized block provides.
                    synchronized(second!!) {
                        try {
                            handler.result = "scheme_failed"
                            (second as Object).notify()
                        } catch (throwable: Throwable) {
                            EventRecorder.recordError(handler.session, "biz", "BSAResultEx", throwable)
                        }
                    }
                }
            }

            // Applies the soft input mode in second to the activity's window, swallowing any
            // exception.
            10 -> {
                try {
                    val window = (first as Activity).window
                    window?.setSoftInputMode(second as Int)
                } catch (throwable: Exception) {
                }
            }

            11 -> {
                // Registers the object in first as a JavaScript interface under the name in
                // second, only when the proxy has a web view.
                if ((target as ProxyWebView).webView != null) {
                    target.webView.addJavascriptInterface(first, second as String?)
                }
            }

            12 -> {
                // Evaluates the script in first with the optional callback in second. Skipped when
                // there is no web view.
                if ((target as ProxyWebView).webView != null) {
                    target.webView.evaluateJavascript(first as String?, second as ValueCallback<String>?)
                }
            }

            // Creates a result on this thread and hands it back through slot 0 of the array in
            // first.
            13 -> {
                val resultArray = first as Array<WebResult?>
                val webViewCore = target as WebViewCore
                WebViewCore.mode
                resultArray[0] = webViewCore.createResult()
                // notifyAll after the write wakes every thread waiting on the lock in second, so
                // each can then read slot 0.
                synchronized(second as Object) { (second as Object).notifyAll() }
            }

            14 -> {
                val name = first
                // Any failure in this branch is swallowed, possibly leaving the map created but
                // without the new entry.
                try {
                    val mgr = target as BridgeWebView
                    // The interface map is created lazily on first use.
                    if (mgr.interfaces == null) {
                        val hashMap = HashMap<String, ShareJsInterface>()
                        mgr.interfaces = hashMap
                    }
                    val url = second as String?
                    val serviceInterface = ShareJsInterface(name, url, mgr.bridgeHandler, mgr)
                    Objects.toString(name)
                    // Attaches the new interface for the URL, then records it in the map keyed by
                    // that URL. A later call with the same URL replaces the map entry.
                    BridgeWebView.attachInterface(
                        mgr,
                        serviceInterface,
                        url
                    )
                    mgr.interfaces.put(url, serviceInterface)
                } catch (throwable: Throwable) {
                }
            }

            // Calls beforeLoad, loads the URL in first with the header map in second, and stores
            // the URL in pageState when one exists. Errors are swallowed.
            15 -> {
                val windowObj = first
                try {
                    val skeleton = target as BridgeWebView
                    val obtainedWindowName = windowObj as String?
                    BridgeWebView.beforeLoad(skeleton, obtainedWindowName)
                    BridgeWebView.loadWithHeaders(
                        skeleton,
                        obtainedWindowName,
                        second as Map<String, String>?
                    )
                    if (skeleton.pageState != null) {
                        skeleton.pageState.url = obtainedWindowName
                    }
                } catch (throwable: Throwable) {
                }
            }

            // Copies the user agent into slot 0 of the array in first, then wakes all waiters on
            // the lock in second, following the same pattern as kind 13.
            16 -> {
                (first as Array<String?>)[0] = (target as BridgeWebView).settings.userAgentString
                synchronized(second as Object) {
                    (second as Object).notifyAll()
                }
            }

            // Forwards the script and the optional callback to BridgeWebView.evaluate, swallowing
            // errors.
            17 -> {
                try {
                    val mgrObj = target as BridgeWebView
                    val script = first as String?
                    val callback = second as ValueCallback<String>?
                    BridgeWebView.evaluate(mgrObj, script, callback)
                } catch (throwable: Throwable) {
                }
            }

            // Follows the same sequence as kind 15, but posts the byte array in second to the URL
            // instead of loading with headers.
            18 -> {
                val nameObj = first
                try {
                    val windowName = nameObj as String?
                    val webViewObj = target as BridgeWebView
                    BridgeWebView.beforeLoad(webViewObj, windowName)
                    val bundle = second as ByteArray?
                    BridgeWebView.postData(webViewObj, windowName, bundle)
                    if (webViewObj.pageState != null) {
                        webViewObj.pageState.url = windowName
                    }
                } catch (throwable: Throwable) {
                }
            }

            // Passes each entry of the queue in first, when given, and each pending item to
            // TypeChecks.verify, then uploads.
            19 -> {
                val client = first as Queue<*>?
                if (client != null) {
                    StatsUploader.state
                    for (queued in client) {
                        TypeChecks.verify(queued)
                    }
                }
                for (item in StatsUploader.pending) {
                    TypeChecks.verify(item)
                }
                try {
                    // Blocks the running thread for 15000 ms. An interrupt ends the wait early,
                    // and the upload below still runs.
                    Thread.sleep(15000L)
                } catch (throwable: Exception) {
                }
                // Argument order is second, then target.
                StatsUploader.upload(
                    second as String?,
                    target as String?
                )
            }

            // Sends a deep-link lookup for the download model in first, with the listener in
            // second.
            20 -> {
                val wrapper = target as DeepLinkRequester
                val usageData = first as DownloadModel
                val accessValue = wrapper.failCount as AtomicInteger
                // Chooses the host from the requester's failure counter: values 0 to 2 use the
                // first host and 3 or more use the second. For example, a count of 3 switches to
                // the second host.
                val host = if (accessValue.get() < 3) {
                    "https://apps.bytesfield.com"
                } else {
                    "https://apps.bytesfield-b.com"
                }
                val urlVal = "$host/customer/api/app/deep_link"
                val dataObj = JSONObject()
                // If any put throws, Asserts.check is called and the request still goes out with
                // only the fields added so far.
                try {
                    dataObj.put("download_url", usageData.downloadUrl())
                    dataObj.put("package_name", usageData.packageName())
                    dataObj.put("call_scene", 50)
                    dataObj.put("sender_package_name", ToolBridge.getContext().packageName)
                    dataObj.put("sender_version", ToolBridge.appInfo().versionName)
                    dataObj.put("store", 4)
                } catch (exception: Exception) {
                    Asserts.check(true, "param build error")
                }
                // Kotlin's toByteArray encodes as UTF-8, matching the declared content type.
                // DeepLinkCallback receives the same URL and bytes.
                val requestString = dataObj.toString()
                val byteData = requestString.toByteArray()
                val taskState = second as DeepLinkListener?
                ToolBridge.httpClient.post(
                    urlVal, byteData, "application/json; charset=utf-8", 0,
                    DeepLinkCallback(
                        taskState,
                        usageData,
                        wrapper,
                        urlVal,
                        byteData
                    )
                )
            }

            // Shows a storage-full toast through ToolBridge, together with the DownloadInfo in
            // second. The text comes from d on the object in first, called with the key
            // no_enough_space_toast_text and a Chinese fallback string.
            21 -> {
                val downloadData = first as com.ss.android.socialbase.downloader.uo.d
                val baseText = downloadData.d(
                    "no_enough_space_toast_text", "您的存储空间不足，请清理后再试"
                )
                val taskState = second as DownloadInfo?
                ToolBridge.toastHandler().show(
                    2,
                    ToolBridge.getContext(),
                    taskState,
                    baseText,
                    null,
                    0
                )
            }

            // Saves the FileUtils.md5 result for the string in first, keyed by the id of the ad in
            // second, in the store named sp_ttdownloader_md5. Nothing is written when the result
            // is empty.
            22 -> {
                val result = first as String?
                val hashed = FileUtils.md5(result)
                if (!TextUtils.isEmpty(hashed)) {
                    val storage = com.bytedance.sdk.openadsdk.ats.b_2.d(
                        ToolBridge.getContext(), "sp_ttdownloader_md5", 0
                    )
                    val store = storage.edit()
                    val downloadKey = (second as DownloadAd).id.toString()
                    store.putString(
                        downloadKey,
                        hashed
                    ).apply()
                }
            }

            23 -> {
                // Decides whether app-link checking runs for the ad in first, and reports the
                // outcome to the AppTaskRunner in second through onForegroundChanged.
                val downloadTask = first as DownloadAd?
                if (kotlin.jvm.internal.q_2.e(downloadTask)) {
                    (second as AppTaskRunner).onForegroundChanged(false)
                } else {
                    val enabled = AppLinkChecker.state
                    val appInfo = AppContextProvider.settingsFor(downloadTask)
                    val switchKey = "app_link_opt_switch"
                    val switchValue = appInfo.hc(switchKey)
                    // Only a switch value of exactly 1 goes on. Any other value reports false.
                    if (switchValue != 1) {
                        (second as AppTaskRunner).onForegroundChanged(false)
                    } else {
                        val callback = AppLinkCallback(this)
                        val backgroundAvailable =
                            com.ss.android.socialbase.downloader.d.d.d().hc()
                        // On API 29 and above, registers BackgroundCompat when the first call
                        // returned false.
                        if (!backgroundAvailable && Build.VERSION.SDK_INT >= 29) {
                            BackgroundCompat.register()
                        }
                        val foregroundAvailable =
                            com.ss.android.socialbase.downloader.d.d.d().hc()
                        // The same call is made again after the optional registration. pending is
                        // true only when the first result was false and the second true.
                        val pending = !backgroundAvailable && foregroundAvailable
                        if (downloadTask != null) {
                            downloadTask.appLinkPending = pending
                        }
                        (second as AppTaskRunner).onForegroundChanged(pending)
                        if (downloadTask != null) {
                            val appInfo2 = AppContextProvider.settingsFor(downloadTask)
                            val defaultCount = appInfo2.d("app_link_check_count", 10)
                            // Schedules checking for the ad with the count read under
                            // app_link_check_count, with 10 passed alongside the key.
                            AppLinkChecker.schedule(downloadTask, defaultCount)
                            // When the second result is false, an AppLinkTask is handed on,
                            // carrying the ad, the current time and a callback that wraps this
                            // runnable.
                            if (!foregroundAvailable) {
                                val startTime = System.currentTimeMillis()
                                com.ss.android.socialbase.downloader.d.d.d().d(
                                    AppLinkTask(
                                        downloadTask,
                                        startTime,
                                        callback
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Works on the task in first only when its file exists; otherwise run returns early.
            24 -> {
                try {
                    val taskInfo = first as com.ss.android.socialbase.downloader.h.b_2
                    val file = File(taskInfo.mk(), taskInfo.gb())
                    if (!file.exists()) return
                    val context2 = com.ss.android.socialbase.downloader.downloader.b_2.tr()
                    // The package name is empty when there is no context or when parsing returns
                    // null.
                    val packageInfo = if (context2 != null) ApkUtils.parsePackageInfo(taskInfo, file) else null
                    val packageName = if (packageInfo != null) packageInfo.packageName else ""
                    // The status callback receives the task's status and the fixed value 3.
                    if (second != null) {
                        val callback = second as StatusCallback
                        val status = taskInfo.h()
                        val queueVal = 3
                        taskInfo.pa()
                        callback.onStatusChanged(status, queueVal)
                    }
                    // The listener in target, when present, is called with 3, the task, the
                    // package name and an empty string.
                    if (target != null) {
                        (target as com.ss.android.socialbase.downloader.c.s_2).d(3, taskInfo, packageName, "")
                    }
                } catch (exception: Exception) {
                    mq.d(exception)
                }
            }

            // Handles a package-added Intent in second. It finds the first download task that
            // matches the added package and runs the post-install steps for that task only.
            25 -> {
                val packageData = (second as Intent).data
                if (packageData != null) {
                    val schemePart = packageData.schemeSpecificPart
                    // DownloadTracker is notified only when InstallManager has a listener.
                    if (InstallManager.getInstance().listener != null) {
                        DownloadTracker.getInstance().onPackageAdded(schemePart)
                    }
                    val contextObj = first as Context
                    val downloadInstance =
                        com.ss.android.socialbase.downloader.downloader.h.hc(contextObj)
                    val mimeType = "application/vnd.android.package-archive"
                    // Only tasks returned for the APK MIME type are scanned.
                    val taskList = downloadInstance.hc(mimeType)
                    if (taskList != null) {
                        val taskIterator = taskList.iterator()
                        while (taskIterator.hasNext()) {
                            val downloadTask = taskIterator.next()
                            // Null tasks are skipped. An empty package name skips every task.
                            if (downloadTask == null || TextUtils.isEmpty(schemePart)) continue
                            var matched = false
                            val packageName = downloadTask.us()
                            // First test: the task's stored package name equals the added package.
                            if (!TextUtils.isEmpty(packageName)) {
                                val equals = schemePart.equals(downloadTask.us())
                                if (equals) {
                                    matched = true
                                }
                            }
                            // Otherwise the task needs a file name and a context before the
                            // fallback tests run.
                            if (!matched) {
                                val fileName = downloadTask.gb()
                                if (TextUtils.isEmpty(fileName)) continue
                                val context2 =
                                    com.ss.android.socialbase.downloader.downloader.b_2.tr() ?: continue
                                try {
                                    val filePath = downloadTask.mk()
                                    val pathName = downloadTask.gb()
                                    val apkFile = File(filePath, pathName)
                                    // While the APK is on disk, the task matches only if the APK's
                                    // parsed package is the added one and its version code equals
                                    // the installed app's. For example, APK version 12 against
                                    // installed version 11 is skipped.
                                    if (apkFile.exists()) {
                                        val fileNameVal = downloadTask.gb()
                                        val fileLength = apkFile.length()
                                        val urlVal = downloadTask.tc()
                                        val logTag = "AppDownloadUtils"
                                        val logMessage = "isPackageNameEqualsWithApk fileName:$fileNameVal apkFileSize：$fileLength fileUrl：$urlVal"
                                        mq.c(logTag, logMessage)
                                        val packageInfo = ApkUtils.parsePackageInfo(downloadTask, apkFile)
                                        if (packageInfo == null || !packageInfo.packageName.equals(schemePart)) {
                                            continue
                                        }
                                        val apkVersionCode = packageInfo.versionCode
                                        var pkg: PackageInfo? = null
                                        try {
                                            val localPackages = context2.packageManager
                                            pkg = localPackages.getPackageInfo(
                                                schemePart,
                                                ApkUtils.packageInfoFlags()
                                            )
                                        } catch (exception: PackageManager.NameNotFoundException) {
                                        }
                                        if (pkg == null || apkVersionCode != pkg.versionCode) {
                                            continue
                                        }
                                    } else {
                                        // When the APK is gone, the task qualifies only if the
                                        // install_callback_error setting holds and the package
                                        // name and version code stored in its extras match the
                                        // installed app.
                                        val taskHandler =
                                            com.ss.android.socialbase.downloader.uo.d.d(downloadTask.h())
                                        val dataKey = "install_callback_error"
                                        if (!taskHandler.d(dataKey)) {
                                            continue
                                        }
                                        val pkgHandler = downloadTask.a()
                                        val pkgKey = "extra_apk_package_name"
                                        val storedPkg = an.d(pkgHandler.get(pkgKey), null as String?)
                                        val versionHandler = downloadTask.a()
                                        val versionKey = "extra_apk_version_code"
                                        val targetVersion = an.d(versionHandler.get(versionKey), 0)
                                        if (storedPkg == null || TextUtils.isEmpty(storedPkg) || !storedPkg.equals(schemePart)) {
                                            continue
                                        }
                                        var installedPkg: PackageInfo? = null
                                        try {
                                            val pkgManager = context2.packageManager
                                            val flags = ApkUtils.packageInfoFlags()
                                            installedPkg = pkgManager.getPackageInfo(schemePart, flags)
                                        } catch (exception: PackageManager.NameNotFoundException) {
                                        }
                                        if (installedPkg == null) {
                                            continue
                                        }
                                        val installedVersion = installedPkg.versionCode
                                        if (targetVersion != installedVersion) {
                                            continue
                                        }
                                    }
                                } catch (exception: Exception) {
                                    // Any exception while testing a task counts as no match, and
                                    // the scan moves on.
                                    mq.d(exception)
                                    continue
                                }
                            }
                            // Reached for the first matching task. The steps below run once, and
                            // then run returns.
                            val downloader =
                                com.ss.android.socialbase.downloader.downloader.h.hc(contextObj).tt(downloadTask.h())
                            if (downloader != null) {
                                val ddAddress = downloader.d_6()
                                if (an.an(ddAddress)) {
                                    downloader.d(9, downloadTask, schemePart, "")
                                }
                            }
                            val downloadResult = hc.d().u(downloadTask.h())
                            if (downloadResult != null) {
                                downloadResult.d(null, false)
                            }
                            val taskHandler =
                                com.ss.android.socialbase.downloader.uo.d.d(downloadTask.h())
                            val dataKey = "install_queue_enable"
                            val queueVal = taskHandler.d(dataKey, 0)
                            // When install_queue_enable is 1, the shared install queue resumes.
                            // schemePart is known non-empty by this point, so the inner test
                            // always passes.
                            if (queueVal == 1) {
                                val installer = InstallQueueHolder.queue
                                val checkVal = !TextUtils.isEmpty(schemePart)
                                if (checkVal) {
                                    installer.resume()
                                }
                            }
                            // Posts an IndexedTask of kind 28 for this task on the
                            // PackageAddedHandler's handler, with a one-second delay.
                            val handlerField = this.target
                            val mainHandler = (handlerField as PackageAddedHandler).handler
                            val taskBlock = IndexedTask(28, this, downloadTask)
                            mainHandler.postDelayed(taskBlock, 1000L)
                            // Returning here stops the scan, so later matching tasks are left
                            // unhandled.
                            return
                        }
                    }
                }
            }

            // Starts DownloadHandlerService with the action in second. Any failure is passed to
            // mq.d.
            26 -> {
                try {
                    val contextVal = first as Context
                    val serviceClass = DownloadHandlerService::class.java
                    val intent = Intent(contextVal, serviceClass)
                    val actionName = second as String?
                    intent.action = actionName
                    val contextTarget = first as Context
                    contextTarget.startService(intent)
                } catch (throwable: Throwable) {
                    mq.d(throwable)
                }
            }

            else -> {
                (target as InstallQueue).schedule(
                    first as Context?,
                    second as Int?,
                    false
                )
            }
        }
    }
}
