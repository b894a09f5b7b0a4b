/*
 * Shows one order's details and lets the user cancel it, open a ticket for it, or rate it in a
 * survey dialog. onCreateInit leaves the screen when the navigation argument holds -1. Otherwise
 * loadData subscribes to the view model's order stream and requests the order. Every SUCCESS state
 * from that stream, or from the cancel stream, is passed to updateView, which fills the item list,
 * shows or hides the action buttons and writes the prices. The cancel and survey streams are
 * subscribed the first time their action is used, and a boolean flag stops a second observer being
 * added.
 */
package com.galtevik.pharmacy.presenter.orders

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.extention.mangeVisibility
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogSurveyBinding
import com.galtevik.pharmacy.databinding.FragmentOrderDetailsBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.orders.list.OrderItemAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class OrderDetailsFragment : Hilt_OrderDetailsFragment(),
    View.OnClickListener {

    /**
     * Built once when an order can be surveyed, then kept so later updateView calls or a failed
     * submission show the same dialog again instead of building another; set back to null after a
     * successful submission.
     */
    private var surveyDialog: AlertDialog? = null
    /**
     * Set when the survey observer is first registered, so each further submission reuses that one
     * observer instead of delivering every result to several callbacks.
     */
    private var isSurveyObserved = false
    private var isCancelObserved = false

    /**
     * An orderId of -1 means no order was passed, and onCreateInit handles it.
     */
    private val arg: OrderDetailsFragmentArgs by navArgs()

    @Inject
    lateinit var orderItemAdapter: OrderItemAdapter

    @Inject
    lateinit var company: Company

    /**
     * Passed to every setPriceWithCurrency call in updateView.
     */
    @Inject
    lateinit var currency: String

    override fun onCreateInit() {
        // No valid order id was passed, so leave the screen
        if (arg.orderId == -1) {
            if (!findNavController().popBackStack()) {
                // When there is no back-stack entry to pop, the hosting activity is closed; goBack
                // repeats this same fallback.
                activity?.finish()
            }
            // Returning here stops loadData from requesting details for the -1 id after the screen
            // has been left.
            return
        }
        loadData()
    }

    private fun loadData() {
        initViewModel.let {
            // Registers the observer only when none is registered, so refresh and retry reuse it
            // instead of adding another callback that would run updateView once per registration.
            if (!it.getOrderObserver().hasObservers())
                observe(it.getOrderObserver(), ::orderDetails)
            // The request is sent on every call, even when the observer already existed, so a
            // refresh fetches again and the result arrives through the same observer.
            it.getOrderDetails(arg.orderId)
        }
    }

    override fun setListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
        binding.cancelOrderBtn.setOnClickListener(this)
        binding.addOrderItemBtn.setOnClickListener(this)
        binding.ticketBtn.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener {
            // The pull-to-refresh spinner is turned off at once; progress comes from loading(),
            // which the view state drives.
            binding.refreshLayout.isRefreshing = false
            loadData()
        }
    }

    override fun removeListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.cancelOrderBtn.setOnClickListener(null)
        binding.addOrderItemBtn.setOnClickListener(null)
        binding.ticketBtn.setOnClickListener(null)
    }

    override fun getViewBinding() = FragmentOrderDetailsBinding.inflate(layoutInflater)

    override fun initViewModel() = viewModels<OrderViewModel>()

    private fun orderDetails(it: IViewState<ResponseWrapper<Order>>?) {
        // Every non-null state, LOADING included, goes to loading first; the when block below then
        // acts only on SUCCESS and ERROR.
        it?.whichState()?.let { loading(it) }
        when (it?.whichState()) {
            CommonStatus.SUCCESS -> {
                it.fetchData()?.data?.let { data ->
                    updateView(data)
                }
            }
            // Retry asks for the details again through the existing observer, while dismissing
            // leaves the screen because there is nothing to show.
            CommonStatus.ERROR -> {
                showCancelableDialogError(it.fetchError(), {
                    initViewModel.getOrderDetails(arg.orderId)
                }) {
                    goBack()
                }
            }
            else -> {

            }
        }
    }

    private fun cancelOrderDetails(it: IViewState<ResponseWrapper<Order>>?) {
        it?.whichState()?.let { loading(it) }
        when (it?.whichState()) {
            CommonStatus.SUCCESS -> {
                // A successful cancel returns an order that redraws the screen; for example, if
                // its canCancelOrder is false, the cancel button is hidden.
                it.fetchData()?.data?.let { data ->
                    updateView(data)
                }
            }
            // Retry runs cancelOrder again, and the dismiss action is empty, so the current
            // details stay on screen.
            CommonStatus.ERROR -> {
                showCancelableDialogError(it.fetchError(),
                    { cancelOrder() },
                    {}
                )
            }
            else -> {

            }
        }
    }

    private fun goBack() {
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    private fun updateView(item: Order) {
        // When the item list is null or empty, the adapter and whatever list it already holds are
        // left as they are.
        if (!item.orderItem.isNullOrEmpty()) {
            binding.orderItemRec.adapter = orderItemAdapter
            orderItemAdapter.updateDataList(item.orderItem)
        }

        // Each button is set visible or gone in both branches, so after a refresh that changes the
        // order's state, a button shown earlier is hidden again.
        if (item.canCancelOrder()) {
            binding.cancelOrderBtn.toVisible()
        } else {
            binding.cancelOrderBtn.toGone()
        }

        if (item.canReOrder()) {
            binding.addOrderItemBtn.toVisible()
        } else {
            binding.addOrderItemBtn.toGone()
        }

        if (item.canMakeTicket()) {
            binding.ticketBtn.toVisible()
        } else {
            binding.ticketBtn.toGone()
        }

        // When the order cannot be surveyed, an existing dialog is neither shown nor dismissed
        // here.
        if (item.canSurvey()) {
            if (surveyDialog == null) {
                surveyDialog = DialogUtils.showSurveyDialog(
                    context = requireActivity(),
                    layout = DialogSurveyBinding.inflate(layoutInflater),
                    company = company,
                    rateListener = { comment, rate, orderRate, productRate, priceRate, performance ->
                        initViewModel.let {
                            // Observe the survey result only once
                            if (!isSurveyObserved) {
                                isSurveyObserved = true
                                observe(it.surveyLiveData, ::surveyObserver)
                            }
                            it.submitSurvey(
                                orderId = arg.orderId,
                                comment = comment,
                                rate1 = rate,
                                rate2 = orderRate,
                                rate3 = productRate,
                                rate4 = priceRate,
                                rate5 = performance,
                            )
                        }
                    })
            } else {
                surveyDialog?.show()
            }
        }

        binding.orderIdValue.text = getString(R.string.order_id_details, item.id.toString())
        binding.orderStatusValue.text = item.orderStatusName
        binding.orderCreatedAtValue.text = item.createdAt
        // Null from and to times become empty strings, so the format string still gets all three
        // arguments.
        binding.orderDeliveryDateTimeValue.text = getString(
            R.string.order_delivery_date_time_tv,
            item.deliveryDate,
            item.from ?: "",
            item.to ?: "",
        )
        binding.paymentTypeValue.text = item.paymentType.name

        binding.subtotal.setPriceWithCurrency(currency, item.subTotal)
        binding.shippingFees.setPriceWithCurrency(currency, item.shippingFees)
        // A null discount counts as 0, so the row is shown only for a non-zero amount: 5.0 shows
        // it, while null or 0.0 hides it. The amount is written either way.
        binding.discountRow.mangeVisibility((item.discount ?: 0f) != 0f)
        binding.discount.setPriceWithCurrency(currency, item.discount)

        // A null or blank voucher such as "  " hides the voucher row.
        if (item.voucher.isNullOrBlank()) {
            binding.voucherRaw.visibility = View.GONE
        } else {
            binding.voucher.text = item.voucher
        }
        binding.total.setPriceWithCurrency(currency, item.total)
    }

    /**
     * Sorts clicks by the clicked view's id against the header back button, the cancel button and
     * the ticket button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.mainHeader.mainHeaderView.backBtn.id -> {
                goBack()
            }
            binding.cancelOrderBtn.id -> {
                showCancelOrderDialog()
            }
            binding.ticketBtn.id -> {
                // Opens ticket creation for this order, passing the same order id.
                navigateSafe(OrderDetailsFragmentDirections.actionOrderDetailsFragmentToCreateTicketFragment2(arg.orderId))
            }
        }
    }

    /**
     * Here the retryListener works as the confirm action, so cancelOrder runs only when the user
     * confirms, and backing out does nothing.
     */
    private fun showCancelOrderDialog() = DialogUtils.showGenericActionPopup(
        context = requireActivity(),
        retryListener = { cancelOrder() },
        cancelListener = {},
        title = getString(R.string.cancel_order),
        message = getString(R.string.cancel_order_message),
        actionName = getString(R.string.cancel_order),
        isCancelable = true,
        icon = R.drawable.ic_auth_error
    )

    /**
     * Also used as the retry action of the cancel error dialog; the flag keeps a single observer
     * across repeated calls.
     */
    private fun cancelOrder() {
        initViewModel.let {
            if (!isCancelObserved) {
                isCancelObserved = true
                observe(it.getCancelOrderObserver(), ::cancelOrderDetails)
            }
            it.cancelOrder(arg.orderId)
        }
    }

    /**
     * Handles survey submission states, showing progress while loading and closing or showing the
     * dialog again according to the result.
     */
    private fun surveyObserver(it: IViewState<Any>?) {
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                loading(true)
            }
            CommonStatus.SUCCESS -> {
                loading(false)
                surveyDialog?.dismiss()
                // Cleared so that a later updateView for a surveyable order builds a new dialog
                // instead of showing the one already submitted.
                surveyDialog = null
            }
            CommonStatus.ERROR -> {
                loading(false)
                // Falls back to the generic message when the error or its message is null.
                activity?.let { activity ->
                    activity.showErrorMessage(
                        it.fetchError()?.message ?: getString(R.string.someting_wrong)
                    )
                }
                // The same dialog is shown again after a failure, so the user can submit once
                // more.
                surveyDialog?.show()
            }
            else -> {

            }
        }
    }
}
