/*
 * Builds either an activity-retained component or a service component on top of one singleton
 * component, using a single target field for both. A caller sets the target with
 * savedStateHandleHolder or service, then calls the matching build method. That method casts the
 * field to the expected type and passes it with the singleton component into the new component.
 * Whichever setter ran last decides the target.
 */
package com.ht.hantang;

import android.app.Service;

import java.util.Objects;

import app.playback.EpisodeTracker;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ActivityRetainedAndServiceCBuilder implements ServiceComponentBuilder {

    public final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    /**
     * Holds whichever object was set last, so a build method whose type does not match it fails
     * with a ClassCastException at the cast.
     */
    public Object targetOfServiceOrSavedStateHandle;

    public ActivityRetainedAndServiceCBuilder(final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    public ActivityRetainedComponent buildActivityRetainedComponent() {
        EpisodeTracker.checkProvided(SavedStateHandleHolder.class, (SavedStateHandleHolder) this.targetOfServiceOrSavedStateHandle);
        return new DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(this.singletonComponent, (SavedStateHandleHolder) this.targetOfServiceOrSavedStateHandle, 0);
    }

    @Override
    public ServiceComponent build() {
        EpisodeTracker.checkProvided(Service.class, (Service) this.targetOfServiceOrSavedStateHandle);
        return new DaggerMyApplication_HiltComponents_SingletonC$ServiceCImpl(this.singletonComponent, (Service) this.targetOfServiceOrSavedStateHandle, 0);
    }

    public ActivityRetainedAndServiceCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // Null is rejected here, so the target can be null at build time only if no setter was
        // called.
        this.targetOfServiceOrSavedStateHandle = Objects.requireNonNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.targetOfServiceOrSavedStateHandle = Objects.requireNonNull(service);
        return this;
    }
}
