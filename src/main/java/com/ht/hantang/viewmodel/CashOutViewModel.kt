package com.ht.hantang.viewmodel

import repository.CashOutRepository

import app.viewmodel.tasks.CashDetailsPageLoader
import app.viewmodel.tasks.CoinDetailsPageLoader

import androidx.lifecycle.MutableLiveData

import com.welderex.playlet.common.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CashOutViewModel @Inject constructor(val cashOutRepository: CashOutRepository) :
    BaseViewModel() {
    //余额
    val amountState: MutableStateFlow<String?> = MutableStateFlow(null)

    //流水记录
    val recordsLiveData = MutableLiveData<String?>("")

    // 错误
    val errorState = MutableStateFlow<Throwable?>(null)

    //页码
    val pageState: MutableStateFlow<Int?> = MutableStateFlow(null)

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
        launch(CashDetailsPageLoader(this, type, 10, null))
    }

    /**
     * 加载金币消耗
     */
    fun loadCashOutDetails(type: Int) {
        // Loads coin details 10 per page, like loadCashOutRecords.
        launch(CoinDetailsPageLoader(this, type, 10, null))
    }
}
