/*
 * Declares the service-scoped component, adding no entry points beyond the generated component
 * marker.
 */
package com.ht.hantang;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
public abstract class MyApplication_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {
}
