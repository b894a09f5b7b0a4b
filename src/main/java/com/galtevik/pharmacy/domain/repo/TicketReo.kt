package com.galtevik.pharmacy.domain.repo

import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Ticket
import com.galtevik.pharmacy.domain.model.TicketType
import io.reactivex.Single

interface TicketReo {

    fun getAllTickets(): Single<ResponseWrapper<List<Ticket>>>

    fun getTicketTypes(): Single<ResponseWrapper<List<TicketType?>?>>

    /**
     * typeId -1 means no type; orderId is null for a ticket not about an order.
     */
    fun createGeneralTicket(
        typeId: Int,
        title: String,
        phone: String,
        content: String,
        orderId: Int? = null
    ): Single<ResponseWrapper<Ticket?>?>
}
