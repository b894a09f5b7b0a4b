package com.galtevik.pharmacy.presenter.payment

import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.databinding.ActivityPaymentBinding

/**
 * Shows the payment layout; initOnCreate adds no setup beyond inflation.
 *
 * Nothing starts it: an ONLINE_PAYMENT order is submitted like the others (PaymentFragment,
 * CreateNewPrescriptionFragment) and the server's answer, an Order, carries no payment link or
 * session to open here, nor does the layout bind any view to show one.
 */
class PaymentActivity  : BaseActivity<ActivityPaymentBinding>() {
    override fun getViewBinding()=ActivityPaymentBinding.inflate(layoutInflater)

    override fun initOnCreate() {

    }

}
