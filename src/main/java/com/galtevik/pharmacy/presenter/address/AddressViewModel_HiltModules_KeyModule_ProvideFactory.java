/*
 * Lets Dagger obtain the AddressViewModel key string from the key module; checkNotNullFromProvides
 * rejects a null result with an exception instead of passing it on.
 */
package com.galtevik.pharmacy.presenter.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model key string. It is stateless, so one shared instance is used.
 */
public final class AddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Through JVM class loading, the holder defers building the shared instance until create() first
   * touches it.
   */
  private static final class InstanceHolder {
    private static final AddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
