/*
 * Serves the singleton component's network and database bindings through one Provider class whose
 * get() switches on an id. Case 2 builds the OkHttpClient from nothing. Case 1 builds the base
 * Retrofit from the client that the component's getOkHttpClientProvider returns. Each service case
 * builds its interface from the Retrofit that getBaseRetrofitProvider returns, so one get() for a
 * service walks that chain through the component. Case 4 stands apart and opens the Room database
 * from the application context. The component held in singletonComponent is the only state the
 * cases share.
 */
package com.ht.hantang;

import android.content.Context;

import app.playback.EpisodeTracker;
import com.ht.hantang.Room.entity.DatabaseModule;
import com.ht.hantang.Room.entity.database.AppDatabase;
import com.welderex.playlet.network.IService.AdConfigService;
import com.welderex.playlet.network.IService.ApiService;
import com.welderex.playlet.network.IService.CashOutService;
import com.welderex.playlet.network.IService.InteractiveDramaService;
import com.welderex.playlet.network.IService.PlayService;
import com.welderex.playlet.network.IService.SearchService;
import com.welderex.playlet.network.IService.SquareService;
import com.welderex.playlet.network.IService.TeenService;
import com.welderex.playlet.network.IService.TheaterService;
import com.welderex.playlet.network.IService.UserService;
import com.welderex.playlet.network.IService.WelfareService;
import com.welderex.playlet.network.module.NetworkModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Resolves one binding chosen by switchingProvider_id, which is fixed at construction. Ids 0 to 13
 * are valid, and any other value throws AssertionError from get(). Renumbering cases changes which
 * binding an existing id yields.
 */
public final class SingletonCSwitchingProvider implements Provider {
    /**
     * Every case except 2 reads from this component, either through its Retrofit or OkHttpClient
     * provider accessors or, in case 4, through its ApplicationContextModule.
     */
    public final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    /**
     * The id is not checked here; an id outside 0 to 13 is only noticed when get() reaches the
     * default branch.
     */
    public final int switchingProvider_id;

    public SingletonCSwitchingProvider(final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent, final int id) {
        this.singletonComponent = singletonComponent;
        this.switchingProvider_id = id;
    }

    /**
     * Returns the binding as Object, so the caller casts it to the type the id stands for. For
     * example, a provider built with id 6 yields an ApiService, and one built with id 4 yields an
     * AppDatabase.
     */
    @Override
    public Object get() {
        // This method keeps no instance itself. Each call invokes the module method again.
        switch(this.switchingProvider_id) {
            // Cases 0, 3 and 5 to 13 are the eleven service bindings. Each one calls the Retrofit
            // provider's get() again, so resolving eleven services means eleven calls to it.
            case 0: {
                // Every Retrofit-backed service takes its Retrofit from getBaseRetrofitProvider.
                // Case 1 builds that Retrofit from the OkHttpClient provider.
                AdConfigService service = NetworkModule.INSTANCE.provideAdConfigService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                // As in every case here, the result passes through checkNotNullReturn before it is
                // returned.
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 1: {
                // The compiler cannot check this cast: if the client provider returned another
                // type, this line would throw ClassCastException instead of building a Retrofit.
                Retrofit retrofit = NetworkModule.INSTANCE.provideBaseRetrofit((OkHttpClient) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getOkHttpClientProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(retrofit);
                return retrofit;
            }
            case 2: {
                // This is the only case with no dependency; NetworkModule builds the client alone.
                OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient();
                EpisodeTracker.checkNotNullReturn(client);
                return client;
            }
            // Cases 3 and 5 to 13 repeat the shape of case 0; only the NetworkModule method and
            // the returned interface differ.
            case 3: {
                CashOutService service = NetworkModule.INSTANCE.provideCashOutService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 4: {
                // The database is built from the application context held by the singleton
                // component's ApplicationContextModule, not from an activity.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(this.singletonComponent));
                // This is the only case that uses DatabaseModule rather than NetworkModule, and
                // the only one that needs the application context.
                AppDatabase database = DatabaseModule.INSTANCE.provideAppDatabase(context);
                EpisodeTracker.checkNotNullReturn(database);
                return database;
            }
            case 5: {
                InteractiveDramaService service = NetworkModule.INSTANCE.provideInteractiveDramaService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 6: {
                ApiService service = NetworkModule.INSTANCE.provideApiService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 7: {
                PlayService service = NetworkModule.INSTANCE.providePlayService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 8: {
                SearchService service = NetworkModule.INSTANCE.provideSearchService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 9: {
                SquareService service = NetworkModule.INSTANCE.provideSquareService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 10: {
                TeenService service = NetworkModule.INSTANCE.provideTeenService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 11: {
                TheaterService service = NetworkModule.INSTANCE.provideTheaterService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 12: {
                UserService service = NetworkModule.INSTANCE.provideUserService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            case 13: {
                // Case 13 is the highest id; a binding appended after it would take id 14 and
                // leave every existing id where it is.
                WelfareService service = NetworkModule.INSTANCE.provideWelfareService((Retrofit) DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getBaseRetrofitProvider(this.singletonComponent).get());
                EpisodeTracker.checkNotNullReturn(service);
                return service;
            }
            // Any id other than 0 to 13 lands here, and the AssertionError carries the id as its
            // message, so an id of 14 produces the message "14".
            default: {
                throw new AssertionError(this.switchingProvider_id);
            }
        }
    }
}
