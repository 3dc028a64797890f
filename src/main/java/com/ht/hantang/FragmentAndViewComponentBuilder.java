/*
 * Builds either a fragment component or a view component beneath one activity component. The
 * singleton, activity-retained and activity components are fixed at construction. A caller stores
 * a fragment or a view in the shared target field, then calls buildFragmentComponent or build,
 * which casts the target and passes it with the three parents into the new component. Whichever
 * setter ran last decides the target.
 */
package com.ht.hantang;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.playback.EpisodeTracker;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public final class FragmentAndViewComponentBuilder implements ViewComponentBuilder {
    public final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent;
    public final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;
    public final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    /**
     * Holds the fragment or view that was set last, so building the other kind fails with a
     * ClassCastException at the cast.
     */
    public Object target;


    public FragmentAndViewComponentBuilder(final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent, final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent, final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    public FragmentComponent buildFragmentComponent() {
        EpisodeTracker.checkProvided(Fragment.class, (Fragment) this.target);
        return new DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent, (Fragment) this.target, 0);
    }

    public FragmentAndViewComponentBuilder fragment(Fragment fragment) {
        // Null is rejected here, so the target can be null at build time only if neither setter
        // was called.
        this.target = Objects.requireNonNull(fragment);
        return this;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        this.target = Objects.requireNonNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        EpisodeTracker.checkProvided(View.class, (View) this.target);
        return new DaggerMyApplication_HiltComponents_SingletonC$ViewCImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent, (View) this.target, 0);
    }
}
