package com.galtevik.pharmacy.presenter.ticket;

/**
 * Entry point that fills the injected members of a TicketActivity.
 */
public interface TicketActivity_GeneratedInjector {
  void injectTicketActivity(TicketActivity ticketActivity);
}
