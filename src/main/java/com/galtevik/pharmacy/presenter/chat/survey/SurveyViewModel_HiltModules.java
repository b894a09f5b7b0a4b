/*
 * Registers SurveyViewModel with Dagger through two multibindings: BindsModule puts the injected
 * instance into a String-keyed map of ViewModel, and KeyModule adds the same class-name string to
 * a set of strings.
 */
package com.galtevik.pharmacy.presenter.chat.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SurveyViewModel_HiltModules {
  private SurveyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal SurveyViewModel's fully qualified name and the string returned by
     * KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.galtevik.pharmacy.presenter.chat.survey.SurveyViewModel")
    public abstract ViewModel binds(SurveyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without ever creating a KeyModule, whose constructor is
     * private.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.galtevik.pharmacy.presenter.chat.survey.SurveyViewModel";
    }
  }
}
