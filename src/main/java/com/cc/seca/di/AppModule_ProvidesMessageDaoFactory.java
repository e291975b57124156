/*
 * Exposes AppModule's MessageDao as a Factory; get() delegates to provideInstance and then the
 * proxy, so all three paths produce the same module call and the same null check.
 */
package com.cc.seca.di;

import com.cc.sensamessaging.data.dao.MessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesMessageDaoFactory implements Factory<MessageDao> {
  private final AppModule module;

  public AppModule_ProvidesMessageDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MessageDao get() {
    return provideInstance(module);
  }

  public static MessageDao provideInstance(AppModule module) {
    return proxyProvidesMessageDao(module);
  }

  public static AppModule_ProvidesMessageDaoFactory create(AppModule module) {
    return new AppModule_ProvidesMessageDaoFactory(module);
  }

  public static MessageDao proxyProvidesMessageDao(AppModule instance) {
    // Null results become a NullPointerException carrying this message rather than reaching
    // consumers.
    return Preconditions.checkNotNull(instance.providesMessageDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
