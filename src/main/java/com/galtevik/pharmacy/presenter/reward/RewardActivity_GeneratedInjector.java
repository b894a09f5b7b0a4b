package com.galtevik.pharmacy.presenter.reward;

/**
 * Entry point that fills the injected members of a RewardActivity.
 */
public interface RewardActivity_GeneratedInjector {
  void injectRewardActivity(RewardActivity rewardActivity);
}
