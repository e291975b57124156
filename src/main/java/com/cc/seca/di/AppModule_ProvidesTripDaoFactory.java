/*
 * Supplies TripDao from AppModule through the Factory interface; the static create,
 * provideInstance and proxy methods let the same module call run with or without a factory object,
 * and a null result throws NullPointerException.
 */
package com.cc.seca.di;

import com.cc.sensa_db.dao.TripDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesTripDaoFactory implements Factory<TripDao> {
  private final AppModule module;

  public AppModule_ProvidesTripDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TripDao get() {
    return provideInstance(module);
  }

  public static TripDao provideInstance(AppModule module) {
    return proxyProvidesTripDao(module);
  }

  public static AppModule_ProvidesTripDaoFactory create(AppModule module) {
    return new AppModule_ProvidesTripDaoFactory(module);
  }

  public static TripDao proxyProvidesTripDao(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesTripDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
