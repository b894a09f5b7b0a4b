/*
 * Sets the company field of a MoreFragment through Dagger's MembersInjector contract.
 * injectMembers takes one Company from the stored provider on every call and passes it to the
 * static injectCompany, which writes the field without any checks.
 */
package com.galtevik.pharmacy.presenter.more;

import com.galtevik.pharmacy.domain.model.Company;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<Company> companyProvider;

  public MoreFragment_MembersInjector(Provider<Company> companyProvider) {
    this.companyProvider = companyProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<Company> companyProvider) {
    return new MoreFragment_MembersInjector(companyProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectCompany(instance, companyProvider.get());
  }

  public static void injectCompany(MoreFragment instance, Company company) {
    instance.company = company;
  }
}
