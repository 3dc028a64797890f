package com.ht.hantang.viewmodel

import repository.CashOutRepository

import app.viewmodel.tasks.cashDetailsPageLoader
import app.viewmodel.tasks.coinDetailsPageLoader
import app.viewmodel.tasks.CashOutAction
import app.viewmodel.tasks.UnbindWechatTask
import app.viewmodel.tasks.unbindAlipayExecutor
import app.viewmodel.tasks.withdrawalAlipayLoader
import androidx.compose.runtime.MutableState
import com.welderex.playlet.common.entity.PageBean
import kotlinx.coroutines.flow.StateFlow
import app.ui.main.ClarityOrPageAction

import androidx.lifecycle.MutableLiveData

import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.CashOutDetailsListBean
import com.welderex.playlet.common.entity.CashOutMenuBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CashOutViewModel @Inject constructor(val cashOutRepository: CashOutRepository) :
    BaseViewModel() {
    /** The name the tasks read it under. */
    val repository get() = cashOutRepository

    //余额
    val amountState: MutableStateFlow<List<CashOutMenuBean?>?> = MutableStateFlow(null)

    //流水记录
    val recordsLiveData = MutableLiveData<String?>("")

    // 错误
    val errorState = MutableStateFlow<BaseListBean<CashOutDetailsListBean?>?>(null)

    //页码
    val pageState: MutableStateFlow<BaseListBean<CashOutDetailsListBean?>?> = MutableStateFlow(null)

    val amount = amountState.asStateFlow()

    //激活状态
    val status = MutableStateFlow<String?>(null).asStateFlow()
    val records = recordsLiveData
    val error = errorState.asStateFlow()

    val page = pageState.asStateFlow()

    /**
     * 加载提现消耗
     */
    fun loadCashOutRecords(type: Int) {
        // Loads cash-out records 10 per page.
        launch({ cashDetailsPageLoader(this@CashOutViewModel, type, 10) })
    }

    /**
     * 加载金币消耗
     */
    fun loadCashOutDetails(type: Int) {
        // Loads coin details 10 per page, like loadCashOutRecords.
        launch({ coinDetailsPageLoader(this@CashOutViewModel, type, 10) })
    }

    /** 提现档位: the cash-out screen's lists by account type (0 WeChat, 1 Alipay); only Alipay's is loaded. */
    val wxPriceList: StateFlow<List<CashOutMenuBean>?> = MutableStateFlow<List<CashOutMenuBean>?>(null).asStateFlow()
    @Suppress("UNCHECKED_CAST")
    val aliPriceList get() = amount as StateFlow<List<CashOutMenuBean>?>

    /** 加载支付宝提现档位 */
    fun updateWithdrawalPrice() {
        launch({ withdrawalAlipayLoader(this@CashOutViewModel) })
    }

    /** 提现: the tier [price] to the account of [type] (0 WeChat, 1 Alipay); the server checks the balance. */
    fun withdraw(type: Int, price: CashOutMenuBean) {
        launch({ if (type == 0) repository.api.cashOutOfWechat(price.id) else CashOutAction(this@CashOutViewModel, price.id) {} })
    }

    /** 解除绑定: the account of [type] (0 WeChat, 1 Alipay). */
    fun unbindAccount(type: Int) {
        launch({ if (type == 0) UnbindWechatTask {} else unbindAlipayExecutor(this@CashOutViewModel) {} })
    }

    /** The details list of [tab] (0 coins, 1 cash) from its first page. */
    fun refresh(tab: Int) = if (tab == 0) loadCashOutDetails(1) else loadCashOutRecords(1)

    /** The page after [page] of [tab]'s list (ClarityOrPageAction's cash-out mode); [loading] is cleared. */
    fun loadMore(tab: Int, page: MutableState<PageBean>, loading: MutableState<Boolean>) {
        ClarityOrPageAction(tab, this, page, loading).invoke()
    }
}
