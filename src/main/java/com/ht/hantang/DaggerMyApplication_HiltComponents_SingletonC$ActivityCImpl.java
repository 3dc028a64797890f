/*
 * Serves as the activity-level component of a Dagger Hilt graph. It keeps the singleton and
 * activity-retained components it was created under, and hands them, plus itself, to the builders
 * it creates for fragment, view and ViewModel components. Its activity inject methods do no work.
 * For ViewModels it publishes the class names that have Hilt bindings. It pairs that name set with
 * a fresh ViewModel component builder inside the factory Hilt uses to create ViewModels for this
 * activity.
 */
package com.ht.hantang;

import android.app.Activity;

import collect.MapAccumulator;

import com.ht.hantang.view.AIVideoDetailsActivity;
import com.ht.hantang.view.AccountAndSafeActivity;
import com.ht.hantang.view.AdActivity;
import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.InputVerCodeActivity;
import com.ht.hantang.view.InteractiveDramaActivity;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.view.LogoutActivity;
import com.ht.hantang.view.MainActivity;
import com.ht.hantang.view.MineCommonListActivity;
import com.ht.hantang.view.MoreActivity;
import com.ht.hantang.view.MyMembersActivity;
import com.ht.hantang.view.MyOrderActivity;
import com.ht.hantang.view.PlayDetailsActivity;
import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.view.SettingActivity;
import com.ht.hantang.view.SettingCommonActivity;
import com.ht.hantang.view.WebActivity;
import com.ht.hantang.view.WebComposeActivity;
import com.ht.hantang.view.cashout.CashOutActivity;
import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.view.welvomex.WelvoMexActivity;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity;
import com.ht.hantang.viewmodel.AdConfigViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.CashOutViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.DatabaseViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.InteractiveDramaViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.MainViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.PlayViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.SearchViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.SquareViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.TeenViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.TheaterViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.UserViewModel_HiltModules$KeyModule;
import com.ht.hantang.viewmodel.WelfareViewModel_HiltModules$KeyModule;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

final class DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl extends MyApplication_HiltComponents$ActivityC {
  /**
   * The application-wide component, passed down unchanged to every child builder this class
   * creates.
   */
  private final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * The component that outlives recreation of the activity; ViewModel components are built from it
   * and the singleton only.
   */
  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self reference, so child builders can be handed this component in the same way as its parents.
   */
  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  // The extra int parameter only marks the constructor other classes may call.
  public DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam, int i) {
    this(singletonCImpl, activityRetainedCImpl, activityParam);
  }

  /**
   * Only stores the two parent components. This component creates no providers of its own, so
   * nothing is built at construction time.
   */
  private DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Like every inject override in this class, the body is empty, so calling it leaves the activity
   * unchanged. The activity reaches builders and the ViewModel factory through the other methods.
   */
  @Override
  public void injectAIVideoDetailsActivity(AIVideoDetailsActivity aIVideoDetailsActivity) {
  }

  @Override
  public void injectAccountAndSafeActivity(AccountAndSafeActivity accountAndSafeActivity) {
  }

  @Override
  public void injectAdActivity(AdActivity adActivity) {
  }

  @Override
  public void injectBindingPhoneActivity(BindingPhoneActivity bindingPhoneActivity) {
  }

  @Override
  public void injectCashOutActivity(CashOutActivity cashOutActivity) {
  }

  @Override
  public void injectCashOutDetailsActivity(CashOutDetailsActivity cashOutDetailsActivity) {
  }

  @Override
  public void injectInputVerCodeActivity(InputVerCodeActivity inputVerCodeActivity) {
  }

  @Override
  public void injectInteractiveDramaActivity(
      InteractiveDramaActivity interactiveDramaActivity) {
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
  }

  @Override
  public void injectLogoutActivity(LogoutActivity logoutActivity) {
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public void injectMineCommonListActivity(MineCommonListActivity mineCommonListActivity) {
  }

  @Override
  public void injectMoreActivity(MoreActivity moreActivity) {
  }

  @Override
  public void injectMyMembersActivity(MyMembersActivity myMembersActivity) {
  }

  @Override
  public void injectMyOrderActivity(MyOrderActivity myOrderActivity) {
  }

  @Override
  public void injectPlayDetailsActivity(PlayDetailsActivity playDetailsActivity) {
  }

  @Override
  public void injectSearchActivity(SearchActivity searchActivity) {
  }

  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
  }

  @Override
  public void injectSettingCommonActivity(SettingCommonActivity settingCommonActivity) {
  }

  /**
   * SplashActivity has no import, so it resolves to the class in this same package.
   */
  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
  }

  @Override
  public void injectWelvoMexActivity(WelvoMexActivity welvoMexActivity) {
  }

  @Override
  public void injectWelvoMexCloseActivity(WelvoMexCloseActivity welvoMexCloseActivity) {
  }

  @Override
  public void injectWelvoMexConfirmPwActivity(
      WelvoMexConfirmPwActivity welvoMexConfirmPwActivity) {
  }

  @Override
  public void injectWelvoMexDetailsActivity(WelvoMexDetailsActivity welvoMexDetailsActivity) {
  }

  @Override
  public void injectWelvoMexSetPwActivity(WelvoMexSetPwActivity welvoMexSetPwActivity) {
  }

  @Override
  public void injectWebActivity(WebActivity webActivity) {
  }

  @Override
  public void injectWebComposeActivity(WebComposeActivity webComposeActivity) {
  }

  /**
   * Returns a new builder on each call, carrying all three components so that a fragment component
   * can reach bindings at each of these scopes.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  /**
   * Views attached straight to an activity get the same three components, with no fragment between
   * them.
   */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new FragmentAndViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  /**
   * Fragments delegate here, so a fragment and its activity share one key set. The ViewModel
   * component builder passed in is new on each call and omits this activity component.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
  }

  /**
   * Every call rebuilds the map. The twelve names here must stay in step with the keys of
   * getHiltViewModelMap in the ViewModel component, or the two lookups will disagree.
   */
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Keys are class names; the wrapping map resolves them to classes.
    MapAccumulator builder = new MapAccumulator(0);
    // The Boolean for each entry comes from that ViewModel's key module; this class passes it
    // through without reading it.
    builder.put("com.ht.hantang.viewmodel.AdConfigViewModel", AdConfigViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.CashOutViewModel", CashOutViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.DatabaseViewModel", DatabaseViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.InteractiveDramaViewModel",
        InteractiveDramaViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.MainViewModel", MainViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.PlayViewModel", PlayViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.SearchViewModel", SearchViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.SquareViewModel", SquareViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.TeenViewModel", TeenViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.TheaterViewModel", TheaterViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.UserViewModel", UserViewModel_HiltModules$KeyModule.provide());
    builder.put("com.ht.hantang.viewmodel.WelfareViewModel", WelfareViewModel_HiltModules$KeyModule.provide());
    // An empty accumulator yields the shared empty map; otherwise the result is a read-only view,
    // so callers cannot add or remove keys.
    Map map = ((Map) builder.entries).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) builder.entries);
    // For example, a lookup for the PlayViewModel class matches the entry put above under its full
    // name.
    return LazyClassKeyMap.of(map);
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Unlike getHiltInternalFactoryFactory, this returns the builder alone: a new one on each
    // call, bound to the singleton and retained components.
    return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }
}
