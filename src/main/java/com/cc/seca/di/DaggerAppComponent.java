/*
 * Implements AppComponent by wiring AppModule's provider methods and the repository factories into
 * memoized providers. The Builder takes the module, the private constructor runs initialize once,
 * and each accessor then returns its provider's value. Because every field is wrapped with
 * DoubleCheck.provider, each object is built on first request and the same instance is returned
 * afterwards, so one component holds a single Router, service, repository and so on.
 */
package com.cc.seca.di;

import android.app.Application;

import com.cc.seca.data.remote.EppApi;
import com.cc.seca.data.repository.ConversationRepository;
import com.cc.seca.data.repository.ConversationRepository_Factory;
import com.cc.seca.data.repository.MessageRepository;
import com.cc.seca.data.repository.MessageRepository_Factory;
import com.cc.seca.data.repository.UserRepository;
import com.cc.seca.data.repository.UserRepository_Factory;
import com.cc.seca.network.Router;
import com.cc.seca.service.RockstarService;
import com.cc.sensamessaging.data.dao.ConversationDao;
import com.cc.sensamessaging.data.dao.MessageDao;
import com.cc.sensamessaging.data.dao.UserDataDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent extends AppComponent {
  private Provider<Application> providesApplicationContextProvider;

  private Provider<MessageDao> providesMessageDaoProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<ConversationDao> providesConversationDaoProvider;

  private Provider<ConversationRepository> conversationRepositoryProvider;

  private Provider<UserDataDao> providesUserDataDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<Router> providesRouterProvider;

  private Provider<RockstarService> providesRockstarServiceProvider;

  private Provider<EppApi> providesEppApiProvider;

  /**
   * Sets all providers at construction, so the accessors never see an unset field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order: create captures the provider field's current value, so
   * a dependency's field must be set before any factory that uses it, or the later factory would
   * hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(builder.appModule));
    this.providesMessageDaoProvider = DoubleCheck.provider(AppModule_ProvidesMessageDaoFactory.create(builder.appModule));
    this.messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(providesMessageDaoProvider));
    this.providesConversationDaoProvider = DoubleCheck.provider(AppModule_ProvidesConversationDaoFactory.create(builder.appModule));
    this.conversationRepositoryProvider = DoubleCheck.provider(ConversationRepository_Factory.create(providesConversationDaoProvider));
    this.providesUserDataDaoProvider = DoubleCheck.provider(AppModule_ProvidesUserDataDaoFactory.create(builder.appModule));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(providesUserDataDaoProvider));
    this.providesRouterProvider = DoubleCheck.provider(AppModule_ProvidesRouterFactory.create(builder.appModule, providesApplicationContextProvider));
    // For example, the first rockstarService() call builds the Router, which first obtains the
    // Application; a later router() call then returns that same Router instance.
    this.providesRockstarServiceProvider = DoubleCheck.provider(AppModule_ProvidesRockstarServiceFactory.create(builder.appModule, providesRouterProvider));
    this.providesEppApiProvider = DoubleCheck.provider(AppModule_ProvidesEppApiFactory.create(builder.appModule));
  }

  @Override
  public Application applicationContext() {
    return providesApplicationContextProvider.get();
  }

  @Override
  public MessageRepository messageRepository() {
    return messageRepositoryProvider.get();
  }

  @Override
  public ConversationRepository conversationRepository() {
    return conversationRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public RockstarService rockstarService() {
    return providesRockstarServiceProvider.get();
  }

  @Override
  public EppApi eppApi() {
    return providesEppApiProvider.get();
  }

  @Override
  public Router router() {
    return providesRouterProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException rather than later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Catches a Builder on which appModule was never called, since the module factories in
      // initialize read builder.appModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
