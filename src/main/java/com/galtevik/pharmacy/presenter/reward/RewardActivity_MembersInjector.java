/*
 * Sets a RewardActivity's currency field from one String provider. injectMembers calls get on that
 * provider each time it runs and assigns the result through the static injectCurrency, which can
 * also be called directly with any value.
 */
package com.galtevik.pharmacy.presenter.reward;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
  private final Provider<String> currencyProvider;

  public RewardActivity_MembersInjector(Provider<String> currencyProvider) {
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<RewardActivity> create(Provider<String> currencyProvider) {
    return new RewardActivity_MembersInjector(currencyProvider);
  }

  @Override
  public void injectMembers(RewardActivity instance) {
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectCurrency(RewardActivity instance, String currency) {
    instance.currency = currency;
  }
}
