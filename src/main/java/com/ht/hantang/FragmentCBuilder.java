/*
 * Collects a fragment and builds a fragment-level component for it. The three parent components
 * come in through the constructor and never change. fragment(...) stores the fragment, and build()
 * passes that field to EpisodeTracker.checkProvided before constructing FragmentCImpl from all
 * four. Call fragment(...) before build(), because the field starts out null.
 */
package com.ht.hantang;

import androidx.fragment.app.Fragment;

import app.playback.EpisodeTracker;

import java.util.Objects;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the component of one fragment (the view builder is FragmentAndViewComponentBuilder).
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * These three are handed unchanged to every component this builder builds.
     */
    public final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;
    public final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent;
    /**
     * Null until fragment(...) runs; a later call replaces it.
     */
    public Fragment fragment;

    public FragmentCBuilder(final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent, final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent, final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null argument throws NullPointerException here and leaves the field as it was.
        this.fragment = Objects.requireNonNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        EpisodeTracker.checkProvided(Fragment.class, this.fragment);
        return new DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent, this.fragment, 0);
    }
}
