/*
 * Fills the company field of an InsuranceCardActivity for Dagger. The Company provider is stored
 * at construction, and each injectMembers call takes one value from it and hands that value to the
 * static injectCompany. injectCompany assigns the field directly, writing whatever value it is
 * given.
 */
package com.galtevik.pharmacy.presenter.insurance_card;

import com.galtevik.pharmacy.domain.model.Company;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceCardActivity_MembersInjector implements MembersInjector<InsuranceCardActivity> {
  private final Provider<Company> companyProvider;

  public InsuranceCardActivity_MembersInjector(Provider<Company> companyProvider) {
    this.companyProvider = companyProvider;
  }

  public static MembersInjector<InsuranceCardActivity> create(Provider<Company> companyProvider) {
    return new InsuranceCardActivity_MembersInjector(companyProvider);
  }

  @Override
  public void injectMembers(InsuranceCardActivity instance) {
    injectCompany(instance, companyProvider.get());
  }

  public static void injectCompany(InsuranceCardActivity instance, Company company) {
    instance.company = company;
  }
}
