/*
 * Abstract data-binding base for the version dialog; it only forwards its component, root view and
 * field count.
 */
package com.ht.hantang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VersionDialogBinding extends ViewDataBinding {

  public VersionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
