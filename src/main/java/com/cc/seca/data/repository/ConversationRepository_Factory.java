/*
 * Makes a new ConversationRepository from the ConversationDao its provider gives, each time get
 * runs. This factory caches nothing, so any sharing of one repository is left to its callers.
 */
package com.cc.seca.data.repository;

import com.cc.sensamessaging.data.dao.ConversationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<ConversationDao> conversationDaoProvider;

  public ConversationRepository_Factory(Provider<ConversationDao> conversationDaoProvider) {
    this.conversationDaoProvider = conversationDaoProvider;
  }

  @Override
  public ConversationRepository get() {
    return provideInstance(conversationDaoProvider);
  }

  public static ConversationRepository provideInstance(Provider<ConversationDao> conversationDaoProvider) {
    // The provider is asked only here, not at construction, so the DAO is fetched once for each
    // repository built.
    return new ConversationRepository(conversationDaoProvider.get());
  }

  public static ConversationRepository_Factory create(Provider<ConversationDao> conversationDaoProvider) {
    return new ConversationRepository_Factory(conversationDaoProvider);
  }
}
