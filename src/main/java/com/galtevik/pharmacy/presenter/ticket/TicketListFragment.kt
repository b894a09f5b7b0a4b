/*
 * Lists the user's tickets and routes taps either to the details sheet or to the create screen.
 * Setup attaches the adapter, registers this fragment as its click listener, asks the view model
 * for tickets and observes the resulting LiveData. ticketObserver turns each state into progress
 * visibility, an adapter update or a retry dialog. The view model is scoped to the activity, so
 * other fragments of the same activity share this ticket state.
 */
package com.galtevik.pharmacy.presenter.ticket

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentTicketListBinding
import com.galtevik.pharmacy.domain.model.Ticket
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.ticket.list.TicketAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TicketListFragment : Hilt_TicketListFragment(), OnItemClicked {

    override fun getViewBinding(): FragmentTicketListBinding {
        return FragmentTicketListBinding.inflate(layoutInflater)
    }

    /**
     * activityViewModels ties the view model to the host activity, so it survives this fragment
     * and is shared with other fragments there.
     */
    override fun initViewModel(): Lazy<TicketViewModel> {
        return activityViewModels()
    }

    /**
     * Built once per fragment instance, on first access.
     */
    private val ticketAdapter: TicketAdapter by lazy { TicketAdapter() }

    override fun onCreateInit() {
        binding.ticketsRec.adapter = ticketAdapter
        ticketAdapter.setListener(this)
        initViewModel.getAllTickets()
        observe(initViewModel.ticketsLiveData, ::ticketObserver)
        binding.backBtn.setOnClickListener {
            // popBackStack returns false when there is nothing to pop, for example when this is
            // the start destination. In that case the whole activity is closed instead.
            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }
        binding.newTicketBtn.setOnClickListener {
            navigateSafe(TicketListFragmentDirections.actionTicketListFragmentToCreateTicketFragment())
        }
    }

    fun ticketObserver(state: IViewState<ResponseWrapper<List<Ticket>>>?) {
        // A null state gives a null status that matches no branch, so the screen is left
        // unchanged.
        when (state?.whichState()) {
            CommonStatus.LOADING -> binding.loadingProgress.toVisible()
            CommonStatus.SUCCESS -> {
                binding.loadingProgress.toGone()
                // A success with a missing wrapper or missing data keeps whatever list the adapter
                // already shows.
                val result = state.fetchData()?.data
                if (result != null) {
                    ticketAdapter.updateData(result)
                }
            }
            CommonStatus.ERROR -> {
                binding.loadingProgress.toGone()
                // The first callback re-requests the tickets, and the new result comes back
                // through this same observer.
                showCancelableDialogError(state.fetchError(), {
                    initViewModel.getAllTickets()
                }, {})
            }
        }
    }

    /**
     * onClick is generic, so anything that is not a Ticket is ignored. The ticket itself travels
     * as the navigation argument that the details sheet reads.
     */
    override fun <T> onClick(item: T) {
        if (item is Ticket) {
            findNavController().navigate(TicketListFragmentDirections.actionTicketListFragmentToTicketDetailsFragment(item))
        }
    }
}
