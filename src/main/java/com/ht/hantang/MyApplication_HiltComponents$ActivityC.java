/*
 * Declares the activity-scoped component that serves every activity in its supertype list. It
 * extends each activity's generated injector interface together with Hilt's activity entry points,
 * and redeclares each inject method as abstract. A concrete generated subclass supplies the
 * bodies.
 */
package com.ht.hantang;

import com.ht.hantang.view.AIVideoDetailsActivity;
import com.ht.hantang.view.AIVideoDetailsActivity_GeneratedInjector;
import com.ht.hantang.view.AccountAndSafeActivity;
import com.ht.hantang.view.AccountAndSafeActivity_GeneratedInjector;
import com.ht.hantang.view.AdActivity;
import com.ht.hantang.view.AdActivity_GeneratedInjector;
import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.BindingPhoneActivity_GeneratedInjector;
import com.ht.hantang.view.InputVerCodeActivity;
import com.ht.hantang.view.InputVerCodeActivity_GeneratedInjector;
import com.ht.hantang.view.InteractiveDramaActivity;
import com.ht.hantang.view.InteractiveDramaActivity_GeneratedInjector;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.view.LoginActivity_GeneratedInjector;
import com.ht.hantang.view.LogoutActivity;
import com.ht.hantang.view.LogoutActivity_GeneratedInjector;
import com.ht.hantang.view.MainActivity;
import com.ht.hantang.view.MainActivity_GeneratedInjector;
import com.ht.hantang.view.MineCommonListActivity;
import com.ht.hantang.view.MineCommonListActivity_GeneratedInjector;
import com.ht.hantang.view.MoreActivity;
import com.ht.hantang.view.MoreActivity_GeneratedInjector;
import com.ht.hantang.view.MyMembersActivity;
import com.ht.hantang.view.MyMembersActivity_GeneratedInjector;
import com.ht.hantang.view.MyOrderActivity;
import com.ht.hantang.view.MyOrderActivity_GeneratedInjector;
import com.ht.hantang.view.PlayDetailsActivity;
import com.ht.hantang.view.PlayDetailsActivity_GeneratedInjector;
import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.view.SearchActivity_GeneratedInjector;
import com.ht.hantang.view.SettingActivity;
import com.ht.hantang.view.SettingActivity_GeneratedInjector;
import com.ht.hantang.view.SettingCommonActivity;
import com.ht.hantang.view.SettingCommonActivity_GeneratedInjector;
import com.ht.hantang.view.WebActivity;
import com.ht.hantang.view.WebActivity_GeneratedInjector;
import com.ht.hantang.view.WebComposeActivity;
import com.ht.hantang.view.WebComposeActivity_GeneratedInjector;
import com.ht.hantang.view.cashout.CashOutActivity;
import com.ht.hantang.view.cashout.CashOutActivity_GeneratedInjector;
import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.view.cashout.CashOutDetailsActivity_GeneratedInjector;
import com.ht.hantang.view.welvomex.WelvoMexActivity;
import com.ht.hantang.view.welvomex.WelvoMexActivity_GeneratedInjector;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity_GeneratedInjector;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity_GeneratedInjector;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity_GeneratedInjector;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

