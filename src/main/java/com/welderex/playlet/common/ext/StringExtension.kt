package com.welderex.playlet.common.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.welderex.playlet.common.base.BaseApplication
import java.security.MessageDigest

/** Shows this text as a short toast, on the main thread whichever thread calls it. */
fun String.showToast() {
    val show = Runnable { Toast.makeText(BaseApplication.getContext(), this, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

/** Lower-case hex MD5 of the UTF-8 bytes. */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { formatByte(it) }

/** One byte as two lower-case hex digits (md5's digit formatter). */
fun formatByte(byte: Byte): String = "%02x".format(byte)

/** A server date-time (`yyyy-MM-dd HH:mm:ss`, or ISO with `T` and fraction) as the lists show it: `yyyy-MM-dd HH:mm:ss`. */
fun String.toData(): String = replace('T', ' ').substringBefore('.')
