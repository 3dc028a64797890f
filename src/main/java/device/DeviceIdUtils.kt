package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device id that goes at the end of the User-Agent. */
object DeviceIdUtils {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
