/*
 * Answers debug-tool requests about ad placements (rits), with the behaviour picked by the type
 * fixed at construction. handle casts the incoming params to a JSONObject and passes them to
 * dispatch. dispatch does one of six things: build a report of base info, switches and granted
 * permissions; list the setting_rit rows with their parsed configs; return one rit's query config
 * together with its stored preview settings; clear that stored preview data; request a preview ad
 * through the SDK and block until a latch is released; or open the preview detail screen. Replies
 * that carry a status use a code and msg pair, with 1 meaning success.
 */
package debugtool

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import app.landing.download.CallInfo
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity
import common.AppContextProvider
import common.CoroutineExt
import common.ExtraArgs
import common.RitUtil
import core.Utils
import json.JsonUtil
import model.ConfigItem
import model.RitEntry
import state.GlobalState
import task.BaseTask
import java.util.concurrent.CountDownLatch
import java.util.function.Function
import kotlin.jvm.internal.q_2
import org.json.JSONException
import org.json.JSONObject

/**
 * context may be null. In that case types 0 and 1 return null, types 2 and 3 skip their table
 * access, and the last branch starts nothing.
 */
class AdConfigTask (@JvmField val context:Context?, @JvmField val type:Int) : BaseTask() {
    @Throws(InterruptedException::class, JSONException::class)
    override fun handle(
        params: Any?,
        call: CallInfo?
    ): JSONObject?{
        // Every type, including unknown ones, goes to dispatch with params cast to JSONObject, so
        // a non-null params of any other type makes the cast throw. The real branching on type
        // happens inside dispatch.
        when(type){
            0->{
                return dispatch(params as JSONObject?)
            }
            1->{
                return dispatch(params as JSONObject?)
            }
            2->{
                return dispatch(params as JSONObject?)
            }
            3->{
                return dispatch(params as JSONObject?)
            }
            4->{
                return dispatch(params as JSONObject?)
            }
            else->{
                return dispatch(params as JSONObject?)
            }
        }
    }

