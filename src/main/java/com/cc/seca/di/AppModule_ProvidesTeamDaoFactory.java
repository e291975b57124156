/*
 * Wraps AppModule's TeamDao method as a Factory whose get() runs through provideInstance to the
 * proxy, keeping only the module reference as state.
 */
package com.cc.seca.di;

import com.cc.sensamessaging.data.dao.TeamDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesTeamDaoFactory implements Factory<TeamDao> {
  private final AppModule module;

  public AppModule_ProvidesTeamDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TeamDao get() {
    return provideInstance(module);
  }

  public static TeamDao provideInstance(AppModule module) {
    return proxyProvidesTeamDao(module);
  }

  public static AppModule_ProvidesTeamDaoFactory create(AppModule module) {
    return new AppModule_ProvidesTeamDaoFactory(module);
  }

  public static TeamDao proxyProvidesTeamDao(AppModule instance) {
    // The module's result passes through unless it is null, which throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providesTeamDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
