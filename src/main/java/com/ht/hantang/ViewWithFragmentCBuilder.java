/*
 * Builds a view component nested under a fragment component. The singleton, activity-retained,
 * activity and fragment components are fixed at construction. The caller sets a view, then calls
 * build, which hands the view to EpisodeTracker.checkProvided and passes it with all four parents
 * into the new component.
 */
package com.ht.hantang;

import android.view.View;

import java.util.Objects;

import app.playback.EpisodeTracker;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent;
    public final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;
    public final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    /**
     * Null until view is called, since the setter rejects null, and a later call replaces the
     * earlier view.
     */
    public View view;
    public final DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl fragmentComponent;


    public ViewWithFragmentCBuilder(final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent, final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent, final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent, final DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentComponent build() {
        EpisodeTracker.checkProvided(View.class, this.view);
        // The same builder can call build more than once, and each call creates a new component
        // around the current view.
        return new DaggerMyApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent, this.fragmentComponent, this.view, 0);
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        this.view = Objects.requireNonNull(view);
        return this;
    }
}