    /**
     * Declares InterruptedException because type 4 waits on a latch, and JSONException because
     * several branches build or parse JSON.
     */
    @Throws(InterruptedException::class, JSONException::class)
    fun dispatch(params:JSONObject?): JSONObject? {
        when(type){
            0->{
                if(context==null){
                    return null
                }

                //汇总基础信息、全局配置、隐私配置、直播配置和权限配置
                val infos = q_2.b(context)
                val `object` = org.json.JSONArray()
                // Base info is added only when the list is non-empty. Each JsonUtil.putParam call
                // gets the section's JSONArray as its last argument, and its result becomes the
                // object for the next call, so keys are applied from the innermost call outward.
                if (infos.size > 0) {
                    val base_info = org.json.JSONArray()
                    // base_info holds an os entry and an object with sdk_version through
                    // manufacturer. In org.json, put with a null value removes the key, so idfa is
                    // absent from that object. The outer object adds imei, oaid, environment and
                    // androidId along with the array.
                    base_info.put(JSONObject().put("os", "android"))
                    base_info.put(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(
                        JsonUtil.putParam(JSONObject(),
                        "sdk_version", (infos[0] as ConfigItem).value, base_info),
                        "app_name", (infos[1] as ConfigItem).value, base_info),
                        "app_id", (infos[2] as ConfigItem).value, base_info),
                        "device_id", (infos[3] as ConfigItem).value, base_info),
                        "os_version", (infos[4] as ConfigItem).value, base_info),
                        "manufacturer", (infos[5] as ConfigItem).value, base_info)
                        .put("idfa", null as String?))
                    `object`.put(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(
                        JsonUtil.putParam(JSONObject(),
                        "imei", (infos[6] as ConfigItem).value, base_info),
                        "oaid", (infos[7] as ConfigItem).value, base_info),
                        "environment", (infos[8] as ConfigItem).value, base_info),
                        "androidId", (infos[9] as ConfigItem).value, base_info)
                        .put("base_info", base_info))
                }

                // Switch values are looked up by integer key, and a missing key yields "0". For
                // example, if key 14 is absent, use_texture_view is reported as "0". All three
                // switch-based sections depend on the map being non-empty.
                val switches = CoroutineExt.getSwitches(context)
                if (switches.size != 0) {
                    val global_config = org.json.JSONArray()
                    // feedback_init does not come from the switches. It is read from
                    // GlobalState.feedbackInit and mapped to "1" or "0".
                    `object`.put(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(
                        JsonUtil.putParam(JSONObject(),
                        "sdk_init", if (switches.containsKey(1)) (switches.get(1) as ConfigItem).value else "0", global_config),
                        "confuse", if (switches.containsKey(2)) (switches.get(2) as ConfigItem).value else "0", global_config),
                        "provider", if (switches.containsKey(3)) (switches.get(3) as ConfigItem).value else "0", global_config),
                        "use_texture_view", if (switches.containsKey(14)) (switches.get(14) as ConfigItem).value else "0", global_config),
                        "feedback_init", if (GlobalState.feedbackInit) "1" else "0", global_config)
                        .put("global_config", global_config))

                    // Privacy keys use switch keys 7 to 13 first, then 17, 22 and 18, in that
                    // order.
                    val privacy_config = org.json.JSONArray()
                    `object`.put(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(
                        JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(
                        JsonUtil.putParam(JSONObject(),
                        "is_can_use_location", if (switches.containsKey(7)) (switches.get(7) as ConfigItem).value else "0", privacy_config),
                        "get_tt_location", if (switches.containsKey(8)) (switches.get(8) as ConfigItem).value else "0", privacy_config),
                        "is_can_use_phonestate", if (switches.containsKey(9)) (switches.get(9) as ConfigItem).value else "0", privacy_config),
                        "get_dev_imei", if (switches.containsKey(10)) (switches.get(10) as ConfigItem).value else "0", privacy_config),
                        "is_can_use_wifi_state", if (switches.containsKey(11)) (switches.get(11) as ConfigItem).value else "0", privacy_config),
                        "is_can_use_write_external", if (switches.containsKey(12)) (switches.get(12) as ConfigItem).value else "0", privacy_config),
                        "get_dev_oaid", if (switches.containsKey(13)) (switches.get(13) as ConfigItem).value else "0", privacy_config),
                        "is_can_use_app_list", if (switches.containsKey(17)) (switches.get(17) as ConfigItem).value else "0", privacy_config),
                        "is_can_use_android_id", if (switches.containsKey(22)) (switches.get(22) as ConfigItem).value else "0", privacy_config),
                        "get_dev_mac", if (switches.containsKey(18)) (switches.get(18) as ConfigItem).value else "0", privacy_config)
                        .put("privacy_config", privacy_config))

                    // Each live entry pairs a switch value with a version: key 21 with the
                    // installed version of com.byted.live.lite, and key 20 with
                    // Utils.liveSdkVersion.
                    val live_config = org.json.JSONArray()
                    live_config.put(JsonUtil.putParam(JSONObject(),"pl_install", if (switches.containsKey(21)) (switches.get(21) as ConfigItem).value else "0", live_config)
                        .put("pl_install_version", Utils.installedVersion("com.byted.live.lite")))
                    live_config.put(JsonUtil.putParam(JSONObject(),"live_sdk_init", if (switches.containsKey(20)) (switches.get(20) as ConfigItem).value else "0", live_config)
                        .put("live_sdk_init_version", Utils.liveSdkVersion()))
                    `object`.put(JSONObject().put("live_config", live_config))
                }

                // Each permission is reported as "1" if it is granted to this package and "0"
                // otherwise. GET_TASKS is checked by its string name.
                val pm =context.getPackageManager()
                if (pm != null) {
                    val permission_info = org.json.JSONArray()
                    `object`.put(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(
                        JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(JsonUtil.putParam(
                        JsonUtil.putParam(JSONObject(),
                        "internet", if (pm.checkPermission(Manifest.permission.INTERNET, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info),
                        "read_phone_state", if (pm.checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info),
                        "access_network_state", if (pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info),
                        "write_external_storage", if (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info),
                        "access_wifi_state", if (pm.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info),
                        "access_coarse_location", if (pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info),
                        "request_install_packages", if (pm.checkPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info),
                        "get_tasks", if (pm.checkPermission("android.permission.GET_TASKS", context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info),
                        "access_fine_location", if (pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info),
                        "wake_lock", if (pm.checkPermission(Manifest.permission.WAKE_LOCK, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) "1" else "0", permission_info)
                        .put("permission_config", permission_info))
                }

                // Skipped sections leave no entry, so data holds between zero and five objects:
                // base, global, privacy, live and permission.
                val result = JSONObject()
                result.put("data", `object`)
                return result
            }
            1->{
                if (context == null) {
                    return null
                }

                // 返回setting_rit表中的所有数据
                val ritArray = org.json.JSONArray()
                val infos = ArrayList<RitEntry>()
                var cursor: Cursor? = null
                try {
                    // Reads every row in ascending rit order, taking only the rit and value
                    // columns.
                    cursor = AppContextProvider.query(
                        context,
                        "setting_rit",
                        arrayOf("rit", "value"),
                        null,
                        null,
                        "rit ASC"
                    )
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            val info = RitEntry()
                            info.rit = cursor.getString(cursor.getColumnIndex("rit"))
                            val valuestr = cursor.getString(cursor.getColumnIndex("value"))
                            try {
                                // config is set only when value parses as JSON and its decoded
                                // message is non-empty. Otherwise the entry keeps whatever
                                // RitEntry starts with, but it is still listed.
                                val valObj = JSONObject(valuestr)
                                if (valObj.has("message") && !TextUtils.isEmpty(
                                        CoroutineExt.decode(
                                            valObj.optString(
                                                "message"
                                            )
                                        )
                                    )
                                ) {
                                    info.config = JSONObject(valuestr)
                                }
                            } catch (e: org.json.JSONException) {
                            }
                            infos.add(info)
                        }
                    }
                } catch (e: Throwable) {
                    // On any failure the cursor is closed and the same error is rethrown to the
                    // caller.
                    cursor?.close()
                    throw e
                }
                // On success the cursor is closed here, and only then are the entries passed to
                // RitUtil.processEntries. A null cursor skips both steps and leaves infos empty,
                // so the method returns null.
                if (cursor != null) {
                    cursor.close()
                    RitUtil.processEntries(infos)
                }

                if (infos.size == 0) {
                    return null
                }

                // Each rit is appended to rit_ids and also used as a key in rit_info_map. A
                // repeated rit appears twice in the array but once in the map, where the later
                // config wins. A null config leaves that key out of the map.
                val rit_info_map = JSONObject()
                for (item in infos) {
                    ritArray.put(item.rit)
                    rit_info_map.put(item.rit, item.config)
                }

                val sendPluginData = JSONObject()
                sendPluginData.put("rit_ids", ritArray)
                sendPluginData.put("rit_info_map", rit_info_map)
                return sendPluginData
            }
            // An absent rit_id leaves ritId empty, and it is still passed to RitEntry.load before
            // the checks below.
            2->{
                val sendPluginData = JSONObject()
                var ritId = ""
                if (params != null && params.has("rit_id")) {
                    ritId = params.optString("rit_id")
                }
                val ritType = RitEntry.load(context, ritId)
                val config = GlobalState.queryConfig
                // Success needs a non-empty ritId, a loaded query config and a rit type other than
                // -1. On failure the messages are checked in a fixed order: empty ritId first,
                // then type -1, and only then a null config.
                if (!TextUtils.isEmpty(ritId) && config != null && ritType.type != -1) {
                    val ritConfig = JSONObject()
                    ritConfig.put("rit_id", ritId)
                    ritConfig.put("rit_type", ritType.type)

                    var lastSelectJsonObj: JSONObject? = null
                    if (!TextUtils.isEmpty(ritId)) {
                        // config_map takes the rit's own entry from the config map when one
                        // exists. A rit missing from the map gets the config's fallback object
                        // instead.
                        val callBackObject = config.map
                        lastSelectJsonObj =
                            if (callBackObject.has(ritId)) callBackObject.optJSONObject(ritId) else config.fallback
                    }
                    ritConfig.put("config_map", lastSelectJsonObj)

                    // setting_rit表中preview_ads字段
                    var ritInfo: JSONObject? = null
                    if (context != null) {
                        var cursor: Cursor? = null
                        if (!TextUtils.isEmpty(ritId)) {
                            try {
                                // Looks up this rit's row with all columns so that preview_ads can
                                // be read. Only the first matching row is used.
                                cursor = AppContextProvider.query(
                                    context,
                                    "setting_rit",
                                    null, "rit=?",
                                    arrayOf<String?>(ritId),
                                    "rit ASC"
                                )
                                if (cursor != null && cursor.moveToNext()) {
                                    try {
                                        val infostr = cursor.getString(
                                            cursor.getColumnIndex(
                                                "preview_ads"
                                            )
                                        )
                                        if (infostr != null) {
                                            // The stored text goes through CoroutineExt.decode
                                            // before parsing. A decode or parse failure is printed
                                            // and leaves ritInfo null, so no config_select is
                                            // added.
                                            ritInfo =
                                                JSONObject(CoroutineExt.decode(infostr))
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }finally {
                                cursor?.close()
                            }
                        }
                    }

                    // Only image_mode and preview_extra are copied, and config_select is attached
                    // only if at least one of them was present.
                    if (ritInfo != null) {
                        val config_select = JSONObject()
                        if (ritInfo.has("image_mode")) {
                            config_select.put("image_mode", ritInfo.optString("image_mode"))
                        }
                        if (ritInfo.has("preview_extra")) {
                            config_select.put("preview_extra", ritInfo.optString("preview_extra"))
                        }
                        if (config_select.length() > 0) {
                            ritConfig.put("config_select", config_select)
                        }
                    }

                    sendPluginData.put("code", 1)
                    sendPluginData.put("msg", "success")
                    sendPluginData.put("rit_config", ritConfig)
                } else if (TextUtils.isEmpty(ritId)) {
                    sendPluginData.put("code", 10000)
                    sendPluginData.put("msg", "ritId is empty")
                } else if (ritType.type == -1) {
                    sendPluginData.put("code", 10000)
                    sendPluginData.put("msg", "ritType is empty")
                } else {
                    sendPluginData.put("code", 10000)
                    sendPluginData.put("msg", "queryConfig is null")
                }

                return sendPluginData
            }
            3->{
                // 清空该rit在setting_rit表中的preview_ads
                val sendPluginData = JSONObject()
                // A null params gives code 10001 and an empty rit_id gives 10000. Otherwise
                // success is written before the update runs.
                if (params != null) {
                    val ritId = params.optString("rit_id")
                    if (!TextUtils.isEmpty(ritId)) {
                        sendPluginData.put("code", 1)
                        sendPluginData.put("msg", "success")
                        // The reply does not depend on the update: any Throwable from it is
                        // ignored and code 1 stays. The row is kept, with only its preview_ads set
                        // to an empty value.
                        if (context != null && !TextUtils.isEmpty(ritId)) {
                            try {
                                val cv = ContentValues()
                                cv.put("preview_ads", "")
                                AppContextProvider.update(
                                    context,
                                    "setting_rit",
                                    cv,
                                    "rit=?",
                                    arrayOf<String?>(ritId)
                                )
                            } catch (th: Throwable) {
                            }
                        }
                    } else {
                        sendPluginData.put("code", 10000)
                        sendPluginData.put("msg", "ritId is null")
                    }
                } else {
                    sendPluginData.put("code", 10001)
                    sendPluginData.put("msg", "params is null")
                }

                return sendPluginData
            }
            4->{
                // 通过SDK的extra接口请求预览广告，并等待回调完成
                val sendPluginData = JSONObject()
                if (params != null) {
                    // The latch starts at 1. It is handed to ExtraCallback together with
                    // sendPluginData, and this thread waits below until the count reaches zero.
                    // The returned object carries whatever was written into it in the meantime.
                    val latch = CountDownLatch(1)
                    val ritId = params.optString("rit_id")
                    val ritType = params.optString("rit_type")
                    val imageMode = params.optString("image_mode")
                    val previewExtra = params.optString("preview_extra")
                    val listener = ExtraCallback(
                        this,
                        sendPluginData,
                        ritId,
                        imageMode,
                        previewExtra,
                        latch
                    )
                    // If the ad manager or the extra function is missing, nothing is requested, no
                    // wait happens, and an empty object is returned.
                    val adManager = TTAdSdk.getAdManager()
                    if (adManager != null) {
                        val closeBundle = Bundle()
                        closeBundle.putInt("action", 4)
                        val preloadAd =
                            adManager.getExtra(Function::class.java, closeBundle) as Function<SparseArray<Any>, Any>?

                        val build = ExtraArgs(SparseArray<Any>())
                        // Slots 0 to 4 hold the listener, rit id, rit type, image mode and preview
                        // extra. One more slot, keyed -99999987, holds 10004, and the built
                        // SparseArray is what the function receives.
                        build.values.put(0, listener)
                        build.values.put(1, ritId)
                        build.values.put(2, ritType)
                        build.values.put(3, imageMode)
                        build.values.put(4, previewExtra)
                        build.values.put(-99999987, 10004)
                        if (preloadAd != null) {
                            preloadAd.apply(build.build().sparseArray())
                            // await has no timeout, so this call blocks until the latch is counted
                            // down, or until the thread is interrupted, which surfaces as
                            // InterruptedException.
                            latch.await()
                        }
                    }

                } else {
                    // A null params gives code 10000 here, not the 10001 used by type 3.
                    sendPluginData.put("code", 10000)
                    sendPluginData.put("msg", "params is null")
                }

                return sendPluginData
            }
            else->{
                // The detail screen opens only when rit_id is present and non-empty. A null
                // context skips the start, and a context that is not an Activity fails the cast.
                if (params != null && params.has("rit_id")) {
                    val ritId = params.getString("rit_id")
                    if (!TextUtils.isEmpty(ritId)) {
                        val act = context as Activity?
                        if (act != null) {
                            val intent = Intent(act, ToolsAdPreviewDetailActivity::class.java)
                            intent.putExtra("rit_id", ritId)
                            act.startActivity(intent)
                        }
                    }
                }

                // This branch returns null whether or not the screen was started.
                return null
            }
        }
    }
}
