/*
 * Acts as one multi-role object whose Int type picks the job an instance does, and the meaning of
 * info, context and data depends on which constructor built it. The type-0 constructor supplies a
 * hardware bitmap policy and connectivity callbacks, which createRequest reads. The type-3
 * constructor supplies a Context and params provider for getVersionInfo, and the type-2
 * constructor supplies a label and two insertion-ordered maps for toString and formatMap. Most
 * listener callbacks branch on type and cast the three slots to the classes that branch expects,
 * so a mismatched instance fails with ClassCastException. Several branches share static state: a
 * callback registry keyed by string, the pause-optimise callback slots, and a cached ROM
 * description.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import appinfo.AppInfo
import bitmap.HardwareBitmapPolicy
import buildinfo.DeviceIdUtils
import callback.PermissionCallback
import coil.target.GenericViewTarget
import collections.StringArrays
import com.bytedance.sdk.component.utils.mq
import com.bytedance.sdk.openadsdk.LocationProvider
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.socialbase.downloader.h.b_2
import common.Dimension2
import core.CallbackHolder
import core.FilterKeyProvider
import core.ToolBridge
import devicemodel.RomInfo
import dialog.DialogListener
import dialog.DialogManager
import downloadutil.CallbackRegistry
import downloadutil.DownloadHelper
import app.events.UpdateListener
import imageutil.BitmapUtils
import imageutil.ConnectivityCallbacks
import imageutil.FixedHardwareBitmapService
import imageutil.HardwareBitmapFlags
import imageutil.LimitedHardwareBitmapService
import imageutil.RequestUtils
import install.InstallHandler
import kotlin.jvm.internal.q_2
import loader.ImageLoaderImpl
import manager.MarketModel
import manager.ModelManager
import model.NativeDownloadModel
import params.CommonParamsProvider
import pause.PauseListener
import pause.PauseOptimiseState
import rom.RomUtils
import settings.AppContextProvider
import size.ContentScale2
import size.Size2
import size.UndefinedDimension
import state.AppStateListener
import app.welvomex.ui.ActivityTags
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

// One class for several roles; `type` selects which role an instance plays.
class AppTaskRunner constructor(
    val type: Int,
    var info: Any?,
    val context: Any?,
    val data: Any?
) :
    LocationProvider,
    PermissionCallback,
    DialogListener,
    UpdateListener,
    AppStateListener {

    /**
     * Builds a type-7 instance: info keeps the activity strongly, context wraps it in a
     * WeakReference for onUpdate and onResult to finish later, and data is the registry key those
     * methods remove.
     */
    constructor(activity: TTDelegateActivity?, data: String?) : this(
        7, activity, WeakReference<TTDelegateActivity>(
            activity
        ), data
    )

    /**
     * Only reorders arguments into the primary constructor, so the second parameter lands in
     * context and the last one in info.
     */
    constructor(type: Int, context: String?, data: Any?, info: Any?) : this(type, info, context, data)

    /**
     * Builds a type-3 instance with info null, for getVersionInfo, which casts context to Context
     * and data to CommonParamsProvider.
     */
    constructor(context: Context?, data: CommonParamsProvider?) : this(3, null as Context?, context, data)

    /**
     * Builds the type-2 instance that toString formats: context "Log" becomes the header label,
     * data holds the lines printed first and info the lines printed last through formatMap.
     */
    constructor() : this(
        2, LinkedHashMap<Any?, Any?>(), "Log",
        LinkedHashMap<Any?, Any?>())

    /**
     * Builds a type-0 instance for createRequest, with info as the SDK-chosen hardware bitmap
     * policy and data as the connectivity callbacks.
     */
    constructor(imageLoader: ImageLoaderImpl?, callbacks: ConnectivityCallbacks?) : this(
        0, createHardwareBitmapPolicy(), imageLoader, callbacks
    )

    /**
     * Returns the provider's params, or a new map when it returns null, and fills in version keys
     * only when one is missing. For example, params holding app_version and version_code but no
     * update_version_code trigger a refill, and the refill overwrites version_name and
     * version_code from PackageInfo. It then copies update_version_code from manifest metadata, or
     * from version_code when that metadata is absent.
     */
    fun getVersionInfo(): MutableMap<String, Any?> {
        val versionInfo: MutableMap<String, Any?> =
            (data as CommonParamsProvider).getParams() as MutableMap<String, Any?>? ?: HashMap(4)
        // A name counts as present if either app_version or version_name exists, but version_code
        // and update_version_code must both exist, or the lookup runs.
        if (versionInfo.isEmpty() ||
            (!versionInfo.containsKey("app_version") && !versionInfo.containsKey("version_name")) ||
            !versionInfo.containsKey("version_code") || !versionInfo.containsKey("update_version_code")
        ) {
            // Any throwable in the PackageManager path moves to the reflection fallback below, and
            // entries already written here are then overwritten.
            kotlin.runCatching {
                val appContext = context as Context
                //自己获取
                val packageInfo: PackageInfo =
                    appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_META_DATA)
                versionInfo["version_name"] = packageInfo.versionName
                versionInfo["version_code"] = packageInfo.versionCode
                // An update_version_code the provider already gave is kept, so only a missing
                // value is derived.
                if (versionInfo["update_version_code"] == null) {
                    val metaData = packageInfo.applicationInfo.metaData
                    versionInfo["update_version_code"] =
                        metaData?.get("UPDATE_VERSION_CODE") ?: versionInfo["version_code"]
                }
            }.onFailure {
                //反射获取
                val buildConfigClass = DeviceIdUtils.getBuildConfigClass(context as Context)
                // The looked-up BuildConfig fields are cached in static slots on DeviceIdUtils, so
                // reflection runs only while a slot is still null and a class was found.
                if (DeviceIdUtils.versionNameField == null && buildConfigClass != null) {
                    try {
                        DeviceIdUtils.versionNameField = buildConfigClass.getDeclaredField("VERSION_NAME")
                    } catch (e: NoSuchFieldException) {
                        // field stays unset
                    }
                }
                val nameField = DeviceIdUtils.versionNameField
                // A missing field or a failed read yields "" for the name, so the key is always
                // written, even when no real value exists.
                val versionName: String? = if (nameField != null) {
                    try {
                        nameField.get(null) as String?
                    } catch (e: Throwable) {
                        ""
                    }
                } else {
                    ""
                }
                versionInfo["version_name"] = versionName
                val codeClass = DeviceIdUtils.getBuildConfigClass(context as Context)
                if (DeviceIdUtils.versionCodeField == null && codeClass != null) {
                    try {
                        DeviceIdUtils.versionCodeField = codeClass.getDeclaredField("VERSION_CODE")
                    } catch (e: NoSuchFieldException) {
                        // field stays unset
                    }
                }
                val codeField = DeviceIdUtils.versionCodeField
                // A missing field or failed read gives -1, and the update_version_code fallback
                // below then copies that -1 too.
                val versionCode: Int = if (codeField != null) {
                    try {
                        codeField.get(null) as Int
                    } catch (e: Throwable) {
                        -1
                    }
                } else {
                    -1
                }
                versionInfo["version_code"] = versionCode
                if (versionInfo["update_version_code"] == null) versionInfo["update_version_code"] =
                    versionInfo["version_code"]
            }
        }
        return versionInfo
    }

    /**
     * Builds the image request options from the request and the resolved size, choosing the bitmap
     * config, network policy, RGB565 permission and scale from the checks below before passing all
     * other fields through unchanged.
     */
    fun createRequest(data: SheetContentBuilder, sizeResolver: Size2): AIVideoDetailsContent {
        // Fall back to a software config if required.
        val requestedConfig =
            if (!data.transformations.isEmpty() &&
                !StringArrays.contains(BitmapUtils.validTransformationConfigs, data.bitmapConfig) ||
                !isConfigValidForHardware(data, data.bitmapConfig) ||
                !(info as HardwareBitmapPolicy).allowHardware(sizeResolver)
            ) Bitmap.Config.ARGB_8888 else data.bitmapConfig

        // While offline, the network policy is forced to DISABLED whatever the request asked for.
        val adErrorInfo = if ((this.data as ConnectivityCallbacks).isOnline) data.networkCachePolicy else AdErrorInfo.DISABLED
        // RGB565 is allowed only when the request allows it, no transformations run, and the
        // chosen config is not ALPHA_8.
        val allowRgb565 = data.allowRgb565 && data.transformations.isEmpty() && requestedConfig != Bitmap.Config.ALPHA_8
        val width = sizeResolver.width
        val undefined = UndefinedDimension.INSTANCE
        // Scale falls back to FIT unless both width and height are defined. For example, an
        // undefined width with a height of 200 gives FIT.
        val scale = if (!CommonUtils.areEqual(width, undefined) && !CommonUtils.areEqual(sizeResolver.height, undefined))
            data.scale else ContentScale2.FIT

        return AIVideoDetailsContent(
            data.getContext(),
            requestedConfig,
            data.colorSpace,
            sizeResolver,
            scale,
            RequestUtils.allowInexactSize(data),
            allowRgb565,
            data.premultipliedAlpha,
            data.diskCacheKey,
            data.headers,
            data.tags,
            data.parameters,
            data.memoryCachePolicy,
            data.diskCachePolicy,
            adErrorInfo
        )
    }

    override fun getLatitude(): Double {
        return if (TextUtils.isEmpty(context as String?)) 0.0 else (context as String).toDouble()
    }

    /**
     * Same rule as getLatitude, but reads the data slot.
     */
    override fun getLongitude(): Double {
        return if (TextUtils.isEmpty(data as String?)) 0.0 else (data as String).toDouble()
    }

    /**
     * Branches on type, and any type other than 7, 8 or 9 hands off to the InstallHandler in info
     * with context and data.
     */
    override fun onUpdate() {
        when (type) {
            7 -> {
                // Removing the holder, not just reading it, means a key fires its callback at most
                // once, and the activity is finished whether or not a holder was found. The
                // WeakReference may already be empty, in which case null is passed on.
                val uuid: String? = data as String?
                if (!TextUtils.isEmpty(uuid)) {
                    val holder: CallbackHolder? =
                        if (!TextUtils.isEmpty(uuid)) CallbackRegistry.callbacks.remove(uuid) as CallbackHolder? else null
                    if (holder != null) {
                        val callback = holder.callback
                        callback?.onUpdate()
                    }
                }
                Dimension2.finishActivity((context as WeakReference<Activity?>).get())
            }
            9 -> {
                // Clearing the shared apk-size callback slot first detaches it before the confirm
                // event is sent, and a JSON failure is only passed to mq.d, so the event still
                // goes out.
                PauseOptimiseState.apkSizeCallback = null
                val jSONObject = JSONObject()
                try {
                    jSONObject.putOpt("pause_optimise_type", "apk_size")
                    jSONObject.putOpt("pause_optimise_action", "confirm")
                } catch (td: JSONException) {
                    mq.d(td)
                }
                ActivityTags.sendEvent(
                    "pause_optimise",
                    jSONObject,
                    context as NativeDownloadModel?
                )
            }
            8 -> {
                // Same as type 9, but it clears the download-percent slot and reports
                // download_percent.
                PauseOptimiseState.downloadPercentCallback = null
                val jSONObject2 = JSONObject()
                try {
                    jSONObject2.putOpt("pause_optimise_type", "download_percent")
                    jSONObject2.putOpt("pause_optimise_action", "confirm")
                } catch (td2: JSONException) {
                    mq.d(td2)
                }
                ActivityTags.sendEvent(
                    "pause_optimise",
                    jSONObject2,
                    context as NativeDownloadModel?
                )
            }
            else -> (info as InstallHandler).handle(context as b_2?, data as UpdateListener?)
        }
    }

    /**
     * Formats info, an insertion-ordered map, as "key: value\n" per entry in insertion order, and
     * an empty map gives "".
     */
    fun formatMap(): String {
        val sb = StringBuilder()
        for ((key, value) in (info as LinkedHashMap<String, String>)) {
            sb.append(key).append(": ").append(value).append("\n")
        }
        return sb.toString()
    }

    /**
     * Type 8 reports a download_percent cancel, and every other type is treated as apk_size. Both
     * paths clear their callback slot, send the event, then pass the model to the handleCancel
     * method of data.
     */
    override fun onCancelled() {
        if (type == 8) {
            PauseOptimiseState.downloadPercentCallback = null
            val jSONObject = JSONObject()
            try {
                jSONObject.putOpt("pause_optimise_type", "download_percent")
                jSONObject.putOpt("pause_optimise_action", "cancel")
            } catch (th: JSONException) {
                mq.d(th)
            }
            ActivityTags.sendEvent(
                "pause_optimise",
                jSONObject,
                context as NativeDownloadModel?
            )
            ((data as PauseListener) as FilterKeyProvider).handleCancel(context as NativeDownloadModel?)
            return
        }
        PauseOptimiseState.apkSizeCallback = null
        val jSONObject2 = JSONObject()
        try {
            jSONObject2.putOpt("pause_optimise_type", "apk_size")
            jSONObject2.putOpt("pause_optimise_action", "cancel")
        } catch (th2: JSONException) {
            mq.d(th2)
        }
        ActivityTags.sendEvent(
            "pause_optimise",
            jSONObject2,
            context as NativeDownloadModel?
        )
        ((data as PauseListener) as FilterKeyProvider).handleCancel(context as NativeDownloadModel?)
    }

    /**
     * Only type 2 builds a report, and every other type falls back to the default Object string.
     */
    override fun toString(): String {
        when (type) {
            2 -> {
                val builder = StringBuilder()
                // With the no-arg constructor this gives "************* Log Head
                // ****************\n", which also closes the report at the end.
                val header = "************* " + (context as String?) + " Head ****************\n"
                builder.append(header)
                for ((key, value) in (data as LinkedHashMap<String, String>)) {
                    builder.append(key)
                    builder.append(": ")
                    builder.append(value)
                    builder.append("\n")
                }
                val romBuilder = builder.append("Rom Info           : ")
                var manufacturer = "unknown"
                // The ROM description is cached in the shared RomUtils.romInfo and detected only
                // while that slot is null, so later calls reuse the first result.
                var romInfo: RomInfo? = RomUtils.romInfo
                if (romInfo == null) {
                    RomUtils.romInfo = RomInfo()
                    // Brand and manufacturer are lowercased in the default locale, and either one
                    // falls back to "unknown" when it is empty or reading it throws.
                    val brand: String = try {
                        val buildBrand = Build.BRAND
                        if (!TextUtils.isEmpty(buildBrand)) buildBrand.lowercase(Locale.getDefault()) else "unknown"
                    } catch (t: Throwable) {
                        "unknown"
                    }
                    try {
                        val buildManufacturer = Build.MANUFACTURER
                        if (!TextUtils.isEmpty(buildManufacturer)) {
                            manufacturer = buildManufacturer.lowercase(Locale.getDefault())
                        }
                    } catch (t: Throwable) {
                        // keep "unknown"
                    }
                    // The checks run in a fixed order and the first vendor table that matches
                    // wins, so reordering them can change the result on devices that more than one
                    // table matches.
                    if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_HUAWEI)) {
                        RomUtils.romInfo.name = RomUtils.ROM_HUAWEI[0]
                        val emuiVersion = RomUtils.getSystemProperty("ro.build.version.emui")
                        // Java-style split: trailing empty parts are dropped
                        val parts = emuiVersion.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (parts.size > 1) {
                            RomUtils.romInfo.version = parts[1]
                        } else {
                            RomUtils.romInfo.version = emuiVersion
                        }
                        romInfo = RomUtils.romInfo
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_VIVO)) {
                        val current = RomUtils.romInfo
                        current.name = RomUtils.ROM_VIVO[0]
                        current.version = RomUtils.getSystemProperty("ro.vivo.os.build.display.id")
                        romInfo = RomUtils.romInfo
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_XIAOMI)) {
                        val current = RomUtils.romInfo
                        current.name = RomUtils.ROM_XIAOMI[0]
                        current.version = RomUtils.getSystemProperty("ro.build.version.incremental")
                        romInfo = RomUtils.romInfo
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_OPPO)) {
                        val current = RomUtils.romInfo
                        current.name = RomUtils.ROM_OPPO[0]
                        current.version = RomUtils.getSystemProperty("ro.build.version.opporom")
                        romInfo = RomUtils.romInfo
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_LEECO)) {
                        val current = RomUtils.romInfo
                        current.name = RomUtils.ROM_LEECO[0]
                        current.version = RomUtils.getSystemProperty("ro.letv.release.version")
                        romInfo = RomUtils.romInfo
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_360)) {
                        val current = RomUtils.romInfo
                        current.name = RomUtils.ROM_360[0]
                        current.version = RomUtils.getSystemProperty("ro.build.uiversion")
                        romInfo = RomUtils.romInfo
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_ZTE)) {
                        val current = RomUtils.romInfo
                        current.name = RomUtils.ROM_ZTE[0]
                        current.version = RomUtils.getSystemProperty("ro.build.MiFavor_version")
                        romInfo = RomUtils.romInfo
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_ONEPLUS)) {
                        val current = RomUtils.romInfo
                        current.name = RomUtils.ROM_ONEPLUS[0]
                        current.version = RomUtils.getSystemProperty("ro.rom.version")
                        romInfo = RomUtils.romInfo
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_NUBIA)) {
                        val current = RomUtils.romInfo
                        current.name = RomUtils.ROM_NUBIA[0]
                        current.version = RomUtils.getSystemProperty("ro.build.rom.id")
                        romInfo = RomUtils.romInfo
                    } else {
                        // For this group only the name is taken from the table, and the version
                        // for all of them comes from the same getSystemProperty("") call below.
                        if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_COOLPAD)) {
                            RomUtils.romInfo.name = RomUtils.ROM_COOLPAD[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_LG)) {
                            RomUtils.romInfo.name = RomUtils.ROM_LG[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_GOOGLE)) {
                            RomUtils.romInfo.name = RomUtils.ROM_GOOGLE[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_SAMSUNG)) {
                            RomUtils.romInfo.name = RomUtils.ROM_SAMSUNG[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_MEIZU)) {
                            RomUtils.romInfo.name = RomUtils.ROM_MEIZU[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_LENOVO)) {
                            RomUtils.romInfo.name = RomUtils.ROM_LENOVO[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_SMARTISAN)) {
                            RomUtils.romInfo.name = RomUtils.ROM_SMARTISAN[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_HTC)) {
                            RomUtils.romInfo.name = RomUtils.ROM_HTC[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_SONY)) {
                            RomUtils.romInfo.name = RomUtils.ROM_SONY[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_GIONEE)) {
                            RomUtils.romInfo.name = RomUtils.ROM_GIONEE[0]
                        } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_MOTOROLA)) {
                            RomUtils.romInfo.name = RomUtils.ROM_MOTOROLA[0]
                        } else {
                            // When no table matches, the lowercased manufacturer itself becomes
                            // the name, which is "unknown" if it could not be read.
                            RomUtils.romInfo.name = manufacturer
                        }
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("")
                        romInfo = RomUtils.romInfo
                    }
                }
                // The ROM line relies on the string form of RomInfo, then adds device and app
                // version fields, the info map through formatMap, and the header again as a
                // closing line.
                return romBuilder.append(romInfo).append("\nDevice Manufacturer: ").append(Build.MANUFACTURER)
                    .append("\nDevice Model       : ").append(Build.MODEL).append("\nAndroid Version    : ")
                    .append(Build.VERSION.RELEASE).append("\nAndroid SDK        : ")
                    .append(Build.VERSION.SDK_INT).append("\nApp VersionName    : ").append(AppInfo.getVersionName())
                    .append("\nApp VersionCode    : ").append(AppInfo.getVersionCode()).append("\n").append(formatMap())
                    .append(header).append("\n").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Works like the type-7 path of onUpdate: it removes the key's holder once, passes result to
     * its callback, and finishes the weakly held activity in every case.
     */
    override fun onResult(result: String?) {
        val key: String? = data as String?
        if (!TextUtils.isEmpty(key)) {
            val holder: CallbackHolder? =
                if (TextUtils.isEmpty(key)) null else CallbackRegistry.callbacks.remove(key) as CallbackHolder?
            if (holder != null) {
                val callback = holder.callback
                callback?.onResult(result)
            }
        }
        Dimension2.finishActivity((context as WeakReference<Activity?>).get())
    }

    /**
     * Type 11 may show a dialog, type 12 may replay a stored intent, and any other type may open
     * the app market page. Each path then reports success or failure of the delayed check.
     */
    override fun onCheckResult(result: Boolean) {
        when (type) {
            11 -> {
                com.ss.android.socialbase.downloader.an.d.hc("i", "appBackForeground->$result")
                if (result) {
                    // When result is true, the dialog needs both of these: either the invoke
                    // switch is not 1 or the app link did not succeed, and also the dialog switch
                    // is 1 and the model status is 4. When the switch is not 1, isAppLinkSuccess
                    // is skipped by short-circuit.
                    if ((AppContextProvider.getSettings(context as NativeDownloadModel?)
                            .hc("app_link_opt_invoke_switch") != 1 ||
                                !CommonUtils.isAppLinkSuccess(data as String?, context as NativeDownloadModel?)) &&
                        AppContextProvider.getSettings(context as NativeDownloadModel?)
                            .hc("app_link_opt_dialog_switch") == 1 &&
                        (context as NativeDownloadModel).status == 4
                    ) {
                        DialogManager.getInstance()
                        DialogManager.show(context as NativeDownloadModel?)
                    }
                } else if (!CommonUtils.isAppLinkSuccess(data as String?, context as NativeDownloadModel?) &&
                    (context as NativeDownloadModel).status == 4
                ) {
                    DialogManager.getInstance()
                    DialogManager.show(context as NativeDownloadModel?)
                }
            }
            12 -> {
                if (!result) {
                    // On failure, the stored "intent" entry is removed before it starts, so the
                    // same intent is not replayed twice, and backup records 1 if it was replayed
                    // or 2 if none was stored.
                    val intent = (context as b_2).a().get("intent") as Intent?
                    if (intent != null) {
                        (context as b_2).a().remove("intent")
                        Dimension2.startActivity(ToolBridge.getContext(), intent)
                        DownloadHelper.putJson(data as JSONObject?, "backup", 1)
                    } else {
                        DownloadHelper.putJson(data as JSONObject?, "backup", 2)
                    }
                }
                // The event needs the model that ModelManager looks up, and without it only an
                // error report is sent.
                val model = ModelManager.instance.getModel(context as b_2?)
                if (model != null) {
                    ActivityTags.sendEvent(
                        if (result) "installer_delay_success" else "installer_delay_failed",
                        data as JSONObject?,
                        model
                    )
                } else {
                    ActivityTags.reportError("ah nativeModel=null")
                }
                if (result) {
                    ToolBridge.ensureInit()
                    ToolBridge.getContext()
                }
            }
            else -> {
                // On failure, the market details page for the package in data opens, unless
                // context is "open_market". The event then carries the JSON in info, not in data.
                if (!result && "open_market" != context as String?) {
                    CommonUtils.openMarket(
                        DownloadHelper.createIntent(
                            ToolBridge.getContext(),
                            Uri.parse("market://details?id=" + (data as MarketModel).getPackageName())
                        ),
                        data as MarketModel?,
                        false
                    )
                }
                ActivityTags.sendEvent(
                    if (result) "market_delay_success" else "market_delay_failed",
                    info as JSONObject?,
                    data as MarketModel?
                )
                if (result) {
                    ToolBridge.ensureInit()
                    ToolBridge.getContext()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun errorResult(request: SheetContentBuilder, throwable: Throwable): FailureResult {
            val drawable: Drawable?
            if (throwable is MissingDataException) {
                drawable = RequestUtils.getDrawable(
                    request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback
                ) ?: RequestUtils.getDrawable(
                    request, request.errorDrawable, request.errorResId, request.defaults.error
                )
            } else {
                drawable = RequestUtils.getDrawable(
                    request, request.errorDrawable, request.errorResId, request.defaults.error
                )
            }
            return FailureResult(drawable, request, throwable)
        }

        @JvmStatic
        fun isConfigValidForHardware(request: SheetContentBuilder, config: Bitmap.Config?): Boolean {
            if (!q_2.k(config)) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }
            val target = request.target
            if (target is GenericViewTarget<*>) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }

        /**
         * Chooses the policy from the SDK level and the device block flag: SDK 26 or 27 gives the
         * fixed service, and 28 or higher gives LimitedHardwareBitmapService(true). A lower SDK or
         * a blocked device gives LimitedHardwareBitmapService(false). For example, an unblocked
         * SDK 29 device gets the limited service with true, and a blocked one gets it with false.
         */
        private fun createHardwareBitmapPolicy(): HardwareBitmapPolicy {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 26) {
                if (!HardwareBitmapFlags.isDeviceBlocked) {
                    return if (sdkInt != 26 && sdkInt != 27) LimitedHardwareBitmapService(true)
                    else FixedHardwareBitmapService()
                }
            }
            return LimitedHardwareBitmapService(false)
        }
    }
}
