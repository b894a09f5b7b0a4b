package com.galtevik.pharmacy.presenter.prescription;

/**
 * Entry point that fills the injected members of a PrescriptionActivity.
 */
public interface PrescriptionActivity_GeneratedInjector {
  void injectPrescriptionActivity(PrescriptionActivity prescriptionActivity);
}
