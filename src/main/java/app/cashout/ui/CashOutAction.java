/*
 * Runs one of the cash-out screen's no-argument actions on a CashOutActivity, chosen by an index
 * fixed at construction, and always returns Unit. Indexes 0 and 1 open the details screen with
 * that value, and 2 and 3 close the unbind sheet. Index 4 starts an unbind task for the selected
 * account type, 8 selects account type 1, 10 submits a withdrawal, and 12 finishes the activity.
 * Any other index opens a web page. Several cases create new instances with other indexes to serve
 * as completion callbacks for view-model tasks, and those callbacks refresh the user data.
 */
package app.cashout.ui;

import androidx.compose.runtime.MutableIntState;

import com.ht.hantang.AppConstants;
import com.ht.hantang.view.WebActivity;
import com.ht.hantang.view.cashout.CashOutActivity;
import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.viewmodel.CashOutViewModel;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.entity.CashOutMenuBean;

import java.util.List;

import app.viewmodel.tasks.CashOutRequestTask;
import app.viewmodel.tasks.UnbindAlipayExecutor;
import app.viewmodel.tasks.UnbindWechatTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 按 index 分派提现页上的各个无参回调
 */
public final class CashOutAction implements Function0 {
  public final CashOutActivity activity;
  public final int index;
  public CashOutAction(CashOutActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }
  @Override
  public final Object invoke() {
    Object j = Unit.INSTANCE;
    int i = this.index;
    CashOutActivity t = this.activity;
    switch (i) {
      case 0:
        CashOutDetailsActivity.Companion.start(0, t);
        return j;
      case 1:
        CashOutDetailsActivity.Companion.start(1, t);
        return j;
      case 2:
        t.showUnbindSheet.setValue(false);
        return j;
      case 3:
        t.showUnbindSheet.setValue(false);
        return j;
      case 4:
        // Account type 0 unbinds WeChat and reports back through index 5, and any other type
        // unbinds Alipay through index 6. The sheet closes right after the launch, without waiting
        // for the task.
        if (t.selectedAccountType.getIntValue() == 0) {
          CashOutViewModel bm = t.getCashOutViewModel();
          Function0 callback5 = new CashOutAction(t, 5);
          BaseViewModel.launch(bm, bm, new UnbindWechatTask(bm, callback5, null));
        } else {
          CashOutViewModel bm = t.getCashOutViewModel();
          Function0 callback6 = new CashOutAction(t, 6);
          BaseViewModel.launch(bm, bm, new UnbindAlipayExecutor(bm, callback6, null));
        }
        t.showUnbindSheet.setValue(false);
        return j;
      case 5:
        t.getUserViewModel().refresh();
        return j;
      case 6:
        t.getUserViewModel().refresh();
        return j;
      case 7:
        t.getUserViewModel().refresh();
        return j;
      case 8:
        // The state is written only when the value differs, so an unchanged value is not set
        // again.
        if (t.selectedAccountType.getIntValue() != 1) {
          t.selectedAccountType.setIntValue(1);
        }
        return j;
      case 9:
        t.getUserViewModel().refresh();
        return j;
      case 10:
        t.getUserViewModel().refresh();
        List<CashOutMenuBean> menus = (List<CashOutMenuBean>) t.getCashOutViewModel().amount.liveData.getValue();
        if (menus != null) {
          // The amount list is indexed by retryCount rather than pageIndex. An index past the end
          // of the list makes get throw.
          MutableIntState index = t.retryCount;
          CashOutMenuBean menuBean = (CashOutMenuBean) menus.get(index.getIntValue());
          if (menuBean != null) {
            int cashOutId = menuBean.getId();
            CashOutViewModel bm = t.getCashOutViewModel();
            CashOutAction callback11 = new CashOutAction(t, 11);
            BaseViewModel.launch(bm, bm, new CashOutRequestTask(bm, cashOutId, callback11, null));
          }
        }
        return j;
      case 11:
        t.getUserViewModel().refresh();
        return j;
      case 12:
        t.finish();
        return j;
      default:
        WebActivity.Companion.open(t, AppConstants.welcomeCenterUrl, t.getString(2131755304));
        return j;
    }
  }
}
