/*
 * Builds a view-model component beneath one activity-retained component. A caller supplies a
 * saved-state handle and a view-model lifecycle through the two setters, in any order, then calls
 * build. build hands both values to EpisodeTracker.checkProvided and passes them with the two
 * parent components into the new component.
 */
package com.ht.hantang;

import androidx.lifecycle.SavedStateHandle;

import java.util.Objects;

import app.playback.EpisodeTracker;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;
    /**
     * Stays null until savedStateHandle is called, and since the setter rejects null, a null here
     * at build time means it was never set.
     */
    public SavedStateHandle savedStateHandle;
    public final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent, final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponent build() {
        EpisodeTracker.checkProvided(SavedStateHandle.class, this.savedStateHandle);
        EpisodeTracker.checkProvided(ViewModelLifecycle.class, this.viewModelLifecycle);
        return new DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl(this.singletonComponent, this.activityRetainedComponent, this.savedStateHandle, this.viewModelLifecycle, 0);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = Objects.requireNonNull(savedStateHandle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // Null is rejected, and calling either setter again replaces the earlier value.
        this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
        return this;
    }
}
