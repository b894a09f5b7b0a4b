/*
 * Supplies PrescriptionViewModel objects, which take no dependencies. create returns one shared
 * factory held in a lazily loaded nested class, while every get call still builds a new view
 * model.
 */
package com.galtevik.pharmacy.presenter.prescription;

import dagger.internal.Factory;

public final class PrescriptionViewModel_Factory implements Factory<PrescriptionViewModel> {
  @Override
  public PrescriptionViewModel get() {
    return newInstance();
  }

  public static PrescriptionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrescriptionViewModel newInstance() {
    return new PrescriptionViewModel();
  }

  private static final class InstanceHolder {
    private static final PrescriptionViewModel_Factory INSTANCE = new PrescriptionViewModel_Factory();
  }
}
