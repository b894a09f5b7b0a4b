package com.galtevik.pharmacy.presenter.insurance_card;

/**
 * Entry point that fills the injected members of an InsuranceCardActivity.
 */
public interface InsuranceCardActivity_GeneratedInjector {
  void injectInsuranceCardActivity(InsuranceCardActivity insuranceCardActivity);
}
