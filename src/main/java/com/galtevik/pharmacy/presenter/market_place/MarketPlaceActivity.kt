/*
 * Lets the user pick a store from the marketplace. It asks the view model for store groups, shows
 * them as categories, and lists the stores of whichever category is tapped. A search field narrows
 * that list by name. Tapping a store saves it in the view model and opens MainActivity, passing on
 * this activity's extras and then finishing. Both adapters report taps through the one onClick,
 * which branches on the item's type.
 */
package com.galtevik.pharmacy.presenter.market_place

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentMarketPlaceBinding
import com.galtevik.pharmacy.domain.model.Store
import com.galtevik.pharmacy.domain.model.StoreGroup
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.market_place.list.StoreCategoryAdapter
import com.galtevik.pharmacy.presenter.market_place.list.StoreMarketPlaceAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketPlaceActivity : Hilt_MarketPlaceActivity(),
    OnItemClicked {
    private val categoryStoreAdapter: StoreCategoryAdapter by lazy { StoreCategoryAdapter() }
    private val storeAdapter: StoreMarketPlaceAdapter by lazy { StoreMarketPlaceAdapter() }

    override fun getViewBinding() = FragmentMarketPlaceBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<out BaseViewModel> =
        MarketPlaceViewModel::class.java

    /**
     * The fetch starts here, and its result comes back through storeCategoryLiveData, which is
     * observed in initObservables.
     */
    override fun initOnCreate() {
        binding.categoryRec.adapter = categoryStoreAdapter
        binding.storeRec.adapter = storeAdapter
        viewModel.getMarketPlaceStores()
    }

    override fun initObservables() {
        observe(viewModel.storeCategoryLiveData, ::observeMarketPlace)
    }

    private fun observeMarketPlace(it: IViewState<ResponseWrapper<List<StoreGroup>>>?) {
        // A null state falls into the empty else branch and changes nothing.
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                showLoading(true)
            }
            CommonStatus.SUCCESS -> {
                showLoading(false)
                // Only the categories are filled here; the store list keeps its contents until a
                // category is tapped.
                it.fetchData()?.data?.let { it1 -> categoryStoreAdapter.updateData(it1) }
            }
            CommonStatus.ERROR -> {
                showLoading(false)
                // The retry action repeats the same fetch, and the dismiss action does nothing.
                showCancelableDialogError(it?.fetchError(), {
                    viewModel.getMarketPlaceStores()
                }, {
                })
            }
            else -> {}
        }
    }

    /**
     * Showing the progress view also starts its animation, and hiding it also stops the animation.
     */
    private fun showLoading(load: Boolean) {
        if (load) binding.loadingProgress.let {
            it.toVisible()
            it.playAnimation()
        }
        else binding.loadingProgress.let {
            it.toGone()
            it.cancelAnimation()
        }
    }

    override fun <T> onClick(item: T) {
        if (item is StoreGroup) {
            storeAdapter.updateData(item.stores)
        } else if (item is Store) {
            // Detaching the store listener first means further taps on the store list are ignored
            // while the activity moves to MainActivity.
            storeAdapter.setListener(null)
            viewModel.setSelectedStore(item)
            moveToHome()
        }
    }

    override fun setListener() {
        categoryStoreAdapter.setListener(this)
        storeAdapter.setListener(this)

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Filters the stores of the currently selected category rather than the shown list, so
            // deleting characters widens the results again. For example, "ph" keeps a store named
            // "Pharma" because the match ignores case. A blank query restores the whole category,
            // and with no category selected nothing changes.
            override fun afterTextChanged(s: Editable?) {
                val search = s.toString()
                if (search.isBlank())
                    categoryStoreAdapter.getSelectedStores()?.let { storeAdapter.updateData(it) }
                else {
                    categoryStoreAdapter.getSelectedStores()?.filter { it.name.contains(search, true) }
                        ?.let { storeAdapter.updateData(it) }
                }
            }

        })
    }

    override fun removeListener() {
        categoryStoreAdapter.setListener(null)
        storeAdapter.setListener(null)
    }

    private fun moveToHome() {
        val intent = Intent(this, MainActivity::class.java)
        // Forward the extras this activity was started with
        this.intent?.extras?.let { bundle ->
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // Finishing removes this screen from the back stack, so going back from MainActivity does
        // not return here.
        finish()
    }
}
