package analytics

import app.track.event.CollectDataBean
import com.solmera.sdk.collectdata.IPopService
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.network.module.NetworkModule
import device.DeviceIdUtils
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Sends one event to the collector (`POST /dana` through IPopService, on the app's backend base URL)
 * as a one-element JSON array of CollectDataBean, then tells `onSent` or `onFailed`.
 */
class TrackPageViewBlock(
    val event: AnalyticsEvent,
    val onSent: (AnalyticsEvent, String) -> Unit,
    val onFailed: (AnalyticsEvent, Throwable) -> Unit,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val context = BaseApplication.getContext()
            val body = CollectDataBean(
                event.token, event.project ?: context.packageName, DeviceIdUtils.getDeviceId(context), event.event,
                System.currentTimeMillis().toString(), JSONObject(event.params),
            ).toJsonArray()
            val answer = popService.upload(body.toRequestBody(JSON), event.token, JSON_TYPE, TOPIC)
            onSent(event, answer.string())
        } catch (e: Exception) {
            onFailed(event, e)
        }
    }

    companion object {
        private const val JSON_TYPE = "application/json"
        private const val TOPIC = "app_event"
        private val JSON = JSON_TYPE.toMediaType()

        /** The collector's service, on the same base URL as the app's API (NetworkModule.baseUrl()). */
        val popService: IPopService
            get() = NetworkModule.provideRetrofitFactory(NetworkModule.provideOkHttpClient())
                .create(NetworkModule.baseUrl()).create(IPopService::class.java)
    }
}
