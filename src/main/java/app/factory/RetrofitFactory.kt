package app.factory

import retrofit2.Retrofit

/** Builds a plain Retrofit (no envelope converter) on a given base URL, for services outside the app's API. */
interface RetrofitFactory {
    fun create(baseUrl: String): Retrofit
}
