/*
 * Sorts the list in place by a selected key, using insertion sort.
 */
package com.welderex.playlet.common.ext

fun <T, Key : Comparable<Key>> MutableList<T>.insertionSortBy(selector: (T) -> Key) {
    for (i in 1 until size) {
        val key = this[i]
        var j = i - 1
        val keyValue = selector(key)
        // Strict > leaves equal keys in their order, so the sort is stable.
        while (j >= 0 && selector(this[j]) > keyValue) {
            this[j + 1] = this[j]
            j--
        }
        this[j + 1] = key
    }
}
