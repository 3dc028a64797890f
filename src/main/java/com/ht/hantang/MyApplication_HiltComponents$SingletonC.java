/*
 * Declares the application-wide component. It carries the application injector plus entry points
 * that build activity-retained and service components and read the fragment context flag.
 */
package com.ht.hantang;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MyApplication_HiltComponents$SingletonC implements MyApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    /**
     * Redeclared as abstract; the concrete component injects MyApplication here.
     */
    @Override
    public abstract void injectMyApplication(MyApplication myApplication);
}
