/*
 * Retrofit calls for support tickets, returned as RxJava Singles that send nothing until
 * subscribed: list all tickets, list ticket types, and create one from a TicketRequest body.
 */
package com.galtevik.pharmacy.data.remote.calls

import com.galtevik.pharmacy.data.remote.request_models.TicketRequest
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.domain.model.Ticket
import com.galtevik.pharmacy.domain.model.TicketType
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TicketApi {

    @GET("tickets")
    fun getAllTickets(): Single<ResponseWrapper<List<Ticket>>>

    @GET("tickets/types")
    fun getTicketTypes(): Single<ResponseWrapper<List<TicketType?>?>>

    /**
     * Both the envelope and the ticket inside it are nullable, so callers must check each.
     */
    @POST("tickets")
    fun createTicket(@Body request: TicketRequest): Single<ResponseWrapper<Ticket?>?>
}
