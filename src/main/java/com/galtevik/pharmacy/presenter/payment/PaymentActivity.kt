package com.galtevik.pharmacy.presenter.payment

import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.databinding.ActivityPaymentBinding

/**
 * Shows the payment layout; initOnCreate adds no setup beyond inflation.
 */
class PaymentActivity  : BaseActivity<ActivityPaymentBinding>() {
    override fun getViewBinding()=ActivityPaymentBinding.inflate(layoutInflater)

    override fun initOnCreate() {

    }

}
