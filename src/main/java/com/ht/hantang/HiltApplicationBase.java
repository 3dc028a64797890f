/*
 * Gives the application its Hilt singleton component and injects the application once, before the
 * base onCreate runs. The constructor hands a supplier that points at this application to the
 * component manager. The manager creates the component when generatedComponent is first asked for.
 */
package com.ht.hantang;

import com.welderex.playlet.common.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltApplicationBase extends BaseApplication implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager;
    private boolean injected;

    public HiltApplicationBase() {
        this.injected = false;
        SingletonComponentSupplier supplier = new SingletonComponentSupplier();
        supplier.application = this;
        this.componentManager = new ApplicationComponentManager(supplier);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag turns repeat calls into no-ops, so injection happens at most once per instance.
        if(!this.injected) {
            this.injected = true;
            ((MyApplication_GeneratedInjector) this.generatedComponent()).injectMyApplication(UnsafeCasts.unsafeCast((Object) this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so that injected members are already set when the
        // base onCreate runs.
        this.hiltInternalInject();
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }
}
