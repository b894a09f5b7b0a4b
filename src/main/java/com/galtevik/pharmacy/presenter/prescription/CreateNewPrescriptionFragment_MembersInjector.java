/*
 * Assigns the company field of a CreateNewPrescriptionFragment when Dagger injects it.
 * injectMembers reads one Company from the provider stored at construction and delegates to the
 * static injectCompany.
 */
package com.galtevik.pharmacy.presenter.prescription;

import com.galtevik.pharmacy.domain.model.Company;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewPrescriptionFragment_MembersInjector implements MembersInjector<CreateNewPrescriptionFragment> {
  private final Provider<Company> companyProvider;

  public CreateNewPrescriptionFragment_MembersInjector(Provider<Company> companyProvider) {
    this.companyProvider = companyProvider;
  }

  public static MembersInjector<CreateNewPrescriptionFragment> create(
      Provider<Company> companyProvider) {
    return new CreateNewPrescriptionFragment_MembersInjector(companyProvider);
  }

  @Override
  public void injectMembers(CreateNewPrescriptionFragment instance) {
    injectCompany(instance, companyProvider.get());
  }

  /**
   * Writes straight to the field from another class, so the field cannot be private; this static
   * method can also be called to set only this member.
   */
  public static void injectCompany(CreateNewPrescriptionFragment instance, Company company) {
    instance.company = company;
  }
}
