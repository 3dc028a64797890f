package com.ht.hantang.viewmodel

import repository.TeenRepository

import app.viewmodel.tasks.CloseTeenRequest
import app.viewmodel.tasks.OpenTeenRequest

import com.welderex.playlet.common.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class TeenViewModel @Inject constructor(val teenRepository: TeenRepository) : BaseViewModel() {
    /** The name the tasks read it under. */
    val repository get() = teenRepository

    /** Turns teen mode on with [passcode] (/teen/open); [onSuccess] runs when the server took it. */
    fun openWelvoMex(passcode: String, onSuccess: () -> Unit) = launch({ OpenTeenRequest(this@TeenViewModel, passcode, onSuccess).send() })

    /** Turns teen mode off when [passcode] is the one set (/teen/close); [onSuccess] runs then. */
    fun closeWelvoMex(passcode: String, onSuccess: () -> Unit) = launch({ CloseTeenRequest(this@TeenViewModel, passcode, onSuccess).send() })
}
