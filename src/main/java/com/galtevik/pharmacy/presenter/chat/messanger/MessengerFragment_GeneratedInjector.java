package com.galtevik.pharmacy.presenter.chat.messanger;

/**
 * Entry point that fills the injected members of a MessengerFragment.
 */
public interface MessengerFragment_GeneratedInjector {
  void injectMessengerFragment(MessengerFragment messengerFragment);
}
