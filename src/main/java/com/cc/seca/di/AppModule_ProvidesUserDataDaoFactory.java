/*
 * Makes AppModule's UserDataDao available as a Factory. get() delegates to provideInstance and
 * then the proxy, which calls the module each time and rejects null with NullPointerException, so
 * consumers never see a null DAO.
 */
package com.cc.seca.di;

import com.cc.sensamessaging.data.dao.UserDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesUserDataDaoFactory implements Factory<UserDataDao> {
  private final AppModule module;

  public AppModule_ProvidesUserDataDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserDataDao get() {
    return provideInstance(module);
  }

  public static UserDataDao provideInstance(AppModule module) {
    return proxyProvidesUserDataDao(module);
  }

  public static AppModule_ProvidesUserDataDaoFactory create(AppModule module) {
    return new AppModule_ProvidesUserDataDaoFactory(module);
  }

  public static UserDataDao proxyProvidesUserDataDao(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesUserDataDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
