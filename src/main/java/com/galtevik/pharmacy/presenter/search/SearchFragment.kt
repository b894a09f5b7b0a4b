/*
 * Runs a product search for the query passed in the navigation arguments and shows the results
 * grouped by section, with one chip per section. onCreateInit attaches the adapter, registers the
 * section and cart observers on the view model, then starts the search. Section results fill both
 * the list and the chip row, and a failure shows a dialog that can retry the same query. Tapping a
 * product either opens its detail screen or changes the cart directly. The cart observer reports
 * each change back to the adapter through productLiveLoading, and checking a chip scrolls the list
 * to that section.
 */
package com.galtevik.pharmacy.presenter.search

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.addChip
import com.galtevik.pharmacy.common.extention.mangeVisibility
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.databinding.DialogSuccessOfferAddedBinding
import com.galtevik.pharmacy.databinding.FragmentSearchBinding
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.domain.model.Section
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.search.list.SearchGroupAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(),
    OnItemClicked, View.OnClickListener,
    ChipGroup.OnCheckedStateChangeListener {

    override fun initViewModel(): Lazy<SearchViewModel> = viewModels()

    @Inject
    lateinit var currency: String
    /**
     * Passed to the adapter when it is built. Each value posted here is the product whose
     * isLoading flag or productCart was just changed by addCartObserver.
     */
    private val productLiveLoading: MutableLiveData<Product> by lazy { MutableLiveData<Product>() }
    override fun getViewBinding(): FragmentSearchBinding =
        FragmentSearchBinding.inflate(layoutInflater)

    private val args: SearchFragmentArgs by navArgs()

    /**
     * Built lazily, so it is first created in onCreateInit, after the injected currency is
     * available.
     */
    private val searchGroupAdapter by lazy {
        SearchGroupAdapter(
            this@SearchFragment,
            productLiveLoading,
            this@SearchFragment,
            currency
        )
    }

    override fun onCreateInit() {
        binding.sectionRec.adapter = searchGroupAdapter
        binding.sectionRec.isNestedScrollingEnabled = false

        // Uses the same has-observers guard as the cart observer below.
        if (!initViewModel.sectionObserver.hasObservers()) observe(
            initViewModel.sectionObserver,
            ::sectionObserver
        )

        // Registers only when nothing is registered yet, so a recreated view does not add a second
        // observer that would handle each cart result twice.
        if (!initViewModel.cartProductObserver.hasObservers()) observe(
            initViewModel.cartProductObserver,
            ::addCartObserver
        )

        Timber.v("search: %s", args.query)
        // Runs on every onCreateInit, so a recreated view asks the view model for the same query
        // again.
        search(args.query)
    }

    override fun setListener() {
        binding.cancelBtn.setOnClickListener(this@SearchFragment)
        binding.chipGroup.setOnCheckedStateChangeListener(this@SearchFragment)
    }

    override fun removeListener() {
        binding.cancelBtn.setOnClickListener(null)
        binding.chipGroup.setOnCheckedStateChangeListener(null)
    }

    override fun <T : Any?> onClick(item: T) {
        when (item) {
            is Product -> {
                // A product with more than one unit, or with any non-empty extra, opens the
                // product screen, where an option can be chosen. For example, a product with one
                // unit and no extra skips that screen.
                if (item.unit.size > 1 || !item.extra.isNullOrEmpty()) {
                    navigateSafe(
                        SearchFragmentDirections.actionSearchFragmentToProductViewFragment(
                            productId = item.id
                        )
                    )
                } else {
                    // The product's count as it arrives with the click decides the action: above
                    // zero adds it to the cart, zero or below removes it.
                    if (item.count > 0) initViewModel.addProductToCart(item)
                    else initViewModel.removeFromCart(item)
                }
            }

            is Int -> {
                // A bare Int item is taken as a product id and opens the same detail screen.
                navigateSafe(SearchFragmentDirections.actionSearchFragmentToProductViewFragment(productId = item))
            }

            is Section -> {
                // Opens the category list for this section's id, together with the original query.
                navigateSafe(
                    SearchFragmentDirections.actionSearchFragmentToCategoryProductFragment(
                        search = SearchMore(
                            item.id,
                            args.query
                        )
                    )
                )
            }
        }
    }

    private fun search(query: String) {
        initViewModel.searchByName(query)
    }

    private fun sectionObserver(viewState: IViewState<ResponseWrapper<List<Section>>>?) {
        // The loading indicator is updated for every state before the success and error branches
        // run.
        viewState?.whichState()?.let {
            loading(it)
        }
        if (viewState?.whichState() == CommonStatus.SUCCESS) {
            // The not-found view is shown when the data is null or the list is empty.
            binding.notFound.mangeVisibility(viewState.fetchData()?.data.isNullOrEmpty())
            Timber.v("product values %s", viewState.fetchData()?.data?.size)
            viewState.fetchData()?.data?.let { sections ->
                binding.sectionRec.post {
                    searchGroupAdapter.updateData(
                        sections
                    )
                }

                // Old chips are cleared first, so a repeated success does not leave duplicate
                // chips.
                binding.chipGroup.removeAllViews()
                for (section: Section in sections) {
                    binding.chipGroup.addChip(section.name.orEmpty(), section.id)
                }
            }
        } else if (viewState?.whichState() == CommonStatus.ERROR) {
            // Retry runs the same query again. Cancel pops this screen, and finishes the activity
            // when there is nothing to pop.
            DialogUtils.showGenericErrorPopup(
                requireActivity(),
                DialogPopupErrorBinding.inflate(layoutInflater),
                retryListener = {
                    search(args.query)
                },
                cancelListener = {
                    if (!findNavController().popBackStack()) activity?.finish()
                },
                exception = viewState.fetchError()
            )
        }
    }

    /**
     * fetchTempData carries the Product that started the cart request. LOADING marks it busy,
     * SUCCESS clears the flag and sets its cart entry, and ERROR only clears the flag. Each case
     * republishes the product to the adapter.
     */
    private fun addCartObserver(viewState: IViewState<ResponseWrapper<ProductCart>>?) {
        when (viewState?.whichState()) {
            CommonStatus.LOADING -> {
                viewState.fetchTempData()?.let {
                    if (it is Product) {
                        it.isLoading = true
                        productLiveLoading.value = it
                    }
                }
            }
            CommonStatus.SUCCESS -> {
                viewState.fetchTempData()?.let { itData ->
                    if (itData is Product) {
                        // The offer dialog appears only when the response has a quantity and the
                        // product's offer is a PERCENTAGE or SPECIAL_PRICE offer.
                        if (viewState.fetchData()?.data?.quantity != null && listOf(
                                OfferType.PERCENTAGE,
                                OfferType.SPECIAL_PRICE
                            ).contains(itData.offer?.type)
                        ) {
                            DialogUtils.showSuccessOfferAdded(
                                requireActivity(), DialogSuccessOfferAddedBinding.inflate(
                                    LayoutInflater.from(requireActivity()),
                                    null,
                                    false
                                ), when (itData.offer?.type) {
                                    OfferType.PERCENTAGE -> {
                                        // The amount saved, for example a price of 40 with a 25
                                        // percent offer gives 10. A missing percentage counts as
                                        // 0, so the saving is 0.
                                        itData.price * (itData.offer?.percentage ?: 0f) / 100
                                    }
                                    OfferType.SPECIAL_PRICE -> {
                                        // The amount saved, for example a price of 40 with a
                                        // special price of 30 gives 10. A missing offer price
                                        // counts as 0, so the saving is the full price.
                                        itData.price - (itData.offer?.price ?: 0f)
                                    }
                                    else -> {
                                        0f
                                    }
                                }, currency
                            )
                        }

                        itData.isLoading = false
                        // A response without a quantity clears the product's cart entry instead of
                        // keeping the previous one.
                        itData.productCart =
                            if (viewState.fetchData()?.data?.quantity != null) viewState.fetchData()?.data else null
                        productLiveLoading.value = itData
                    }
                }
            }
            CommonStatus.ERROR -> {
                viewState.fetchTempData()?.let {
                    if (it is Product) {
                        it.isLoading = false
                        productLiveLoading.value = it
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Uses the same back-or-finish fallback as the error dialog's cancel.
            binding.cancelBtn.id -> {
                if (!findNavController().popBackStack()) activity?.finish()
            }
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        // Only the first checked id is used. The chip's Int tag is mapped to an adapter position
        // through getPositionOf, and the list scrolls there.
        if (checkedIds.isNotEmpty()) {
            val chip = group.findViewById<Chip>(checkedIds.first())
            if (chip != null && chip.tag != null && chip.tag is Int) {
                Timber.v("tag %s", chip.tag)
                val index = searchGroupAdapter.getPositionOf((chip.tag as Int))
                Timber.v("index: %s", index)
                binding.sectionRec.scrollToPosition(index)
            }
        }
    }
}
