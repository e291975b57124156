/*
 * Provides the EppApi object from AppModule as a Factory, with get(), provideInstance and the
 * proxy forming one chain that ends in the module call. The only state is the final module
 * reference set at construction, and a null result throws NullPointerException.
 */
package com.cc.seca.di;

import com.cc.seca.data.remote.EppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesEppApiFactory implements Factory<EppApi> {
  private final AppModule module;

  public AppModule_ProvidesEppApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EppApi get() {
    return provideInstance(module);
  }

  public static EppApi provideInstance(AppModule module) {
    return proxyProvidesEppApi(module);
  }

  public static AppModule_ProvidesEppApiFactory create(AppModule module) {
    return new AppModule_ProvidesEppApiFactory(module);
  }

  public static EppApi proxyProvidesEppApi(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesEppApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
