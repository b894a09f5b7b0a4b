package com.galtevik.pharmacy.fcm;

/**
 * Entry point that fills the injected members of a MessagingService.
 */
public interface MessagingService_GeneratedInjector {
  void injectMessagingService(MessagingService messagingService);
}
