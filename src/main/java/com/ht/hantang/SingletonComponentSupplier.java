/*
 * Creates the singleton component on request. Each get() wraps the stored application in an
 * application context module and builds the component from that module. The application field must
 * hold a HiltApplicationBase, or the cast fails.
 */
package com.ht.hantang;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class SingletonComponentSupplier implements ComponentSupplier {

    public Object application;

    @Override
    public Object get() {
        // The builder instance holding the module is not read afterwards
        SingletonComponentSupplier builder = new SingletonComponentSupplier();
        ApplicationContextModule module = new ApplicationContextModule((HiltApplicationBase) this.application);
        builder.application = module;
        return new DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl(module, 0);
    }
}
