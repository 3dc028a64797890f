@file:JvmName("SearchHistory")

package history

import app.compose.ComposeHelpers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.playlet.common.base.BaseApplication

/**
 * The search keywords the user has searched, kept in the preferences `config_sp_name` under `history`,
 * newest first and each once (as the search page's history list keeps them: a new keyword goes to the
 * front, one already there keeps its place). Stored as a JSON array, since a string set keeps no order.
 */
object SearchHistoryStore {
    private const val KEY = "history"

    private fun preferences() = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0)

    @JvmStatic
    fun load(): List<String> = runCatching {
        Gson().fromJson<List<String>>(preferences().getString(KEY, null), object : TypeToken<List<String>>() {}.type)
    }.getOrNull() ?: emptyList()

    @JvmStatic
    fun save(keyword: String) {
        val keywords = load()
        if (keyword !in keywords) preferences().edit().putString(KEY, Gson().toJson(listOf(keyword) + keywords)).apply()
    }

    @JvmStatic
    fun clear() = preferences().edit().remove(KEY).apply()
}

fun saveSearchKeyword(keyword: String) = SearchHistoryStore.save(keyword)
