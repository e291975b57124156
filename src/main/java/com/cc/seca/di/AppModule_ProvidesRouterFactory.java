/*
 * Builds a Router from AppModule given the Application from a context provider. Each get() fetches
 * the Application and then calls the module's router method through the proxy, which throws
 * NullPointerException if the module yields null.
 */
package com.cc.seca.di;

import android.app.Application;

import com.cc.seca.network.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRouterFactory implements Factory<Router> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvidesRouterFactory(AppModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Router get() {
    return provideInstance(module, contextProvider);
  }

  public static Router provideInstance(AppModule module,
      Provider<Application> contextProvider) {
    // The context is resolved before the module call, so a failure in the context provider stops
    // the Router from being built at all.
    return proxyProvidesRouter(module, contextProvider.get());
  }

  public static AppModule_ProvidesRouterFactory create(AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvidesRouterFactory(module, contextProvider);
  }

  public static Router proxyProvidesRouter(AppModule instance, Application context) {
    return Preconditions.checkNotNull(instance.providesRouter(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
