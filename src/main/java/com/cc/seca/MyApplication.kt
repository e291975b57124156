/*
 * Application subclass that sets up process-wide services once per process. MultiDex is installed
 * in attachBaseContext. onCreate then brings up, in order, crash reporting, debug-only logging,
 * the static instance, the Dagger component, Realm, and Stetho inspection with Realm support,
 * before calling the RockstarApplication and SkobblerUtils setup. INSTANCE and appComponent are
 * set only inside onCreate, so app() and injector work only after it has run. Memory-trim levels
 * are passed on to RockstarApplication.
 */
package com.cc.seca

import android.content.Context
import androidx.multidex.MultiDex
import com.cc.rockstar.RockstarApplication
import com.cc.seca.di.AppComponent
import com.cc.seca.di.AppModule
import com.cc.seca.di.DaggerAppComponent
import com.crashlytics.android.Crashlytics
import com.facebook.stetho.Stetho
import com.uphyca.stetho_realm.RealmInspectorModulesProvider
import io.fabric.sdk.android.Fabric
import io.realm.Realm
import org.doubango.ngn.NgnApplication
import timber.log.Timber

class MyApplication : NgnApplication() {
    companion object {
        private lateinit var INSTANCE: MyApplication
        fun app(): MyApplication {
            return INSTANCE
        }
    }

    lateinit var appComponent: AppComponent

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after the base context attaches, so classes from secondary dex files can load
        // before onCreate.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        Fabric.with(this, Crashlytics())

        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }

        // If app() is called before this line, reading the lateinit field throws
        // UninitializedPropertyAccessException.
        INSTANCE = this

        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()

        // Must come before any Realm.getInstance call, such as SensaDb's, and before the Realm
        // inspector is registered below.
        Realm.init(this)

        // Create an InitializerBuilder
        val initializerBuilder = Stetho.newInitializerBuilder(this)

        // Enable Chrome DevTools
        initializerBuilder.enableWebKitInspector(
            RealmInspectorModulesProvider.builder(this)
                .build())

        // Enable command line interface
        initializerBuilder.enableDumpapp(Stetho.defaultDumperPluginsProvider(this))

        // Use the InitializerBuilder to generate an Initializer
        val initializer = initializerBuilder.build()

        // Initialize Stetho with the Initializer
        Stetho.initialize(initializer)

        RockstarApplication.initComms(this@MyApplication)
        com.cc.skobbler.util.SkobblerUtils.initSkobbler(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        com.cc.rockstar.RockstarApplication.trimMemory(level)
    }
}