@ActivityScoped
public abstract class MyApplication_HiltComponents$ActivityC implements SplashActivity_GeneratedInjector, AIVideoDetailsActivity_GeneratedInjector, AccountAndSafeActivity_GeneratedInjector, AdActivity_GeneratedInjector, BindingPhoneActivity_GeneratedInjector, InputVerCodeActivity_GeneratedInjector, InteractiveDramaActivity_GeneratedInjector, LoginActivity_GeneratedInjector, LogoutActivity_GeneratedInjector, MainActivity_GeneratedInjector, MineCommonListActivity_GeneratedInjector, MoreActivity_GeneratedInjector, MyMembersActivity_GeneratedInjector, MyOrderActivity_GeneratedInjector, PlayDetailsActivity_GeneratedInjector, SearchActivity_GeneratedInjector, SettingActivity_GeneratedInjector, SettingCommonActivity_GeneratedInjector, WebActivity_GeneratedInjector, WebComposeActivity_GeneratedInjector, CashOutActivity_GeneratedInjector, CashOutDetailsActivity_GeneratedInjector, WelvoMexActivity_GeneratedInjector, WelvoMexCloseActivity_GeneratedInjector, WelvoMexConfirmPwActivity_GeneratedInjector, WelvoMexDetailsActivity_GeneratedInjector, WelvoMexSetPwActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Injects the members of AIVideoDetailsActivity; the body comes from the generated subclass.
     */
    @Override
    public abstract void injectAIVideoDetailsActivity(AIVideoDetailsActivity activity);

    /**
     * Abstract override of the AccountAndSafeActivity injector, which the generated subclass
     * implements.
     */
    @Override
    public abstract void injectAccountAndSafeActivity(AccountAndSafeActivity activity);

    /**
     * Member injection for AdActivity, supplied by the concrete component.
     */
    @Override
    public abstract void injectAdActivity(AdActivity activity);

    /**
     * Injects BindingPhoneActivity; it is declared here and implemented in the generated subclass.
     */
    @Override
    public abstract void injectBindingPhoneActivity(BindingPhoneActivity activity);

    /**
     * Member injection for CashOutActivity from the cashout package.
     */
    @Override
    public abstract void injectCashOutActivity(CashOutActivity activity);

    /**
     * Injects CashOutDetailsActivity, which also comes from the cashout package.
     */
    @Override
    public abstract void injectCashOutDetailsActivity(CashOutDetailsActivity activity);

    /**
     * Injection entry for InputVerCodeActivity, with no body at this level.
     */
    @Override
    public abstract void injectInputVerCodeActivity(InputVerCodeActivity activity);

    /**
     * Injects the fields of InteractiveDramaActivity through the concrete component.
     */
    @Override
    public abstract void injectInteractiveDramaActivity(InteractiveDramaActivity activity);

    /**
     * Member injection for LoginActivity, declared abstract for the generated subclass.
     */
    @Override
    public abstract void injectLoginActivity(LoginActivity activity);

    /**
     * Injects LogoutActivity; the implementation lives in the concrete component.
     */
    @Override
    public abstract void injectLogoutActivity(LogoutActivity activity);

    /**
     * Member injection for MainActivity through this activity-scoped component.
     */
    @Override
    public abstract void injectMainActivity(MainActivity activity);

    /**
     * Injects MineCommonListActivity; the concrete subclass provides the body.
     */
    @Override
    public abstract void injectMineCommonListActivity(MineCommonListActivity activity);

    /**
     * Member injection for MoreActivity, redeclared from its injector interface.
     */
    @Override
    public abstract void injectMoreActivity(MoreActivity activity);

    /**
     * Injects MyMembersActivity through the generated component implementation.
     */
    @Override
    public abstract void injectMyMembersActivity(MyMembersActivity activity);

    /**
     * Member injection for MyOrderActivity, abstract at this level.
     */
    @Override
    public abstract void injectMyOrderActivity(MyOrderActivity activity);

    /**
     * Injects PlayDetailsActivity; the generated subclass supplies the work.
     */
    @Override
    public abstract void injectPlayDetailsActivity(PlayDetailsActivity activity);

    /**
     * Member injection for SearchActivity, implemented by the concrete component.
     */
    @Override
    public abstract void injectSearchActivity(SearchActivity activity);

    /**
     * Injects SettingActivity, redeclared from SettingActivity_GeneratedInjector.
     */
    @Override
    public abstract void injectSettingActivity(SettingActivity activity);

    /**
     * Member injection for SettingCommonActivity, with no body in this class.
     */
    @Override
    public abstract void injectSettingCommonActivity(SettingCommonActivity activity);

    /**
     * Injects SplashActivity, whose injector interface lives in this package rather than in the
     * view package.
     */
    @Override
    public abstract void injectSplashActivity(SplashActivity activity);

    /**
     * Member injection for WelvoMexActivity from the welvomex package.
     */
    @Override
    public abstract void injectWelvoMexActivity(WelvoMexActivity activity);

    /**
     * Injects WelvoMexCloseActivity, with the body supplied by the generated subclass.
     */
    @Override
    public abstract void injectWelvoMexCloseActivity(WelvoMexCloseActivity activity);

    /**
     * Member injection for WelvoMexConfirmPwActivity, abstract at this level.
     */
    @Override
    public abstract void injectWelvoMexConfirmPwActivity(WelvoMexConfirmPwActivity activity);

    /**
     * Injects WelvoMexDetailsActivity through the concrete component.
     */
    @Override
    public abstract void injectWelvoMexDetailsActivity(WelvoMexDetailsActivity activity);

    /**
     * Member injection for WelvoMexSetPwActivity, implemented in the generated subclass.
     */
    @Override
    public abstract void injectWelvoMexSetPwActivity(WelvoMexSetPwActivity activity);

    /**
     * Injects WebActivity, redeclared from WebActivity_GeneratedInjector.
     */
    @Override
    public abstract void injectWebActivity(WebActivity activity);

    /**
     * Member injection for WebComposeActivity, which the concrete component provides.
     */
    @Override
    public abstract void injectWebComposeActivity(WebComposeActivity activity);
}
