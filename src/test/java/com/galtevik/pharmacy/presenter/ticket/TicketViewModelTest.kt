/*
 * Runs TicketViewModel over TicketReoImpl and a ServerStack with a signed-up user. It loads the
 * ticket types, files a ticket of type 2 and expects it alone in the reloaded list with its title,
 * content and type name. A second ticket with a blank title and empty content must fail and leave
 * the list at one ticket.
 */
package com.galtevik.pharmacy.presenter.ticket

import com.galtevik.pharmacy.data.repo.TicketReoImpl
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.presenter.more.ServerStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketViewModelTest {
    private val stack = ServerStack()
    private val vm = TicketViewModel(TicketReoImpl(stack.api()))

    @After
    fun close() = stack.close()

    @Test
    fun aCreatedTicketShowsInTheReloadedList() {
        stack.signUp()
        vm.getTicketTypesRemote()
        // The !! calls and first make the test fail if the types load without data or without an
        // id of 2.
        val type = vm.typesLiveData.value!!.fetchData()!!.data!!.first { it?.id == 2 }!!

        vm.createGeneralTicket(type.id, "Dosage", "01012345678", "How often a day?", null)
        assertEquals(CommonStatus.SUCCESS, vm.createTicketLiveData.value!!.whichState())
        vm.getAllTickets()

        val ticket = vm.ticketsLiveData.value!!.fetchData()!!.data!!.single()
        assertEquals(listOf("Dosage", "How often a day?", type.name), listOf(ticket.title, ticket.content, ticket.typeName))

        vm.createGeneralTicket(type.id, " ", "01012345678", "", null)
        assertEquals(CommonStatus.ERROR, vm.createTicketLiveData.value!!.whichState())
        vm.getAllTickets()
        assertEquals(1, vm.ticketsLiveData.value!!.fetchData()!!.data!!.size)
    }
}
