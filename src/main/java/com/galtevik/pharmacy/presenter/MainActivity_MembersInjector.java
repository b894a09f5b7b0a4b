/*
 * Sets a MainActivity's localStoreImpl field from a LocalStore provider. injectMembers fetches a
 * value from the provider on each call and hands it to the static setter, which writes the field
 * directly and so needs it visible from this package.
 */
package com.galtevik.pharmacy.presenter;

import com.galtevik.pharmacy.data.local.LocalStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LocalStore> localStoreImplProvider;

  public MainActivity_MembersInjector(Provider<LocalStore> localStoreImplProvider) {
    this.localStoreImplProvider = localStoreImplProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<LocalStore> localStoreImplProvider) {
    return new MainActivity_MembersInjector(localStoreImplProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectLocalStoreImpl(instance, localStoreImplProvider.get());
  }

  public static void injectLocalStoreImpl(MainActivity instance, LocalStore localStoreImpl) {
    instance.localStoreImpl = localStoreImpl;
  }
}
