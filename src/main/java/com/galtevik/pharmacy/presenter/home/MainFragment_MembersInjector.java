/*
 * Fills a MainFragment's currency text, Company and slider adapter from three Dagger Providers.
 * The constructor or create stores the Providers, and injectMembers draws one value from each in
 * currency, company, slider adapter order. Each value goes to a static setter that assigns the
 * fragment's field directly, so those fields must be visible within this package.
 */
package com.galtevik.pharmacy.presenter.home;

import com.galtevik.pharmacy.domain.model.Company;
import com.galtevik.pharmacy.presenter.home.list.SliderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<String> currencyProvider;

  private final Provider<Company> companyProvider;

  private final Provider<SliderAdapter> sliderAdapterProvider;

  public MainFragment_MembersInjector(Provider<String> currencyProvider,
      Provider<Company> companyProvider, Provider<SliderAdapter> sliderAdapterProvider) {
    this.currencyProvider = currencyProvider;
    this.companyProvider = companyProvider;
    this.sliderAdapterProvider = sliderAdapterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<String> currencyProvider,
      Provider<Company> companyProvider, Provider<SliderAdapter> sliderAdapterProvider) {
    return new MainFragment_MembersInjector(currencyProvider, companyProvider, sliderAdapterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectCurrency(instance, currencyProvider.get());
    injectCompany(instance, companyProvider.get());
    injectSliderAdapter(instance, sliderAdapterProvider.get());
  }

  public static void injectCurrency(MainFragment instance, String currency) {
    instance.currency = currency;
  }

  public static void injectCompany(MainFragment instance, Company company) {
    instance.company = company;
  }

  /**
   * Like the other setters, it can be called alone to assign one field from a value the caller
   * already has, leaving the other two fields untouched.
   */
  public static void injectSliderAdapter(MainFragment instance, SliderAdapter sliderAdapter) {
    instance.sliderAdapter = sliderAdapter;
  }
}
