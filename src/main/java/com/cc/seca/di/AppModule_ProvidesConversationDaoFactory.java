/*
 * Hands out AppModule's ConversationDao through the Factory interface, routing get() through
 * provideInstance to the static proxy that makes the real module call. The static create and proxy
 * methods let callers build or invoke the binding without a stored instance.
 */
package com.cc.seca.di;

import com.cc.sensamessaging.data.dao.ConversationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesConversationDaoFactory implements Factory<ConversationDao> {
  private final AppModule module;

  public AppModule_ProvidesConversationDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConversationDao get() {
    return provideInstance(module);
  }

  public static ConversationDao provideInstance(AppModule module) {
    return proxyProvidesConversationDao(module);
  }

  public static AppModule_ProvidesConversationDaoFactory create(AppModule module) {
    return new AppModule_ProvidesConversationDaoFactory(module);
  }

  public static ConversationDao proxyProvidesConversationDao(AppModule instance) {
    // A null DAO fails here with a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(instance.providesConversationDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
