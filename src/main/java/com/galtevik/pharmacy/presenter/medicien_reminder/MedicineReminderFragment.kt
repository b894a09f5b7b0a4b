/*
 * Screen for medicine reminders that only supplies its inflated view binding; any other behaviour
 * is inherited from BaseFragment.
 */
package com.galtevik.pharmacy.presenter.medicien_reminder

import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.databinding.FragmentMedicineReminderBinding

class MedicineReminderFragment: BaseFragment<FragmentMedicineReminderBinding>() {

    override fun getViewBinding(): FragmentMedicineReminderBinding {
        return FragmentMedicineReminderBinding.inflate(layoutInflater)
    }
}
