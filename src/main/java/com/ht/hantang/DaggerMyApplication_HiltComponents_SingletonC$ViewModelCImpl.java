/*
 * Acts as the ViewModel-level component: it maps twelve ViewModel class names to providers and
 * builds the repositories those ViewModels depend on. A new repository is made on each request,
 * wrapped around a service taken from the singleton component's cached providers, so many
 * repositories can share one service object. The providers are assigned in the constructor, before
 * getHiltViewModelMap can be called. The map keys must match the name list the activity component
 * publishes.
 */
package com.ht.hantang;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import collect.MapAccumulator;

import com.welderex.playlet.network.IService.AdConfigService;
import com.welderex.playlet.network.IService.ApiService;
import com.welderex.playlet.network.IService.CashOutService;
import com.welderex.playlet.network.IService.InteractiveDramaService;
import com.welderex.playlet.network.IService.PlayService;
import com.welderex.playlet.network.IService.SearchService;
import com.welderex.playlet.network.IService.SquareService;
import com.welderex.playlet.network.IService.TeenService;
import com.welderex.playlet.network.IService.TheaterService;
import com.welderex.playlet.network.IService.UserService;
import com.welderex.playlet.network.IService.WelfareService;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import repository.AdConfigRepository;
import repository.CashOutRepository;
import repository.InteractiveDramaRepository;
import repository.MainRepository;
import repository.PlayRepository;
import repository.SearchRepository;
import repository.SquareRepository;
import repository.TeenRepository;
import repository.TheaterRepository;
import repository.UserRepository;
import repository.WelfareRepository;

final class DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl extends MyApplication_HiltComponents$ViewModelC {
  /**
   * Supplies the service providers used by every repository method below.
   */
  private final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  /**
   * Twelve ViewModel providers, each assigned once in initialize and not wrapped in DoubleCheck,
   * so this class adds no caching of its own.
   */
  private Provider adConfigViewModelProvider;

  private Provider cashOutViewModelProvider;

  private Provider databaseViewModelProvider;

  private Provider interactiveDramaViewModelProvider;

  private Provider mainViewModelProvider;

  private Provider playViewModelProvider;

  private Provider searchViewModelProvider;

  private Provider squareViewModelProvider;

  private Provider teenViewModelProvider;

  private Provider theaterViewModelProvider;

  private Provider userViewModelProvider;

  private Provider welfareViewModelProvider;

  // The extra int parameter only marks the constructor other classes may call.
  public DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam, int i) {
    this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);
  }

  private DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

    // Fills the provider fields; without this call, getHiltViewModelMap would put null providers
    // into the map.
    initialize(savedStateHandleParam, viewModelLifecycleParam);
  }

  /**
   * These package-visible static accessors let other classes in the package reach the private
   * repository methods below.
   */
  public static AdConfigRepository getAdConfigRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.adConfigRepository();
  }

  public static CashOutRepository getCashOutRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.cashOutRepository();
  }

  public static InteractiveDramaRepository getInteractiveDramaRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.interactiveDramaRepository();
  }

  public static MainRepository getMainRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.mainRepository();
  }

  public static PlayRepository getPlayRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.playRepository();
  }

  public static SearchRepository getSearchRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.searchRepository();
  }

  public static SquareRepository getSquareRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.squareRepository();
  }

  public static TeenRepository getTeenRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.teenRepository();
  }

  public static TheaterRepository getTheaterRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.theaterRepository();
  }

  public static UserRepository getUserRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.userRepository();
  }

  public static WelfareRepository getWelfareRepository(
      DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.welfareRepository();
  }

  /**
   * Each call makes a new repository. The service comes from a cached singleton provider, so it is
   * the same object every time, and the cast is needed because the provider is raw.
   */
  private AdConfigRepository adConfigRepository() {
    return new AdConfigRepository((AdConfigService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getAdConfigServiceProvider(singletonCImpl).get());
  }

  private CashOutRepository cashOutRepository() {
    return new CashOutRepository((CashOutService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getCashOutServiceProvider(singletonCImpl).get());
  }

  private InteractiveDramaRepository interactiveDramaRepository() {
    return new InteractiveDramaRepository((InteractiveDramaService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getInteractiveDramaServiceProvider(singletonCImpl).get());
  }

  private MainRepository mainRepository() {
    // MainRepository takes the general ApiService, not a service named after it.
    return new MainRepository((ApiService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getApiServiceProvider(singletonCImpl).get());
  }

  private PlayRepository playRepository() {
    // Worked example: two calls here give two PlayRepository objects, both wrapping the one
    // PlayService built on the first get.
    return new PlayRepository((PlayService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getPlayServiceProvider(singletonCImpl).get());
  }

  private SearchRepository searchRepository() {
    return new SearchRepository((SearchService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getSearchServiceProvider(singletonCImpl).get());
  }

  private SquareRepository squareRepository() {
    return new SquareRepository((SquareService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getSquareServiceProvider(singletonCImpl).get());
  }

  private TeenRepository teenRepository() {
    return new TeenRepository((TeenService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getTeenServiceProvider(singletonCImpl).get());
  }

  private TheaterRepository theaterRepository() {
    return new TheaterRepository((TheaterService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getTheaterServiceProvider(singletonCImpl).get());
  }

  private UserRepository userRepository() {
    return new UserRepository((UserService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getUserServiceProvider(singletonCImpl).get());
  }

  private WelfareRepository welfareRepository() {
    return new WelfareRepository((WelfareService) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getWelfareServiceProvider(singletonCImpl).get());
  }

  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // Each index from 0 to 11 appears once. The index is the only thing separating these
    // providers, so a new ViewModel needs the next unused one.
    this.adConfigViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 0);
    this.cashOutViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 1);
    this.databaseViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 2);
    this.interactiveDramaViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 3);
    this.mainViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 4);
    this.playViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 5);
    this.searchViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 6);
    this.squareViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 7);
    this.teenViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 8);
    this.theaterViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 9);
    this.userViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 10);
    this.welfareViewModelProvider = new ViewModelCSwitchingProvider(singletonCImpl, viewModelCImpl, 11);
  }

  /**
   * Rebuilt on every call. The keys are full class names that are resolved lazily, and they must
   * stay in step with getViewModelKeys in the activity component.
   */
  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    MapAccumulator builder = new MapAccumulator(0);
    builder.put("com.ht.hantang.viewmodel.AdConfigViewModel", adConfigViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.CashOutViewModel", cashOutViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.DatabaseViewModel", databaseViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.InteractiveDramaViewModel", interactiveDramaViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.MainViewModel", mainViewModelProvider);
    // For example, a request for PlayViewModel returns playViewModelProvider, the provider made
    // with index 5.
    builder.put("com.ht.hantang.viewmodel.PlayViewModel", playViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.SearchViewModel", searchViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.SquareViewModel", squareViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.TeenViewModel", teenViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.TheaterViewModel", theaterViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.UserViewModel", userViewModelProvider);
    builder.put("com.ht.hantang.viewmodel.WelfareViewModel", welfareViewModelProvider);
    // A read-only view over the accumulated entries; an empty accumulator gives the shared empty
    // map instead.
    Map map = ((Map) builder.entries).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) builder.entries);
    return LazyClassKeyMap.of(map);
  }

  /**
   * No assisted-factory entries are bound, so every call returns an empty immutable map.
   */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.<Class<?>, Object>emptyMap();
  }
}
