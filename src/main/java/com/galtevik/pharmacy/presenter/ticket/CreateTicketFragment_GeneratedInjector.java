package com.galtevik.pharmacy.presenter.ticket;

/**
 * Entry point that fills the injected members of a CreateTicketFragment.
 */
public interface CreateTicketFragment_GeneratedInjector {
  void injectCreateTicketFragment(CreateTicketFragment createTicketFragment);
}
