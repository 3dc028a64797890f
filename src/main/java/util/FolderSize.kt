package util

import java.io.File

/** The bytes of all files under [dir] (0 for null or a missing folder): the settings page's cache size. */
fun folderSize(dir: File?): Long = dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
