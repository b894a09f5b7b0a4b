/*
 * Forwards ticket calls to TicketApi without changing them, returning the Retrofit Singles for the
 * caller to subscribe to. Only ticket creation does work of its own: it packs the separate
 * arguments into a TicketRequest.
 */
package com.galtevik.pharmacy.data.repo

import com.galtevik.pharmacy.data.remote.calls.TicketApi
import com.galtevik.pharmacy.data.remote.request_models.TicketRequest
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Ticket
import com.galtevik.pharmacy.domain.model.TicketType
import com.galtevik.pharmacy.domain.repo.TicketReo
import io.reactivex.Single
import javax.inject.Inject

class TicketReoImpl @Inject constructor(
    private val ticketApi: TicketApi
) : TicketReo {
    override fun getAllTickets(): Single<ResponseWrapper<List<Ticket>>> {
        return ticketApi.getAllTickets()
    }

    override fun getTicketTypes(): Single<ResponseWrapper<List<TicketType?>?>> {
        return ticketApi.getTicketTypes()
    }

    override fun createGeneralTicket(
        typeId: Int,
        title: String,
        phone: String,
        content: String,
        orderId: Int?
    ): Single<ResponseWrapper<Ticket?>?> {
        // Arguments go into TicketRequest by position, so their order here must match its
        // constructor: typeId, title, phone, content, orderId.
        return ticketApi.createTicket(TicketRequest(typeId, title, phone, content, orderId))
    }
}
