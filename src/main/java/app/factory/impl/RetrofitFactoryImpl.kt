/*
 * Builds a Retrofit on the given base URL, with no converters added.
 */
package app.factory.impl

import app.factory.RetrofitFactory
import retrofit2.Retrofit

class RetrofitFactoryImpl : RetrofitFactory {
    override fun create(baseUrl: String): Retrofit = Retrofit.Builder().baseUrl(baseUrl).build()
}
