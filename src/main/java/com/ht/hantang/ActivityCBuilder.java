/*
 * build() hands the stored activity to EpisodeTracker.checkProvided, then creates the activity
 * component from it and the two components fixed at construction. activity() must be called first,
 * since the field starts null.
 */
package com.ht.hantang;

import android.app.Activity;

import java.util.Objects;

import app.playback.EpisodeTracker;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Collects the activity for a new activity component. The singleton and retained components come
 * fixed from the constructor.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;
    public Activity activity;
    public final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;


    public ActivityCBuilder(final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent, final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // A null activity throws NullPointerException here; calling build() without this call
        // hands a null field to checkProvided.
        this.activity = Objects.requireNonNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        EpisodeTracker.checkProvided(Activity.class, this.activity);
        // Each build() makes a new component, and activity() can be called again to build for
        // another activity.
        return new DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl(this.singletonComponent, this.activityRetainedComponent, this.activity, 0);
    }
}
