package com.galtevik.pharmacy.presenter.ticket;

/**
 * Entry point that fills the injected members of a TicketListFragment.
 */
public interface TicketListFragment_GeneratedInjector {
  void injectTicketListFragment(TicketListFragment ticketListFragment);
}
