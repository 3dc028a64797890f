/*
 * Builds the app's networking objects for Hilt's singleton component and turns service interfaces
 * into Retrofit implementations. Calls chain in one direction: provideOkHttpClient yields the
 * client, and provideBaseRetrofit wraps it with the base URL, a Gson converter and a call adapter
 * that routes errors to ApiErrorHandler. Each service method then hands that Retrofit to create.
 * Every service therefore shares one base URL, header interceptor and error handling.
 * provideRetrofitFactory stands apart and constructs RetrofitFactoryImpl on its own.
 */
package com.welderex.playlet.network.module

import app.factory.RetrofitFactory
import app.factory.impl.RetrofitFactoryImpl
import app.interceptor.HeaderInterceptor
import com.ht.hantang.R
import com.welderex.playlet.common.base.BaseApplication
import com.google.gson.Gson
import com.welderex.playlet.network.IService.AdConfigService
import com.welderex.playlet.network.IService.ApiService
import com.welderex.playlet.network.IService.CashOutService
import com.welderex.playlet.network.IService.InteractiveDramaService
import com.welderex.playlet.network.IService.PlayService
import com.welderex.playlet.network.IService.SearchService
import com.welderex.playlet.network.IService.SquareService
import com.welderex.playlet.network.IService.TeenService
import com.welderex.playlet.network.IService.TheaterService
import com.welderex.playlet.network.IService.UserService
import com.welderex.playlet.network.IService.WelfareService
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import unnamed.ApiErrorHandler
import unnamed.GsonConverterFactory
import unnamed.NetworkResponseCallAdapterFactory

/**
 * <p>网络相关依赖</p>
 *
 */
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * 提供 OkHttpClient 实例
     * @return OkHttpClient 对象
     */
    fun provideOkHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // HeaderInterceptor is attached as an application interceptor, so every request from this
        // client passes through it.
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    /**
     * 提供 Retrofit 基础实例
     * @param okHttpClient OkHttpClient 对象
     * @return Retrofit 实例
     */
    fun provideBaseRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // baseUrl() is read once here, so a later change to the system property affects only
        // Retrofits built afterwards. Retrofit's builder throws IllegalArgumentException if the
        // URL's path does not end in a slash. Without the property, the application context must
        // already be available.
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory(Gson()))
            .addCallAdapterFactory(NetworkResponseCallAdapterFactory(ApiErrorHandler()))
            .build()
    }
    /** The backend's base URL: the system property `hantang.baseUrl` when set, else the string resource `base_url`. */
    fun baseUrl(): String =
        System.getProperty("hantang.baseUrl") ?: BaseApplication.getContext().getString(R.string.base_url)

    fun provideRetrofitFactory(okHttpClient: OkHttpClient): RetrofitFactory {
        return RetrofitFactoryImpl()
    }
    /**
     * Each create call returns a new proxy that turns annotated interface methods into HTTP calls.
     * Retrofit parses a method's annotations on its first invocation, so a malformed declaration
     * fails then rather than here.
     */
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }
    fun provideCashOutService(retrofit: Retrofit): CashOutService {
        return retrofit.create(CashOutService::class.java)
    }
    fun providePlayService(retrofit: Retrofit): PlayService {
        return retrofit.create(PlayService::class.java)
    }
    fun provideSearchService(retrofit: Retrofit): SearchService {
        return retrofit.create(SearchService::class.java)
    }
    fun provideSquareService(retrofit: Retrofit): SquareService {
        return retrofit.create(SquareService::class.java)
    }
    fun provideTheaterService(retrofit: Retrofit): TheaterService {
        return retrofit.create(TheaterService::class.java)
    }
    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }
    fun provideWelfareService(retrofit: Retrofit): WelfareService {
        return retrofit.create(WelfareService::class.java)
    }
    fun provideTeenService(retrofit: Retrofit): TeenService {
        return retrofit.create(TeenService::class.java)
    }
    fun provideAdConfigService(retrofit: Retrofit): AdConfigService {
        return retrofit.create(AdConfigService::class.java)
    }
    /**
     * This follows the same pattern as the services above: the service inherits the client,
     * converter and error adapter of whichever Retrofit is passed in.
     */
    fun provideInteractiveDramaService(retrofit: Retrofit): InteractiveDramaService {
        return retrofit.create(InteractiveDramaService::class.java)
    }
}
