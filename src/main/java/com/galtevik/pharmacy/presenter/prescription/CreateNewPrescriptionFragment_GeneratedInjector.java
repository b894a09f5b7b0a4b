package com.galtevik.pharmacy.presenter.prescription;

/**
 * Entry point that fills the injected members of a CreateNewPrescriptionFragment.
 */
public interface CreateNewPrescriptionFragment_GeneratedInjector {
  void injectCreateNewPrescriptionFragment(CreateNewPrescriptionFragment createNewPrescriptionFragment);
}
