package com.galtevik.pharmacy.presenter.chat.survey;

/**
 * Entry point that fills the injected members of a SurveyFragment.
 */
public interface SurveyFragment_GeneratedInjector {
  void injectSurveyFragment(SurveyFragment surveyFragment);
}
