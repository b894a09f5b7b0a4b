/*
 * Registers AddressViewModel under its fully qualified class name: BindsModule puts it into a map
 * of ViewModel keyed by that string, and KeyModule adds the same string to a set of keys. Both
 * strings must stay identical and change together if the class is renamed.
 */
package com.galtevik.pharmacy.presenter.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressViewModel_HiltModules {
  private AddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galtevik.pharmacy.presenter.address.AddressViewModel")
    public abstract ViewModel binds(AddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galtevik.pharmacy.presenter.address.AddressViewModel";
    }
  }
}
