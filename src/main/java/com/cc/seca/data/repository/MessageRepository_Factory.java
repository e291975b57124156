/*
 * Makes a new MessageRepository from the MessageDao its provider gives, each time get runs. This
 * factory caches nothing, so any sharing is left to its callers.
 */
package com.cc.seca.data.repository;

import com.cc.sensamessaging.data.dao.MessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<MessageDao> messageDaoProvider;

  public MessageRepository_Factory(Provider<MessageDao> messageDaoProvider) {
    this.messageDaoProvider = messageDaoProvider;
  }

  @Override
  public MessageRepository get() {
    return provideInstance(messageDaoProvider);
  }

  public static MessageRepository provideInstance(Provider<MessageDao> messageDaoProvider) {
    // The provider is asked only here, not at construction, so each repository fetches its DAO
    // when it is built.
    return new MessageRepository(messageDaoProvider.get());
  }

  public static MessageRepository_Factory create(Provider<MessageDao> messageDaoProvider) {
    return new MessageRepository_Factory(messageDaoProvider);
  }
}
