/*
 * Processes messages on a Looper thread in one of two modes, chosen by the constructor's type. In
 * mode 0 it answers a request for an identifier. It queries a content provider for a single value,
 * stores it in AdContext.oaid and wakes a thread waiting on AdContext.lock. In any other mode it
 * takes LogRecord objects and renders their text through the formatter registered for their
 * format. It passes the result to SdkCore.alog, then clears each record and returns it to the
 * shared LogRecord pool, which holds at most 50 entries.
 */
package app.logging2

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.format.Format
import app.format.FormatterRegistry
import app.formatter.Formatter
import app.formatters.BundleFormatter
import app.formatters.IntentFormatter
import app.record.LogRecord
import app.sdk.SdkCore
import kotlin.jvm.internal.q_2

/**
 * The type is fixed at construction: 0 selects the identifier path and every other value selects
 * the log path.
 */
class MessageLogHandler(looper: Looper, type : Int) : Handler(looper) {
    val type: Int
    init {
        this.type = type
    }
    override fun handleMessage(msg: Message) {
        when (type){
            0->{
                // Only what 11 is handled in mode 0, and its data Bundle must carry an int "type"
                // and a string "appid".
                if (msg.what==11){
                    val type = msg.data.getInt("type")
                    val appId = msg.data.getString("appid")
                    var oaid: String? = null
                    val dispatcher = AdContext.dispatcher
                    // The dispatcher's payload is cast to Context, so a payload that is not a
                    // Context throws ClassCastException here.
                    val context = dispatcher.payload as Context
                    // The data type picks the provider path, with appid appended for types 1 and
                    // 2; for example, type 1 with appid "x" queries the path ending in VAID_x. Any
                    // other type gives no URI, so no query runs and oaid stays null.
                    val uri: Uri? = when (type) {
                        0 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
                        1 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_$appId")
                        2 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_$appId")
                        4 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS")
                        else -> null
                    }
                    val cursor: Cursor? = uri?.let { context.contentResolver.query(it,
                        null,
                        null,
                        null,
                        null) }
                    // Only the first row's "value" column is read, and the cursor is closed
                    // whether or not a row exists. A null cursor, from no URI or a failed query,
                    // only logs.
                    cursor?.let {
                        if (it.moveToNext()) {
                            oaid = it.getString(it.getColumnIndex("value"))
                        }
                        it.close()
                    } ?: Log.d("","return cursor is null,return")

                    // The result, possibly null, is stored before notify, so the woken thread sees
                    // it once it reacquires the lock. Object.notify must be called while holding
                    // the monitor, and it wakes at most one waiter.
                    AdContext.oaid = oaid
                    synchronized(AdContext.lock) {
                        AdContext.lock.notify()
                    }
                }else{
                    Log.e("","message type valid")
                }

            }
            else->{
                when (msg.what) {
                    // Message what 1 carries a LogRecord in obj; an obj of any other type is
                    // ignored and not recycled.
                    1 -> if (msg.obj is LogRecord) {
                        val log = msg.obj as LogRecord
                        val level = log.level
                        // Text starts as an empty string, so a format that matches no branch below
                        // logs empty text.
                        var text: String? = ""

                        when (log.format) {
                            // Without a format, args are appended after the text, with a null text
                            // counting as empty; with null args the text is passed through even if
                            // it is null.
                            null -> {
                                // no format
                                text = if (log.args == null) {
                                    // args is null, text as message
                                    log.text
                                } else {
                                    // append args to text
                                    val builder = StringBuilder()
                                    builder.append(if (log.text == null) "" else log.text)
                                    builder.append(q_2.j(log.args))
                                    builder.toString()
                                }
                            }
                            Format.BORDER -> {
                                // use border format
                                text = log.text
                                // If no formatter is registered for this format, the text is
                                // logged unformatted.
                                FormatterRegistry.formatters[Format.BORDER]?.let {
                                    text = it.format(arrayOf(text))
                                }
                            }
                            Format.JSON -> {
                                // use json format
                                text = log.text
                                FormatterRegistry.formatters[Format.JSON]?.let {
                                    text =
                                        if (Format.BORDER == Format.JSON)
                                            it.format(arrayOf(text))
                                        else
                                            it.format(text)
                                }
                            }
                            // The value-based formats cast log.value to the expected type and
                            // require a registered formatter; the !! throws NullPointerException
                            // when the registry has none.
                            Format.BUNDLE -> {
                                // use bundle format
                                val bundle: Bundle? = log.value as Bundle?
                                text = (FormatterRegistry.formatters[Format.BUNDLE] as BundleFormatter?)!!.format(
                                    bundle
                                )
                            }
                            Format.INTENT -> {
                                // use intent format
                                val intent: Intent? = log.value as Intent?
                                text = (FormatterRegistry.formatters[Format.INTENT] as IntentFormatter?)!!.format(
                                    intent
                                )
                            }
                            Format.THROWABLE -> {
                                // use throwable format
                                val tr: Throwable? = log.value as Throwable?
                                text = (FormatterRegistry.formatters[Format.THROWABLE] as Formatter<Throwable?>?)!!.format(
                                    tr
                                )
                            }
                            Format.THREAD -> {
                                // use thread format
                                val t: Thread? = log.value as Thread?
                                text = (FormatterRegistry.formatters[Format.THREAD] as Formatter<Thread?>?)!!.format(
                                    t
                                )
                            }
                            Format.STACKTRACE -> {
                                //  use stacktrace format
                                val elements: Array<StackTraceElement>? =
                                    log.value as Array<StackTraceElement>?
                                text = (FormatterRegistry.formatters[Format.STACKTRACE] as Formatter<Array<StackTraceElement>?>?)!!.format(
                                    elements
                                )
                            }
                            else -> {}
                        }

                        // These are read before the record is reset below. alog receives the level
                        // minus two, so a level of 4 goes out as 2, and nothing is printed when
                        // alog is null.
                        val tag = log.tag
                        val pid = log.processId
                        val tid = log.threadId

                        // print log to output
                        SdkCore.alog?.b(
                            level - 2,
                            pid,
                            tid,
                            tag,
                            text
                        )


                        // recycle log, use logRecord pool to reuse object
                        log.tag = null
                        log.text = null
                        log.args = null
                        log.format = null
                        log.value = null
                        log.processId = -1L
                        log.threadId = 0L
                        log.next = null
                        var sPoolSize: Int
                        // The pool is a stack linked through next and guarded by LogRecord.lock. A
                        // record that arrives when 50 are already pooled is left for garbage
                        // collection.
                        synchronized(LogRecord.lock) {
                            sPoolSize = LogRecord.poolSize
                            if (sPoolSize < 50) {
                                // pool is not full, push to pool head
                                log.next = LogRecord.pool
                                LogRecord.pool = log
                                ++sPoolSize
                                LogRecord.poolSize = sPoolSize
                            }
                        }
                    }
                    // Message what 2 carries no record and only calls d on alog when alog is set;
                    // other what values are ignored.
                    2 -> SdkCore.alog?.d()
                }
            }
        }
    }
}
