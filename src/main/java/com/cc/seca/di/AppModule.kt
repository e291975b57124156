/*
 * Supplies the objects that the app-wide component hands out. Each provider is @Singleton, so it
 * runs once per component and its result is reused. The EPP API is put together from an OkHttp
 * client and Retrofit with Moshi and coroutine adapters, and its base URL is read from settings on
 * first injection. Router is built from the provided Application and RockstarService from that
 * Router, so both use the same Router.
 */
package com.cc.seca.di

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.cc.seca.data.remote.EppApi
import com.cc.seca.network.Router
import com.cc.seca.service.RockstarService
import com.cc.sensa_db.dao.DiaryDao
import com.cc.sensa_db.dao.ParkDao
import com.cc.sensa_db.dao.TripDao
import com.cc.sensamessaging.data.dao.ConversationDao
import com.cc.sensamessaging.data.dao.MessageDao
import com.cc.sensamessaging.data.dao.MetadataDao
import com.cc.sensamessaging.data.dao.TeamDao
import com.cc.sensamessaging.data.dao.UserDataDao
import com.cc.sensamessaging.data.prefs.SettingPreferences
import com.cc.sensamessaging.model.SemApi
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class AppModule(val context: Application) {

    @Provides
    @Singleton
    fun providesApplicationContext(): Application {
        return context
    }

    @Provides
    @Singleton
    fun providesSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    fun providesMessageDao(): MessageDao {
        return MessageDao()
    }

    @Provides
    @Singleton
    fun providesTripDao(): TripDao {
        return TripDao()
    }


    @Provides
    @Singleton
    fun providesParkDao(): ParkDao {
        return ParkDao()
    }

    @Provides
    @Singleton
    fun providesUserDataDao(): UserDataDao {
        return UserDataDao()
    }

    @Provides
    @Singleton
    fun providesDiaryDao(): DiaryDao {
        return DiaryDao()
    }

    @Provides
    @Singleton
    fun providesTeamDao(): TeamDao {
        return TeamDao()
    }

    @Provides
    @Singleton
    fun providesMetadataDao(): MetadataDao {
        return MetadataDao()
    }

    @Provides
    @Singleton
    fun providesSemApi(): SemApi {
        return SemApi.instance
    }

    @Provides
    @Singleton
    fun providesConversationDao(): ConversationDao {
        return ConversationDao()
    }

    @Provides
    @Singleton
    fun providesEppApi(): EppApi {
        val logging = HttpLoggingInterceptor()
        // BODY level logs the headers and full bodies of every request and response.
        logging.level = HttpLoggingInterceptor.Level.BODY

        // Connect and read timeouts of 500 seconds each let a slow call wait a long time before it
        // fails.
        val client = OkHttpClient.Builder()
            .connectTimeout(500, TimeUnit.SECONDS)
            .readTimeout(500, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
        val retrofit = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(client)
            .baseUrl(runBlocking { SettingPreferences() }.baseUriEpp)
            .build()

        return retrofit.create(EppApi::class.java)
    }

    @Provides
    @Singleton
    fun providesRouter(context: Application) = Router(context)

    @Provides
    @Singleton
    fun providesRockstarService(router: Router) = RockstarService(router)
}
