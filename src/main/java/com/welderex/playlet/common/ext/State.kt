/*
 * Models a load's status as loading, success, or error with an optional message.
 */
package com.welderex.playlet.common.ext

sealed class State {
    object Loading : State()
    object Success : State()
    class Error(val errorMsg: String?) : State()

    val isLoading: Boolean get() = this is Loading
    val isError: Boolean get() = this is Error
}
