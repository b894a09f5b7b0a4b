package com.galtevik.pharmacy.presenter.profile;

/**
 * Entry point that fills the injected members of a ProfileActivity.
 */
public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
