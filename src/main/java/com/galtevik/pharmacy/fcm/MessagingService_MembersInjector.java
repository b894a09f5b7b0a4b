/*
 * Sets a MessagingService's localStoreImpl field from a LocalStore provider. injectMembers asks
 * the provider anew on each call, so whether services share one store rests on the provider's
 * binding; the static setter assigns an already obtained store directly.
 */
package com.galtevik.pharmacy.fcm;

import com.galtevik.pharmacy.data.local.LocalStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<LocalStore> localStoreImplProvider;

  public MessagingService_MembersInjector(Provider<LocalStore> localStoreImplProvider) {
    this.localStoreImplProvider = localStoreImplProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<LocalStore> localStoreImplProvider) {
    return new MessagingService_MembersInjector(localStoreImplProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectLocalStoreImpl(instance, localStoreImplProvider.get());
  }

  public static void injectLocalStoreImpl(MessagingService instance, LocalStore localStoreImpl) {
    instance.localStoreImpl = localStoreImpl;
  }
}
