/*
 * Abstract data-binding holder that exposes the version dialog's title, content, confirm and
 * cancel texts and its divider as final fields set once in the constructor.
 */
package com.welderex.playlet.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VersionDialogBinding extends ViewDataBinding {
  public final TextView cancelText;

  public final TextView contentText;

  public final TextView titleText;

  public final TextView confirmText;

  public final View divider;

  /**
   * Parameter order differs from field order (cancel, title, confirm, divider, content), so a
   * subclass must pass the views in exactly this sequence.
   */
  public VersionDialogBinding(Object _bindingComponent, View _root,
      TextView cancelText, TextView titleText, TextView confirmText, View divider, TextView contentText) {
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.divider = divider;
  }
}
