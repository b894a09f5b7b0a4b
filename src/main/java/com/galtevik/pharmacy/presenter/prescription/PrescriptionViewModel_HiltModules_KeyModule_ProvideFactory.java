/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide both call
 * the module method and pass its result through checkNotNullFromProvides, which throws if the
 * module returns null. create hands out one shared instance held in a nested holder class.
 */
package com.galtevik.pharmacy.presenter.prescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrescriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrescriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PrescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
