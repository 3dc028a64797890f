package com.ht.hantang.viewmodel

import repository.CashOutRepository

import app.viewmodel.tasks.cashDetailsPageLoader
import app.viewmodel.tasks.coinDetailsPageLoader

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
}
