/*
 * Makes a new UserRepository from the UserDataDao its provider gives, each time get runs. This
 * factory caches nothing, so any sharing is left to its callers.
 */
package com.cc.seca.data.repository;

import com.cc.sensamessaging.data.dao.UserDataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserDataDao> userDataDaoProvider;

  public UserRepository_Factory(Provider<UserDataDao> userDataDaoProvider) {
    this.userDataDaoProvider = userDataDaoProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(userDataDaoProvider);
  }

  public static UserRepository provideInstance(Provider<UserDataDao> userDataDaoProvider) {
    // The provider is asked only here, not at construction, so each repository fetches its DAO
    // when it is built.
    return new UserRepository(userDataDaoProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserDataDao> userDataDaoProvider) {
    return new UserRepository_Factory(userDataDaoProvider);
  }
}
