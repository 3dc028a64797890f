package com.welderex.playlet.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welderex.playlet.common.ext.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val state = MutableLiveData<State>().apply { value = State.Loading }

    fun BaseViewModel.launch(
        block: suspend CoroutineScope.() -> Unit,
        errorCallback: suspend (Throwable) -> Unit = {},
        completeCallback: suspend () -> Unit = {},
    ) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                errorCallback(e)
            } finally {
                completeCallback()
            }
        }
    }

    companion object {
        /**
         * `BaseViewModel.launch(viewModel, viewModel, block)`, the form screens call `launch` in (from
         * Java, or Kotlin outside the view model): runs block in the view model's scope.
         */
        @JvmStatic
        fun launch(viewModel: BaseViewModel, receiver: BaseViewModel, block: suspend CoroutineScope.() -> Unit) =
            with(viewModel) { receiver.launch(block) }
    }
}
