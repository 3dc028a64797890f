/*
 * Closure over the per-account menu lists, the user info and the cash-out activity; the
 * constructor that builds it fixes its kind. Kind 0 returns true when the user already withdrew
 * today or when the chosen tier's price exceeds the cash balance. Kind 1 rechecks the balance and
 * then takes one of three paths: it checks WeChat login state, checks Alipay login state when
 * Alipay is not bound, or submits a withdrawal and sends a click_cash_out event on the IO
 * application scope.
 */
package app.cashout.ui;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;

import com.ht.hantang.view.cashout.CashOutActivity;
import com.ht.hantang.viewmodel.CashOutViewModel;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.entity.CashOutMenuBean;
import com.welderex.playlet.common.entity.UserInfo;
import com.welderex.playlet.common.ext.StringExtensionKt;

import java.util.List;
import java.util.Map;

import ads.CashOutCallback;
import app.coroutine.CoroutineExt;
import unnamed.DispatchLambda;
import app.playback.EpisodeTracker;
import app.tracking.AnalyticsEvent;
import app.tracking.AppScopeHolder;
import app.tracking.EventCallbackBlock;
import app.tracking.EventConfig;
import app.tracking.TrackPageViewBlock;
import app.tracking.TrackingContext;
import app.util.Utils;
import app.viewmodel.tasks.AlipayLoginStateFetch;
import app.viewmodel.tasks.CashOutRequestTask;
import app.viewmodel.tasks.WechatLoginStateFetch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * kind 0：判断提现按钮是否不可用；kind 1：处理提现点击
 */
public final class CashOutClickAction implements Function0 {
  public final CashOutActivity activity;
  public final List menus;
  public final UserInfo userInfo;
  public final int kind;

  /**
   * The argument order alone picks the kind: (UserInfo, List, activity) gives kind 0.
   */
  public CashOutClickAction(UserInfo b, List a, CashOutActivity t) {
    this.kind = 0;
    this.menus = a;
    this.activity = t;
    this.userInfo = b;
  }

  /**
   * The order (List, activity, UserInfo) gives kind 1.
   */
  public CashOutClickAction(List a, CashOutActivity t, UserInfo b) {
    this.kind = 1;
    this.userInfo = b;
    this.menus = a;
    this.activity = t;
  }

