package app.files

import java.io.File

/** File helpers of the settings page's cache clearing. */
object FileUtils {
    /** Deletes [dir] with everything in it; true when nothing of it is left. A null dir is left alone. */
    @JvmStatic
    fun deleteDir(dir: File?): Boolean = dir?.deleteRecursively() ?: false
}
