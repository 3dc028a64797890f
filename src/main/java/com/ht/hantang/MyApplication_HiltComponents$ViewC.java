/*
 * Declares the view-scoped component, which has no entry points of its own.
 */
package com.ht.hantang;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class MyApplication_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
}
