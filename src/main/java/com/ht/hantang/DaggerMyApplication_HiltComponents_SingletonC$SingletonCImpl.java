/*
 * Acts as the application-wide root component. It owns fourteen cached providers, for the network
 * services, HTTP client, Retrofit instance and database, and exposes them to the other components
 * through static getters. The providers are created in the constructor. Because DoubleCheck wraps
 * them, each builds its object only on the first get and returns that same object afterwards. The
 * retained and service component builders it hands out are bound to this instance, so every lower
 * component reaches the same shared objects.
 */
package com.ht.hantang;

import kotlin.jvm.internal.Intrinsics;
import com.ht.hantang.Room.entity.DatabaseModule;
import com.ht.hantang.Room.entity.database.AppDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

import app.watchhistory.WatchHistoryDao;

final class DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl extends MyApplication_HiltComponents$SingletonC {
  /**
   * Stored before initialize runs and read by callers through getApplicationContextModule.
   */
  private final ApplicationContextModule applicationContextModule;

  private final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  /**
   * Every provider field is assigned only in initialize and is not reassigned anywhere else in
   * this class.
   */
  private Provider provideOkHttpClientProvider;

  private Provider provideBaseRetrofitProvider;

  private Provider provideAdConfigServiceProvider;

  private Provider provideCashOutServiceProvider;

  private Provider provideAppDatabaseProvider;

  private Provider provideInteractiveDramaServiceProvider;

  private Provider provideApiServiceProvider;

  private Provider providePlayServiceProvider;

  private Provider provideSearchServiceProvider;

  private Provider provideSquareServiceProvider;

  private Provider provideTeenServiceProvider;

  private Provider provideTheaterServiceProvider;

  private Provider provideUserServiceProvider;

  private Provider provideWelfareServiceProvider;

  // The extra int parameter only marks the constructor other classes may call.
  public DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam, int i) {
    this(applicationContextModuleParam);
  }

  private DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Runs after the module is stored, so a provider that reads it through
    // getApplicationContextModule finds it already set.
    initialize(applicationContextModuleParam);
  }

  /**
   * These static accessors let sibling component classes reach the private fields; ViewModelCImpl
   * uses the service getters to build repositories.
   */
  public static ApplicationContextModule getApplicationContextModule(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.applicationContextModule;
  }

  public static Provider getAdConfigServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideAdConfigServiceProvider;
  }

  public static Provider getApiServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideApiServiceProvider;
  }

  public static Provider getBaseRetrofitProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideBaseRetrofitProvider;
  }

  public static Provider getCashOutServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideCashOutServiceProvider;
  }

  public static Provider getInteractiveDramaServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideInteractiveDramaServiceProvider;
  }

  public static Provider getOkHttpClientProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideOkHttpClientProvider;
  }

  public static Provider getPlayServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.providePlayServiceProvider;
  }

  public static Provider getSearchServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideSearchServiceProvider;
  }

  public static Provider getSquareServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideSquareServiceProvider;
  }

  public static Provider getTeenServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideTeenServiceProvider;
  }

  public static Provider getTheaterServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideTheaterServiceProvider;
  }

  public static Provider getUserServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideUserServiceProvider;
  }

  public static Provider getWelfareServiceProvider(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideWelfareServiceProvider;
  }

  /**
   * Not cached: each call asks the module for a DAO again, although the database behind it is the
   * one cached instance.
   */
  public static WatchHistoryDao getWatchHistoryDao(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.watchHistoryDao();
  }

  private WatchHistoryDao watchHistoryDao() {
    // The first call creates the database through its provider; later calls reuse it.
    AppDatabase database = (AppDatabase) provideAppDatabaseProvider.get();
    WatchHistoryDao dao = DatabaseModule.INSTANCE.provideWatchHistoryDao(database);
    // Throws NullPointerException if the module returns null, so callers never receive a null DAO.
    Intrinsics.checkNotNull(dao);
    return dao;
  }

  /**
   * The integer is the only thing that tells these fourteen providers apart. Indexes 0 to 13 each
   * appear once, listed out of numeric order, so a new binding needs an unused index.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // DoubleCheck makes each provider compute its value once per component and return the same
    // object on every later get.
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 2));
    this.provideBaseRetrofitProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 1));
    this.provideAdConfigServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 0));
    this.provideCashOutServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 3));
    this.provideAppDatabaseProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 4));
    this.provideInteractiveDramaServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 5));
    this.provideApiServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 6));
    this.providePlayServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 7));
    this.provideSearchServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 8));
    this.provideSquareServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 9));
    this.provideTeenServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 10));
    this.provideTheaterServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 11));
    this.provideUserServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 12));
    this.provideWelfareServiceProvider = DoubleCheck.provider(new SingletonCSwitchingProvider(singletonCImpl, 13));
  }

  @Override
  public void injectMyApplication(MyApplication myApplication) {
  }

  /**
   * Returns an empty immutable set, so no value is contributed for this Hilt flag in this graph.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Every call returns a new builder bound to this singleton.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Like retainedComponentBuilder, returns a new builder on each call, bound to this singleton
    // only.
    return new ActivityRetainedAndServiceCBuilder(singletonCImpl);
  }
}
