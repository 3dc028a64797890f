package app.util

import android.os.Build
import android.content.pm.PackageManager
import com.welderex.playlet.common.base.BaseApplication

/** The installed app's version name, as the User-Agent, the update check and the About page show it. */
object AppInfo {
    @JvmStatic
    fun getAppVersionName(): String {
        val context = BaseApplication.getContext()
        val info = if (Build.VERSION.SDK_INT >= 33)
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0L))
        else context.packageManager.getPackageInfo(context.packageName, 0)
        return info.versionName ?: ""
    }
}
