/*
 * Wraps AppModule's DiaryDao method as a Factory: get() goes through provideInstance to the proxy,
 * which calls the module each time, since this class keeps no instance of its own.
 */
package com.cc.seca.di;

import com.cc.sensa_db.dao.DiaryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDiaryDaoFactory implements Factory<DiaryDao> {
  private final AppModule module;

  public AppModule_ProvidesDiaryDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DiaryDao get() {
    return provideInstance(module);
  }

  public static DiaryDao provideInstance(AppModule module) {
    return proxyProvidesDiaryDao(module);
  }

  public static AppModule_ProvidesDiaryDaoFactory create(AppModule module) {
    return new AppModule_ProvidesDiaryDaoFactory(module);
  }

  public static DiaryDao proxyProvidesDiaryDao(AppModule instance) {
    // Returns the DAO unchanged unless it is null, which throws NullPointerException.
    return Preconditions.checkNotNull(instance.providesDiaryDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
