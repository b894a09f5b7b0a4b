/*
 * Shows the last checkout step, a summary of the order with a payment choice, and sends the order.
 * It reads everything from the activity-scoped CheckoutViewModel: cart, shipping fees, promo,
 * delivery slot, and branch or address. onCreateInit fills the summary once from the LiveData
 * values current at that moment, then observes the order-submission LiveData. That observer drives
 * the loading state, a success dialog that restarts MainActivity, or a retryable error dialog.
 * args.pickup switches the whole screen between branch pickup and home delivery.
 */
package com.galtevik.pharmacy.presenter.checkout

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.extention.setViewText
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.MapUtils
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.formatToViewDateDefaults
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogSuccessOrderCreationBinding
import com.galtevik.pharmacy.databinding.FragmentPaymentBinding
import com.galtevik.pharmacy.domain.model.Order
import com.galtevik.pharmacy.domain.model.PaymentType
import com.galtevik.pharmacy.domain.model.PromoDiscountType
import com.galtevik.pharmacy.domain.model.PromoType
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.MainActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment(),
    View.OnClickListener {

    /**
     * Currency text injected by Hilt and passed with every price shown on this screen.
     */
    @Inject
    lateinit var currency: String

    /**
     * Only args.pickup is read; it feeds getShippingFees and picks which location block is shown.
     */
    private val args: PaymentFragmentArgs by navArgs()

    override fun getViewBinding() = FragmentPaymentBinding.inflate(layoutInflater)

    /**
     * Scoped to the activity, so the promo, address, branch and time slot chosen on earlier
     * checkout screens are visible here.
     */
    override fun initViewModel() = activityViewModels<CheckoutViewModel>()

    /**
     * Summary views are set before the observer is attached; they are not refreshed if the source
     * LiveData changes afterwards.
     */
    override fun onCreateInit() {
        handleVoucherResponse()
        showDeliveryTime()

        observe(initViewModel.orderSubmitLiveData, ::orderObserver)
    }

    override fun setListener() {
        binding.confirmBtn.setOnClickListener(this)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)

        // Animates the newly checked button; any id other than the two on-delivery buttons falls
        // through to visaOnlineBtn.
        binding.paymentGroup.setOnCheckedChangeListener { _: RadioGroup, i: Int ->
            YoYo.with(Techniques.FlipInX).duration(700).repeat(0).playOn(
                when (i) {
                    binding.cashOnDeliveryBtn.id -> binding.cashOnDeliveryBtn
                    binding.visaOnDeliveryBtn.id -> binding.visaOnDeliveryBtn
                    else -> binding.visaOnlineBtn
                }
            )
        }

        // Only animates; the checked state is read later in submitOrder.
        binding.callCheckItem.setOnClickListener {
            YoYo.with(Techniques.FlipInX).duration(700).repeat(0)
                .playOn(binding.callCheckItem)
        }
    }

    /**
     * Sets the grand total, and the voucher row when a promo applies. With no promo data the total
     * is cart plus shipping, e.g. 150 + 10 = 160.
     */
    private fun handleVoucherResponse() {
        // The run block returns from the whole function, so the promo logic below runs only when
        // promo data exists.
        val response = initViewModel.promoCodeLiveData.value?.fetchData()?.data ?: kotlin.run {
            binding.total.setPriceWithCurrency(
                currency,
                initViewModel.getCartTotal() + initViewModel.getShippingFees(args.pickup)
            )
            return
        }
        // Only ON_ORDER promos are handled here.
        if (response.type == PromoType.ON_ORDER) {
            when (response.discountType) {
                PromoDiscountType.AMOUNT -> {
                    // A null minimum counts as 0, so any cart qualifies; e.g. amount 20, minimum
                    // 100, cart 150, shipping 10 gives a total of 140.
                    if (initViewModel.getCartTotal() >= (response.minimum ?: 0f)) {
                        binding.voucherGroup.toVisible()
                        binding.voucherDiscount
                            .setViewText(
                                R.string.price_with_currency,
                                response.amount.toString(),
                                currency
                            )
                        binding.total.setPriceWithCurrency(
                            currency,
                            initViewModel.getCartTotal() + initViewModel.getShippingFees(args.pickup) - (response.amount ?: 0f)
                        )
                    }
                }

                PromoDiscountType.PERCENTAGE -> {
                    // Percentage applies to the cart total only, not shipping: cart 200 at 10
                    // gives a discount of 20, so with shipping 10 the total is 190.
                    val discount =
                        ((initViewModel.getCartTotal() * (response.amount ?: 0f)) / 100)
                    // Besides the minimum, the discount must be strictly smaller than the cart
                    // total.
                    if (initViewModel.getCartTotal() >= (response.minimum ?: 0f) && initViewModel.getCartTotal() > discount) {
                        binding.voucherGroup.toVisible()
                        // Reuses the price format but puts "%" where the currency goes, so the
                        // percentage itself is shown rather than the computed discount.
                        binding.voucherDiscount.setViewText(
                            R.string.price_with_currency,
                            response.amount.toString(),
                            "%"
                        )
                        binding.total.setPriceWithCurrency(
                            currency,
                            initViewModel.getCartTotal() + initViewModel.getShippingFees(args.pickup) - discount
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Clears every listener that setListener attached.
     */
    override fun removeListener() {
        binding.confirmBtn.setOnClickListener(null)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.paymentGroup.setOnCheckedChangeListener(null)
        binding.callCheckItem.setOnClickListener(null)
    }

    private fun showDeliveryTime() {
        // Empty text when no delivery date was chosen.
        binding.deliveryDate.text =
            initViewModel.selectionDate?.formatToViewDateDefaults() ?: ""
        // The first format argument is always empty; from and to fall back to empty strings when
        // no time slot is selected.
        binding.deliverTime.text = getString(
            R.string.times_range, "",
            initViewModel.selectedDeliveryTimes.value?.from?.toString() ?: "",
            initViewModel.selectedDeliveryTimes.value?.to ?: ""
        )
        binding.shippingFees.setPriceWithCurrency(
            currency,
            initViewModel.getShippingFees(args.pickup)
        )

        // Item count and subtotal are only filled when cart data is loaded.
        initViewModel.cartLiveData.value?.fetchData()?.data?.let {
            binding.itemsCount.text =
                getString(R.string.item_with_num, it.cartCount.toString())
            binding.subtotal.setPriceWithCurrency(currency, it.cartTotal)
        }

        // Pickup shows the chosen branch, delivery the chosen address; both reuse the same name,
        // phone and details views.
        if (args.pickup) {
            binding.selectionIcon.setImageResource(R.drawable.ic_pharmacy_icon_1)
            binding.orderDeliveryTitle.text = getString(R.string.pickup_branch)
            initViewModel.selectBrunch.value?.let {
                binding.brunchName.text = it.name
                binding.brunchPhone.text = it.phone
                showAddressDetails(it.address, it.latitude, it.longitude)
            }
        } else {
            binding.selectionIcon.setImageResource(R.drawable.ic_fill_location_pin)
            binding.orderDeliveryTitle.text = getString(R.string.delivery_to)
            initViewModel.selectedAddress.value?.let {
                binding.brunchName.text = it.name
                binding.brunchPhone.text = it.phone
                showAddressDetails(it.address, it.latitude, it.longitude)
            }
        }
    }

    /**
     * Shows the address, or, when it has none, the place at its coordinates, looked up off the
     * main thread.
     */
    private fun showAddressDetails(address: String?, latitude: Double?, longitude: Double?) {
        if (address != null)
            binding.brunchDetails.text = address
        else viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val addressText = MapUtils.locationData(latitude, longitude, requireActivity())
            // View updates must happen on the main thread, hence the switch back.
            withContext(Dispatchers.Main) {
                binding.brunchDetails.text = addressText
            }
        }
    }

    private fun submitOrder() {
        // RadioGroup reports -1 when no button is checked.
        if (binding.paymentGroup.checkedRadioButtonId.equals(-1)) {
            activity?.showErrorMessage(getString(R.string.select_payment_type))
            binding.scroleContainer.apply {
                // Posting delays the scroll until the pending layout pass, so paymentGroup.top is
                // measured.
                post {
                    scrollTo(
                        0,
                        binding.paymentGroup.top
                    )
                }
            }
        } else {
            // Passes the call-check flag, the note text, the payment type value and the pickup
            // flag; the result arrives through orderObserver.
            initViewModel.submitOrder(
                binding.callCheckItem.isChecked, binding.noteInput.text.toString(),
                when (binding.paymentGroup.checkedRadioButtonId) {
                    // Any unmatched id is sent as ONLINE_PAYMENT, matching the animation fallback
                    // in setListener.
                    binding.visaOnDeliveryBtn.id -> PaymentType.VISA_ON_DELIVERY.value
                    binding.cashOnDeliveryBtn.id -> PaymentType.CASH_ON_DELIVERY.value
                    else -> PaymentType.ONLINE_PAYMENT.value
                },
                args.pickup
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.confirmBtn.id -> submitOrder()
            // Back press is delegated to the activity, so its normal back navigation applies.
            binding.mainHeader.mainHeaderView.backBtn.id -> activity?.onBackPressed()
        }
    }

    /**
     * Each non-null state is first handed to loading, then SUCCESS and ERROR get their own
     * handling.
     */
    private fun orderObserver(state: IViewState<ResponseWrapper<Order>>?) {
        state?.whichState()?.apply {
            loading(this)
        }
        when (state?.whichState()) {
            CommonStatus.SUCCESS -> {
                // The dialog body includes the new order id. Both callbacks restart MainActivity
                // in a cleared task; the first also sends "dest" so it opens the my-orders
                // destination.
                DialogUtils.showSuccessOrderCreation(
                    requireContext(),
                    DialogSuccessOrderCreationBinding.inflate(LayoutInflater.from(requireContext())),
                    getString(R.string.order_success),
                    getString(R.string.order_success_body, state.fetchData()?.data?.id.toString()),
                    {
                        val intent = Intent(requireContext(), MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("dest", R.id.my_order_dest)
                        }
                        activity?.finish()
                        startActivity(intent)
                    },
                    {
                        val intent = Intent(requireContext(), MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        activity?.finish()
                        startActivity(intent)
                    }
                )
            }
            CommonStatus.ERROR -> {
                // Retry calls submitOrder again, re-reading the current payment choice, note and
                // call-check flag.
                showCancelableDialogError(state.fetchError(), { submitOrder() }, {})
            }
            else -> {}
        }
    }
}
