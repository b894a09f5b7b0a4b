/*
 * Shows a form for raising a ticket against the activity-scoped TicketViewModel. Setup fills the
 * type dropdown from a remote request, then observes both the type list and the create result.
 * Submitting validates the fields in order and sends the ticket. A success refreshes the shared
 * ticket list and dismisses the form. Click listeners are attached during setup and detached in
 * onDestroyView.
 */
package com.galtevik.pharmacy.presenter.ticket

import android.util.Patterns
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentCreateTicketBinding
import com.galtevik.pharmacy.domain.model.Ticket
import com.galtevik.pharmacy.domain.model.TicketType
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.ticket.list.TypeAdapter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateTicketFragment :
    Hilt_CreateTicketFragment(),
    View.OnClickListener {

    /**
     * args.orderId of -1 marks a ticket with no order, which is sent as null in checkFields.
     */
    private val args: CreateTicketFragmentArgs by navArgs()

    override fun getViewBinding(): FragmentCreateTicketBinding {
        return FragmentCreateTicketBinding.inflate(layoutInflater)
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is in
     * onCreateInit.
     */
    private val arrayAdapter by lazy {
        TypeAdapter(
            requireContext(),
            layout = R.layout.item_layout_ticket_type
        )
    }

    override fun onCreateInit() {

        binding.types.setAdapter(arrayAdapter)

        // The request is started before the observers are registered, and its states reach
        // getTypesObserver through typesLiveData.
        initViewModel.getTicketTypesRemote()

        observe(this, initViewModel.typesLiveData, ::getTypesObserver)
        observe(this, initViewModel.createTicketLiveData, ::createTicketObserver)

        setListener()
    }

    /**
     * LOADING shows the progress bar and hides the retry button, making the dropdown invisible
     * while keeping its space. SUCCESS shows the dropdown and enables the submit button at full
     * opacity. ERROR shows the retry button. A null state changes nothing.
     */
    private fun getTypesObserver(it: IViewState<ResponseWrapper<List<TicketType?>?>>?) {
        val state = it?.whichState()

        if (state == CommonStatus.LOADING) {
            binding.typeRetryBtn.toGone()
            binding.typeProgress.toVisible()
            binding.types.toInVisible()
        } else if (state == CommonStatus.SUCCESS) {
            binding.typeRetryBtn.toGone()
            binding.typeProgress.toGone()
            // The adapter is refilled only when the response carries data; with null data the old
            // items stay, but the dropdown is still shown and submit is still enabled.
            it?.fetchData()?.data?.let { list ->
                arrayAdapter.clear()
                arrayAdapter.addAll(list)
                arrayAdapter.notifyDataSetChanged()
            }
            binding.types.toVisible()
            binding.submitBtn.isEnabled = true
            binding.submitBtn.alpha = 1f
        } else if (state == CommonStatus.ERROR) {
            binding.typeRetryBtn.toVisible()
            binding.typeProgress.toGone()
            binding.types.toInVisible()
        }
    }

    private fun createTicketObserver(it: IViewState<ResponseWrapper<Ticket?>?>?) {
        it?.whichState()?.let { state ->
            loading(state)
            // getAllTickets goes to the activity-scoped view model, so other screens in the same
            // activity see the refreshed list before the form closes.
            if (state == CommonStatus.SUCCESS) {
                initViewModel.getAllTickets()
                dismiss()
            } else if (state == CommonStatus.ERROR) {
                // Falls back to the generic string when the error has no message.
                activity?.showErrorMessage(it.fetchError()?.message ?: getString(R.string.someting_wrong))
            }
        }
    }

    /**
     * Stops at the first failing field, so only one error shows at a time, in the order title,
     * phone, comment; a retry starts by clearing all three.
     */
    private fun checkFields() {
        clearError()
        if (binding.titleIn.inputFiled.text.isNullOrBlank()) {
            binding.titleIn.showError(getString(R.string.required))
            return
        }
        if (!Patterns.PHONE.matcher(binding.phone.inputFiled.text).matches()) {
            binding.phone.showError(getString(R.string.phone_not_valid))
            return
        }
        if (binding.comment.text.isNullOrBlank()) {
            binding.comment.setError(getString(R.string.comment_error))
            return
        }

        // The type id is -1 when nothing is selected or the item is not a TicketType.
        initViewModel.createGeneralTicket(
            (binding.types.selectedItem as? TicketType)?.id ?: -1,
            binding.titleIn.inputFiled.text.toString(),
            binding.phone.inputFiled.text.toString(),
            binding.comment.text.toString(),
            if (args.orderId != -1) args.orderId else null
        )
    }

    private fun clearError() {
        binding.titleIn.removeError()
        binding.phone.removeError()
        binding.comment.setError(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.closeBtn.id -> {
                dismiss()
            }
            binding.typeRetryBtn.id -> {
                initViewModel.getTicketTypesRemote()
            }
            binding.submitBtn.id -> {
                checkFields()
            }
        }
    }

    /**
     * The listeners are removed before calling super, so the views stop pointing at this fragment
     * before the base teardown.
     */
    override fun onDestroyView() {
        removeListener()
        super.onDestroyView()
    }

    private fun setListener() {
        binding.typeRetryBtn.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
    }

    private fun removeListener() {
        binding.typeRetryBtn.setOnClickListener(null)
        binding.submitBtn.setOnClickListener(null)
        binding.closeBtn.setOnClickListener(null)
    }

    /**
     * activityViewModels scopes the model to the host activity, so its state outlives this
     * fragment and is shared with the activity's other fragments.
     */
    override fun initViewModel(): Lazy<TicketViewModel> = activityViewModels()

}
