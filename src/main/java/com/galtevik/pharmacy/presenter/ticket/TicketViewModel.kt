package com.galtevik.pharmacy.presenter.ticket

import androidx.lifecycle.MutableLiveData
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.utils.common.SingleLiveEvent
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.data.repo.TicketReoImpl
import com.galtevik.pharmacy.domain.model.Ticket
import com.galtevik.pharmacy.domain.model.TicketType
import com.galtevik.pharmacy.network.IViewState
import javax.inject.Inject

/**
 * Shared by the ticket list and the create sheet (activity scope), so a created ticket reloads
 * the list the user returns to.
 */
class TicketViewModel @Inject constructor(
    private val ticketReoImpl: TicketReoImpl
) : BaseViewModel() {

    val ticketsLiveData by lazy { MutableLiveData<IViewState<ResponseWrapper<List<Ticket>>>>() }
    val typesLiveData by lazy { MutableLiveData<IViewState<ResponseWrapper<List<TicketType?>?>>>() }

    /** One-shot, so a sheet opened later does not see the previous ticket's result. */
    val createTicketLiveData by lazy { SingleLiveEvent<IViewState<ResponseWrapper<Ticket?>?>>() }

    fun getAllTickets() {
        execute(ticketReoImpl.getAllTickets(), ticketsLiveData)
    }

    fun getTicketTypesRemote() {
        execute(ticketReoImpl.getTicketTypes(), typesLiveData)
    }

    fun createGeneralTicket(typeId: Int, title: String, phone: String, comment: String, orderId: Int?) {
        execute(ticketReoImpl.createGeneralTicket(typeId, title, phone, comment, orderId), createTicketLiveData)
    }
}
