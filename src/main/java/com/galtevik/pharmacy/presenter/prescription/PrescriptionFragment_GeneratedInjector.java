/*
 * Declares the single method through which a component injects dependencies into a
 * PrescriptionFragment.
 */
package com.galtevik.pharmacy.presenter.prescription;

public interface PrescriptionFragment_GeneratedInjector {
  void injectPrescriptionFragment(PrescriptionFragment prescriptionFragment);
}