  @Override
  public final Object invoke() {
    int k = this.kind;
    UserInfo b = this.userInfo;
    List a = this.menus;
    CashOutActivity t = this.activity;

    switch (k) {
      case 0: {
        // The amount stays 0 when no tier is found, so any non-negative balance then yields false.
        float amount = 0.0F;
        if (b.getWithdrawnToday()) {
          return Boolean.valueOf(true);
        }
        if (a != null) {
          // The outer list is indexed by account type and gives that type's tier list.
          List<CashOutMenuBean> menus = (List<CashOutMenuBean>) a.get(t.selectedAccountType.getIntValue());
          if (menus != null) {
            MutableIntState state = t.pageIndex;
            // Type 0 reads its selected tier from pageIndex, and any other type reads it from
            // retryCount. For example, type 1 with retryCount 2 takes the third tier's price.
            if (t.selectedAccountType.getIntValue() != 0) {
              state = t.retryCount;
            }
            CashOutMenuBean amountBean = (CashOutMenuBean) menus.get(state.getIntValue());
            if (amountBean != null) {
              amount = amountBean.getPrice();
            }
          }
        }
        // A price of 10.0 with a balance of 9.5 gives true, and equal values give false.
        return Boolean.valueOf(amount > b.getCashBalance());
      }

      default: {
        float amount = 0.0F;
        if (a != null) {
          List<CashOutMenuBean> menus = (List<CashOutMenuBean>) a.get(t.selectedAccountType.getIntValue());
          if (menus != null) {
            MutableIntState state = t.pageIndex;
            if (t.selectedAccountType.getIntValue() != 0) {
              state = t.retryCount;
            }
            CashOutMenuBean amountBean = (CashOutMenuBean) menus.get(state.getIntValue());
            if (amountBean != null) {
              amount = amountBean.getPrice();
            }
          }
        }
        // This is the same tier lookup as kind 0. A price that is too high only shows a toast and
        // stops.
        if (amount > b.getCashBalance()) {
          StringExtensionKt.showToast("余额少于提现档位");
          return Unit.INSTANCE;
        }
        // The WeChat path only fetches login state and hands the result to a DispatchLambda; no
        // withdrawal request is made here.
        if (t.selectedAccountType.getIntValue() == 0) {
          CashOutViewModel bm = t.getCashOutViewModel();
          DispatchLambda callback = new DispatchLambda(1, bm, t);
          BaseViewModel.launch(bm, bm, new WechatLoginStateFetch(bm, callback, null));
          return Unit.INSTANCE;
        }
        // For unbound Alipay, the login-state fetch gets a CashOutCallback carrying a
        // CashOutAction with index 10, which refreshes the user and submits the withdrawal.
        if (!b.getAlipayBound()) {
          CashOutViewModel bm = t.getCashOutViewModel();
          Function0 callback10 = new CashOutAction(t, 10);
          CashOutCallback callback = new CashOutCallback(0, t, bm, callback10);
          BaseViewModel.launch(bm, bm, new AlipayLoginStateFetch(bm, callback, null));
          return Unit.INSTANCE;
        }
        // Bound Alipay submits directly, taking the tier id from the view model's amount list at
        // retryCount.
        List<CashOutMenuBean> menus = (List<CashOutMenuBean>) t.getCashOutViewModel().amount.liveData.getValue();
        if (menus != null) {
          MutableIntState retryCount = t.retryCount;
          CashOutMenuBean amountBean = (CashOutMenuBean) menus.get(retryCount.getIntValue());
          if (amountBean != null) {
            int cashOutId = amountBean.getId();
            CashOutViewModel bm = t.getCashOutViewModel();
            Function0 callback9 = new CashOutAction(t, 9);
            BaseViewModel.launch(bm, bm, new CashOutRequestTask(bm, cashOutId, callback9, null));
            String nickname = b.getWithdrawalAlipayNickname();
            List<CashOutMenuBean> menus2 = (List<CashOutMenuBean>) t.getCashOutViewModel().amount.liveData.getValue();
            // The price is looked up again for the event. If it is missing, String.valueOf turns
            // the null into "null".
            Float price = null;
            if (menus2 != null) {
              CashOutMenuBean amountBean2 = (CashOutMenuBean) menus2.get(retryCount.getIntValue());
              if (amountBean2 != null) {
                price = amountBean2.getPrice();
              }
            }
            String amountStr = String.valueOf(price);
            Map params = EpisodeTracker.buildCommonParams();
            params.put("nick_name", nickname);
            params.put("price", amountStr);
            params.put("channel", "alipay");
            // The user token comes from config_sp_name. A missing preferences object or key
            // becomes an empty string.
            SharedPreferences sp = Utils.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
            String token;
            if (sp != null) {
              token = sp.getString("user_token", "");
            } else {
              token = null;
            }
            String userToken = token != null ? token : "";
            AnalyticsEvent event = new AnalyticsEvent(userToken, "click_cash_out", params, null);
            EventCallbackBlock callback15 = new EventCallbackBlock(0, null);
            EventConfig config = new EventConfig(2, null);
            CoroutineScope coroutineScope = AppScopeHolder.ioApplicationScope;
            // The IO scope must be initialised before a tracked click. Otherwise an
            // uninitialised-property exception is thrown.
            if (coroutineScope == null) {
              Intrinsics.throwUninitializedPropertyAccessException("ioApplicationScope");
              throw null;
            }
            CoroutineExt.launch(coroutineScope, TrackingContext.context, null,
                    new TrackPageViewBlock(event, callback15, config, null), 2);
            return Unit.INSTANCE;
          }
        }
        return Unit.INSTANCE;
      }
    }
  }
}
