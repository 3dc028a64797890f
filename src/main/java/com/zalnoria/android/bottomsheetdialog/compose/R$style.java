/*
 * Declares no style ids for this bottom sheet compose package.
 */
package com.zalnoria.android.bottomsheetdialog.compose;

public final class R$style {
}
