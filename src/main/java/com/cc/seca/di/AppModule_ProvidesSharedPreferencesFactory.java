/*
 * Exposes AppModule's SharedPreferences through the Factory interface. get() hands the held module
 * to provideInstance and on to the proxy, which calls the module afresh each time and throws
 * NullPointerException with a fixed message if it returns null.
 */
package com.cc.seca.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(AppModule module) {
    return proxyProvidesSharedPreferences(module);
  }

  /**
   * Each call makes a new factory bound to the given module.
   */
  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module) {
    return new AppModule_ProvidesSharedPreferencesFactory(module);
  }

  public static SharedPreferences proxyProvidesSharedPreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
