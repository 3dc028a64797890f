/*
 * Wraps a network call's result as data, a business error code, or another failure with its
 * throwable.
 */
package com.welderex.playlet.network

import com.welderex.playlet.common.entity.ResponseBean

sealed class NetworkResponse<out T> {
    data class Success<out T>(val data: T) : NetworkResponse<T>()
    /**
     * Typing this as NetworkResponse<Nothing> lets it stand for any NetworkResponse<T> through
     * covariance.
     */
    data class BizError(val errorCode: Int = 0, val errorMsg: String = "") : NetworkResponse<Nothing>()
    data class OtherError(val code: Int = -1, val throwable: Throwable, val responseBean: ResponseBean) : NetworkResponse<Nothing>()
}
