/*
 * A Hilt-enabled activity that inflates the prescription layout through view binding. initOnCreate
 * adds no setup beyond that.
 */
package com.galtevik.pharmacy.presenter.prescription

import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.databinding.ActivityPrescriptionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrescriptionActivity  : Hilt_PrescriptionActivity() {
    override fun getViewBinding()=ActivityPrescriptionBinding.inflate(layoutInflater)

    override fun initOnCreate() {

    }

}
