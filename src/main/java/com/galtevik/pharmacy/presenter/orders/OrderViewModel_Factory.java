/*
 * Creates OrderViewModel objects for Dagger: get takes an OrderRepoImpl from the stored provider
 * and passes it to newInstance, which calls the constructor. The dependency is the concrete
 * repository class rather than an interface, so the graph needs a binding for that exact type.
 */
package com.galtevik.pharmacy.presenter.orders;

import com.galtevik.pharmacy.data.repo.OrderRepoImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<OrderRepoImpl> orderRepoImplProvider;

  public OrderViewModel_Factory(Provider<OrderRepoImpl> orderRepoImplProvider) {
    this.orderRepoImplProvider = orderRepoImplProvider;
  }

  @Override
  public OrderViewModel get() {
    return newInstance(orderRepoImplProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<OrderRepoImpl> orderRepoImplProvider) {
    return new OrderViewModel_Factory(orderRepoImplProvider);
  }

  public static OrderViewModel newInstance(OrderRepoImpl orderRepoImpl) {
    return new OrderViewModel(orderRepoImpl);
  }
}
