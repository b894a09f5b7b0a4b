/*
 * Registers PrescriptionViewModel by its fully qualified class name. BindsModule puts the instance
 * into a ViewModel map under that string key, and KeyModule adds the same string to a set of keys.
 * Keep the two literals equal, since the set entry and the map key must name the same class.
 */
package com.galtevik.pharmacy.presenter.prescription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PrescriptionViewModel_HiltModules {
  private PrescriptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galtevik.pharmacy.presenter.prescription.PrescriptionViewModel")
    public abstract ViewModel binds(PrescriptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galtevik.pharmacy.presenter.prescription.PrescriptionViewModel";
    }
  }
}
