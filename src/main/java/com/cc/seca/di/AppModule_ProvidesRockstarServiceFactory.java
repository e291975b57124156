/*
 * Builds a RockstarService from AppModule using a Router taken from a second provider. get()
 * passes the module and router provider to provideInstance, which resolves the Router first and
 * then hands it to the proxy for the module call and null check.
 */
package com.cc.seca.di;

import com.cc.seca.network.Router;
import com.cc.seca.service.RockstarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRockstarServiceFactory implements Factory<RockstarService> {
  private final AppModule module;

  /**
   * Asked once per get(); whether the same Router comes back each time depends on how this
   * provider is wrapped by whoever supplies it.
   */
  private final Provider<Router> routerProvider;

  public AppModule_ProvidesRockstarServiceFactory(AppModule module,
      Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public RockstarService get() {
    return provideInstance(module, routerProvider);
  }

  public static RockstarService provideInstance(AppModule module,
      Provider<Router> routerProvider) {
    return proxyProvidesRockstarService(module, routerProvider.get());
  }

  public static AppModule_ProvidesRockstarServiceFactory create(AppModule module,
      Provider<Router> routerProvider) {
    return new AppModule_ProvidesRockstarServiceFactory(module, routerProvider);
  }

  public static RockstarService proxyProvidesRockstarService(AppModule instance, Router router) {
    return Preconditions.checkNotNull(instance.providesRockstarService(router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
