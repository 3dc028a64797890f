/*
 * Entry point installed in the singleton component that declares how the application object is
 * injected. The singleton component class implements it.
 */
package com.ht.hantang;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = {SingletonComponent.class})
@OriginatingElement(topLevelClass = MyApplication.class)
public interface MyApplication_GeneratedInjector {
    void injectMyApplication(MyApplication myApplication);
}
