/*
 * Serializes any object to JSON, reusing a Gson kept under a fixed cache key and creating it on
 * first use.
 */
package com.welderex.playlet.common.ext

import com.google.gson.Gson
import unnamed.CacheHolder

fun Any.toJson(): String = (CacheHolder.cache.computeIfAbsent("default_key") { Gson() } as Gson).toJson(this)
