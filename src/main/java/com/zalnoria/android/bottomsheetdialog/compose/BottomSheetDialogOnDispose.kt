/*
 * Registers a disposable effect keyed on Unit, so it starts once and runs the passed callback when
 * this composable leaves the composition.
 */
package com.zalnoria.android.bottomsheetdialog.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Suppress("NOTHING_TO_INLINE")
@Composable
private inline fun BottomSheetDialogOnDispose(
    crossinline onDispose: () -> Unit
) {
    DisposableEffect(Unit) {
        onDispose {
            onDispose()
        }
    }
}
