/*
 * Turns AppModule's ParkDao method into a Factory, with get() calling provideInstance, which calls
 * the proxy that invokes the module and checks for null.
 */
package com.cc.seca.di;

import com.cc.sensa_db.dao.ParkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesParkDaoFactory implements Factory<ParkDao> {
  private final AppModule module;

  public AppModule_ProvidesParkDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ParkDao get() {
    return provideInstance(module);
  }

  public static ParkDao provideInstance(AppModule module) {
    return proxyProvidesParkDao(module);
  }

  public static AppModule_ProvidesParkDaoFactory create(AppModule module) {
    return new AppModule_ProvidesParkDaoFactory(module);
  }

  public static ParkDao proxyProvidesParkDao(AppModule instance) {
    // A module that returns null makes this throw NullPointerException instead, so callers never
    // receive a null DAO.
    return Preconditions.checkNotNull(instance.providesParkDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
