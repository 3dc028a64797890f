/*
 * Packs several unrelated callbacks into one function object, and `mode` decides what `callback`,
 * `fallback` and `defaultPainter` hold. Modes 0 and 1 take a PainterState: mode 0 hands it to one
 * of three listeners, and mode 1 returns it with a substitute painter. Every other mode expects a
 * Throwable and goes through invoke(Throwable). There, mode 2 removes a pre-draw listener, mode 3
 * reports and forwards a value, and any other mode runs a block and routes a caught exception to a
 * coroutine context.
 */
package app.painter

import android.view.ViewTreeObserver
import channel.CallbackHolder
import channel.UndefinedMarker
import reporting.FailureReporter
import app.playback.CoroutineResumer
import app.playback.CoroutineUtils
import kotlin.coroutines.CoroutineContext
import app.action.SuccessSource
import size.ViewRef
import size.ResumeOnPreDraw

class ChainedAction(
    val mode: Int,
    val callback: Any?,
    val fallback: Any?,
    val defaultPainter: Any?,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val state = input as PainterState
                // Each state type picks its own property as the listener; a null listener or any
                // other state type does nothing.
                when (state) {
                    is LoadingState -> {
                        @Suppress("UNCHECKED_CAST")
                        (callback as ((PainterState) -> Unit)?)?.invoke(state)
                    }

                    is SuccessState -> {
                        @Suppress("UNCHECKED_CAST")
                        (fallback as ((PainterState) -> Unit)?)?.invoke(state)
                    }

                    is ErrorState -> {
                        @Suppress("UNCHECKED_CAST")
                        (defaultPainter as ((PainterState) -> Unit)?)?.invoke(state)
                    }

                    else -> Unit
                }
                return Unit
            }

            1 -> {
                val state = input as PainterState
                // Example: an ErrorState whose result came from a SuccessSource gets the
                // `fallback` painter, and any other ErrorState gets `defaultPainter`. A null
                // painter returns the state unchanged, and any other state type passes through as
                // is.
                return when (state) {
                    is LoadingState -> {
                        val painter = callback as androidx.compose.ui.graphics.painter.Painter?
                        painter?.let { LoadingState(it) } ?: state
                    }

                    is ErrorState -> {
                        val result = state.result
                        if (result.source is SuccessSource) {
                            (fallback as androidx.compose.ui.graphics.painter.Painter?)
                                ?.let { ErrorState(it, result) }
                                ?: state
                        } else {
                            (defaultPainter as androidx.compose.ui.graphics.painter.Painter?)
                                ?.let { ErrorState(it, result) }
                                ?: state
                        }
                    }

                    else -> state
                }
            }

            else -> {
                // A non-Throwable input throws ClassCastException here.
                invoke(input as Throwable)
                return Unit
            }
        }
    }

    fun invoke(cause: Throwable) {
        when (mode) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val view = callback as ViewRef
                val observer = fallback as ViewTreeObserver
                val action = defaultPainter as ResumeOnPreDraw
                (if (observer.isAlive) observer else view.view.viewTreeObserver).removeOnPreDrawListener(action)
                return
            }

            3 -> {
                // The undefined marker means there is no value, so neither the report nor the
                // listener call happens.
                if (callback === UndefinedMarker.UNDEFINED) {
                    return
                }
                val listener = (fallback as CallbackHolder).callback
                FailureReporter.report(defaultPainter)
                @Suppress("UNCHECKED_CAST")
                (listener as ((Any?) -> Unit)?)?.invoke(callback)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = callback as ((Any?) -> Any?)
                val context = defaultPainter as CoroutineContext
                // A non-null result from catchException goes to CoroutineResumer with this
                // context; a null result ends the call with nothing more done.
                CoroutineUtils.catchException(block, fallback, null)?.let { exception ->
                    CoroutineResumer.handleException(context, exception)
                }
                return
            }
        }
    }
}
