/*
 * Supplies the Application object held by AppModule through the Factory interface. get() passes
 * the stored module to provideInstance, which defers to the static proxy where the module's method
 * is actually called and a null result is rejected. Nothing is cached here, so every get() calls
 * the module again.
 */
package com.cc.seca.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationContextFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(AppModule module) {
    return proxyProvidesApplicationContext(module);
  }

  public static AppModule_ProvidesApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationContextFactory(module);
  }

  public static Application proxyProvidesApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
