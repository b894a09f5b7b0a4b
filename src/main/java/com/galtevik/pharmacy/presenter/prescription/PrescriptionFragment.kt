/*
 * Hosts the prescription screen by handing its base class a lazily created, fragment-scoped
 * PrescriptionViewModel and a view binding.
 */
package com.galtevik.pharmacy.presenter.prescription

import androidx.fragment.app.viewModels

import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.databinding.FragmentPrescriptionBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrescriptionFragment : Hilt_PrescriptionFragment(){
    override fun initViewModel(): Lazy<PrescriptionViewModel> {
        return viewModels<PrescriptionViewModel>()
    }

    override fun onCreateInit() {

    }

    /**
     * Inflated with no parent view, so the returned root is not yet attached.
     */
    override fun getViewBinding(): FragmentPrescriptionBinding =
        FragmentPrescriptionBinding.inflate(layoutInflater)

}
