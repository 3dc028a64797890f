/*
 * The holder set through savedStateHandleHolder() is handed to EpisodeTracker.checkProvided, then
 * passed with the singleton component from construction to the retained component's constructor.
 * The setter must run before build(), since the field starts null.
 */
package com.ht.hantang;

import app.playback.EpisodeTracker;

import java.util.Objects;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the retained component of one activity from its SavedStateHandleHolder (the service
 * builder is ActivityRetainedAndServiceCBuilder).
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder throws NullPointerException at once rather than at build().
        this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // If the setter was never called, the field reaches this check as null; each call builds a
        // new component from the current holder.
        EpisodeTracker.checkProvided(SavedStateHandleHolder.class, this.savedStateHandleHolder);
        return new DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(this.singletonComponent, this.savedStateHandleHolder, 0);
    }
}
