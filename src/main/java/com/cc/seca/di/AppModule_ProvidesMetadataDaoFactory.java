/*
 * Supplies MetadataDao from AppModule through the Factory interface. Every get() asks the module
 * again, so a wrapper such as DoubleCheck is needed when one shared DAO is wanted; the proxy
 * refuses a null result by throwing NullPointerException with a fixed message.
 */
package com.cc.seca.di;

import com.cc.sensamessaging.data.dao.MetadataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesMetadataDaoFactory implements Factory<MetadataDao> {
  private final AppModule module;

  public AppModule_ProvidesMetadataDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MetadataDao get() {
    return provideInstance(module);
  }

  public static MetadataDao provideInstance(AppModule module) {
    return proxyProvidesMetadataDao(module);
  }

  public static AppModule_ProvidesMetadataDaoFactory create(AppModule module) {
    return new AppModule_ProvidesMetadataDaoFactory(module);
  }

  public static MetadataDao proxyProvidesMetadataDao(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesMetadataDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
