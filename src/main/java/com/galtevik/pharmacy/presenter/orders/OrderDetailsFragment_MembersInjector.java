/*
 * Fills three fields of an OrderDetailsFragment for Dagger: company, order item adapter and a
 * currency string. injectMembers asks each stored provider for one value, in that order, and
 * passes it to the matching static setter. Each setter assigns its field directly, so any one of
 * them can also be called alone to set a single field.
 */
package com.galtevik.pharmacy.presenter.orders;

import com.galtevik.pharmacy.domain.model.Company;
import com.galtevik.pharmacy.presenter.orders.list.OrderItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<Company> companyProvider;

  private final Provider<OrderItemAdapter> orderItemAdapterProvider;

  /**
   * Typed only as String, so nothing here checks what the string holds; the value is stored in the
   * currency field as is, with no parsing or validation.
   */
  private final Provider<String> currencyProvider;

  public OrderDetailsFragment_MembersInjector(Provider<Company> companyProvider,
      Provider<OrderItemAdapter> orderItemAdapterProvider, Provider<String> currencyProvider) {
    this.companyProvider = companyProvider;
    this.orderItemAdapterProvider = orderItemAdapterProvider;
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(Provider<Company> companyProvider,
      Provider<OrderItemAdapter> orderItemAdapterProvider, Provider<String> currencyProvider) {
    return new OrderDetailsFragment_MembersInjector(companyProvider, orderItemAdapterProvider, currencyProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    injectCompany(instance, companyProvider.get());
    // Each call fetches an adapter from the provider, so the fragment gets whatever instance that
    // provider's scope yields, whether new or shared.
    injectOrderItemAdapter(instance, orderItemAdapterProvider.get());
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectCompany(OrderDetailsFragment instance, Company company) {
    instance.company = company;
  }

  public static void injectOrderItemAdapter(OrderDetailsFragment instance,
      OrderItemAdapter orderItemAdapter) {
    instance.orderItemAdapter = orderItemAdapter;
  }

  public static void injectCurrency(OrderDetailsFragment instance, String currency) {
    instance.currency = currency;
  }
}
