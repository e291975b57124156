/*
 * Supplies the SemApi object from AppModule via the Factory interface; get(), provideInstance and
 * the proxy form one chain ending in the module call, with no caching in between.
 */
package com.cc.seca.di;

import com.cc.sensamessaging.model.SemApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSemApiFactory implements Factory<SemApi> {
  private final AppModule module;

  public AppModule_ProvidesSemApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SemApi get() {
    return provideInstance(module);
  }

  public static SemApi provideInstance(AppModule module) {
    return proxyProvidesSemApi(module);
  }

  public static AppModule_ProvidesSemApiFactory create(AppModule module) {
    return new AppModule_ProvidesSemApiFactory(module);
  }

  public static SemApi proxyProvidesSemApi(AppModule instance) {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.providesSemApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
