package com.galtevik.pharmacy.presenter.chat;

/**
 * Entry point that fills the injected members of a LiveChatActivity.
 */
public interface LiveChatActivity_GeneratedInjector {
  void injectLiveChatActivity(LiveChatActivity liveChatActivity);
}
