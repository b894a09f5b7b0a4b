/*
 * Lets the user drill down through governorate, then area, then region in one shared list, and
 * stores each pick on the activity-scoped AddressViewModel. Governorates come from the view
 * model's regionsObserver and are fetched only when none are already held. Each item click
 * replaces the adapter's contents with the chosen item's child list and shows a chip for that
 * level. Closing a chip clears that level and every deeper one, in both the view model and the
 * chips, and then shows the list one level up. Picking a region pops the back stack, or finishes
 * the activity when nothing can be popped.
 */
package com.galtevik.pharmacy.presenter.address

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentRegionSelectionBinding
import com.galtevik.pharmacy.domain.model.Area
import com.galtevik.pharmacy.domain.model.Governorate
import com.galtevik.pharmacy.domain.model.Region
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.address.list.RegionsAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegionSelectionFragment : Hilt_RegionSelectionFragment(),
    OnItemClicked, View.OnClickListener {

    override fun getViewBinding() = FragmentRegionSelectionBinding.inflate(layoutInflater)
    /**
     * Scoping the view model to the activity lets the chosen governorate, area and region outlive
     * this fragment, so other screens can read them and a recreated fragment can restore them.
     */
    override fun initViewModel() = activityViewModels<AddressViewModel>()

    /**
     * Created once and reused for all three levels; passing this as the OnItemClicked lets row
     * clicks reach onClick(item).
     */
    private val regionsAdapter: RegionsAdapter by lazy { RegionsAdapter(this) }

    override fun onCreateInit() {
        loadRegions()

        // Restore previous selection state
        if (initViewModel.region != null) {
            // A saved region means the user was last at region level, so this shows the saved
            // area's regions rather than the governorate list.
            initViewModel.area?.regions?.let { regionsAdapter.updateViewList(it) }
            
            binding.governateChip.text = initViewModel.governorate?.name
            binding.cityChip.text = initViewModel.area?.name
            binding.regionsChip.text = initViewModel.region?.name
            
            binding.governateChip.isVisible = true
            binding.cityChip.isVisible = true
            binding.regionsChip.isVisible = true
            binding.selectedChip.isVisible = true
        }
        
        // Registered after the restore so that, on a cached or later success, regionObserver can
        // keep the restored region list instead of falling back to governorates.
        observe(initViewModel.regionsObserver) { regionObserver(it) }
    }

    override fun setListener() {
        binding.governateChip.setOnCloseIconClickListener(this)
        binding.cityChip.setOnCloseIconClickListener(this)
        binding.regionsChip.setOnCloseIconClickListener(this)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(this)
    }

    override fun removeListener() {
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        binding.governateChip.setOnCloseIconClickListener(null)
        binding.cityChip.setOnCloseIconClickListener(null)
        binding.regionsChip.setOnCloseIconClickListener(null)
    }

    private fun loadRegions() {
        // Fetch governorates unless they are already loaded
        val current = initViewModel.regionsObserver.value?.fetchData()?.data
        
        // With nothing held, the fetch result arrives later through regionObserver, which attaches
        // the adapter. Otherwise the cached list is attached and shown at once, with no request.
        if (current.isNullOrEmpty()) {
            initViewModel.getRegions()
        } else {
            binding.regionsRec.adapter = regionsAdapter
            val governorates = initViewModel.regionsObserver.value?.fetchData()?.data
            if (governorates != null) regionsAdapter.updateViewList(governorates)
        }
    }

    fun regionObserver(state: IViewState<ResponseWrapper<List<Governorate>>>?) {
        // The loading helper gets every state, so it can show or hide progress for each
        // transition.
        state?.whichState()?.let { loading(it) }
        if (state?.whichState() == CommonStatus.SUCCESS) {
            binding.regionsRec.adapter = regionsAdapter
            // A restored region selection keeps its area's region list on screen.
            state.fetchData()?.data?.let {
                // If a region is set and its area has regions, that list wins. If area or
                // area.regions is null, the full governorate list is shown.
                regionsAdapter.updateViewList(
                    (if (initViewModel.region != null) initViewModel.area?.regions else null) ?: it
                )
            }
        } else if (state?.whichState() == CommonStatus.ERROR) {
            // Retry goes back through loadRegions, which requests again when no governorates are
            // held. Cancelling leaves the screen.
            showCancelableDialogError(state.fetchError(), { loadRegions() }) { activity?.onBackPressed() }
        }
    }

    override fun <T> onClick(item: T) {
        // If click is Governate -> Set Governate, Show Cities
        // If click is City -> Set City, Show Regions
        // If click is Region -> Set Region, Done -> Go Back
        
        if (item is Governorate) {
            initViewModel.governorate = item
            // Deeper picks are dropped so an area or region from a previously chosen governorate
            // cannot stay paired with the new one.
            initViewModel.area = null
            initViewModel.region = null
            
            binding.governateChip.text = item.name
            binding.governateChip.isVisible = true
            binding.selectedChip.isVisible = true
            
            item.areas?.let { regionsAdapter.updateViewList(it) }
            binding.mainHeader.mainHeaderView.title.text = getString(R.string.select_area)
            
        } else if (item is Area) {
            initViewModel.area = item
            binding.cityChip.text = item.name
            binding.cityChip.isVisible = true
            
            // A null regions list leaves the adapter showing areas, but the title still switches.
            item.regions?.let { regionsAdapter.updateViewList(it) }
            binding.mainHeader.mainHeaderView.title.text = getString(R.string.select_region)
            
        } else if (item is Region) {
            initViewModel.region = item
            binding.regionsChip.text = item.name
            binding.regionsChip.isVisible = true
            
            // Done
            if (!findNavController().popBackStack()) {
                // popBackStack returns false when this is the only destination left, so the whole
                // activity is closed instead.
                activity?.finish()
            }
        }
    }

    /**
     * One handler serves the back button and the three chip close icons, told apart by view id.
     */
    override fun onClick(p0: View?) {
        p0?.hideKeypad()
        when (p0?.id) {
            binding.mainHeader.mainHeaderView.backBtn.id -> {
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }

            binding.regionsChip.id -> {
                clearRegion()
            }

            binding.cityChip.id -> {
                clearCity()
            }

            binding.governateChip.id -> {
                clearGovernorate()
            }
        }
    }

    /**
     * Only the deepest level is cleared, so the governorate and area chips and values stay.
     */
    private fun clearRegion() {
        binding.regionsChip.isVisible = false
        initViewModel.region = null
        // Show region list for current area
        initViewModel.area?.regions?.let { regionsAdapter.updateViewList(it) }
        binding.mainHeader.mainHeaderView.title.text = getString(R.string.select_region)
    }

    private fun clearCity() {
        binding.regionsChip.isVisible = false
        binding.cityChip.isVisible = false
        initViewModel.region = null
        initViewModel.area = null
        // Show area list for current gov
        initViewModel.governorate?.areas?.let { regionsAdapter.updateViewList(it) }
        binding.mainHeader.mainHeaderView.title.text = getString(R.string.select_area)
    }

    /**
     * loadRegions reuses the cached governorates when present, so clearing the top level usually
     * needs no new request.
     */
    private fun clearGovernorate() {
        binding.regionsChip.isVisible = false
        binding.cityChip.isVisible = false
        binding.governateChip.isVisible = false
        binding.selectedChip.isVisible = false
        initViewModel.region = null
        initViewModel.area = null
        initViewModel.governorate = null
        loadRegions() // Reload all governates
        binding.mainHeader.mainHeaderView.title.text = getString(R.string.select_governate)
    }
}
