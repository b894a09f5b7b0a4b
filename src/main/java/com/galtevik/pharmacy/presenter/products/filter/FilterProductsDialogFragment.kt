/*
 * Shows a product filter dialog built from a Filter in the "data" argument and reports the user's
 * choices to a FilterListener as a FilterRequest. onViewCreated fills the price slider, the two
 * price inputs, the brand and ingredient chips and the category list. onResume attaches the
 * slider, button and text listeners, and onPause detaches the buttons. The slider and the price
 * inputs mirror each other: dragging rewrites the inputs, and typing moves the slider after a
 * half-second pause. The filter button reads the slider, the checked chips and the selected
 * categories, and reset restores the argument values.
 */
package com.galtevik.pharmacy.presenter.products.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.callbacks.FilterListener
import com.galtevik.pharmacy.common.extention.addChip
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.data.remote.request_models.FilterRequest
import com.galtevik.pharmacy.databinding.ActivityFilterBinding
import com.galtevik.pharmacy.domain.model.Filter
import com.galtevik.pharmacy.presenter.products.filter.list.FilterCategoryAdapter
import com.google.android.material.chip.Chip
import com.mohammedalaa.seekbar.DoubleValueSeekBarView
import com.mohammedalaa.seekbar.OnDoubleValueSeekBarChangeListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil
import javax.inject.Inject

@AndroidEntryPoint
class FilterProductsDialogFragment(private var listener: FilterListener? = null) : Hilt_FilterProductsDialogFragment(), OnDoubleValueSeekBarChangeListener, View.OnClickListener {

    override fun getViewBinding() = ActivityFilterBinding.inflate(layoutInflater)

    /**
     * Each holds the pending debounced update for one input and is replaced on every edit, so only
     * the text present after 500 ms reaches the slider.
     */
    private var minChangeJob: Job? = null
    private var maxChangeJob: Job? = null

    @Inject lateinit var currency:String

    /**
     * Both filter and reset call the listener through a null-safe call, so after this they only
     * dismiss the dialog and report nothing.
     */
    fun removeFilterListener() {
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateView()
    }

    private fun updateView() {
        // Without a "data" argument only the title is set, and every filter section keeps its
        // layout defaults.
        val data = arguments?.getParcelable<Filter>("data")
        binding.searchTitle.text =
            resources.getString(R.string.search_in_s, arguments?.getString("title"))
        data?.let {
            updatePriceRange(it)
            updateBrands(it)
            updateIngredient(it)
            updateCategory(it)
        }
    }

    private fun updatePriceRange(filter: Filter) = binding.run {
        // The slider works in whole units: the minimum is truncated (9.99 becomes 9) and the
        // maximum rounded up (9.99 becomes 10), so the range still holds every product.
        rangeBar.minValue = filter.minPrice.toInt()
        rangeBar.maxValue = ceil(filter.maxPrice).toInt()
        rangeBar.currentMinValue = filter.minPrice.toInt()
        rangeBar.currentMaxValue = ceil(filter.maxPrice).toInt()
        // These labels show the raw prices, not the whole-unit slider bounds, so 9.99 still
        // appears here as its rounded count.
        minPrice.text = roundCount(filter.minPrice)
        maxPrice.text = roundCount(filter.maxPrice)
        minPriceInput.setPriceWithCurrency(currency, filter.minPrice)
        maxPriceInput.setPriceWithCurrency(currency, filter.maxPrice)
    }

    private fun updateBrands(filter: Filter) = binding.run {
        // A null or empty list leaves the group at its layout visibility. Old chips are removed
        // first so that calling updateView again from reset does not duplicate them.
        if (!filter.brands.isNullOrEmpty()) {
            brandGroup.visibility = View.VISIBLE
            brandChipGroup.removeAllViews()
            filter.brands!!.forEach {
                brandChipGroup.addChip(it.name, it.id)
            }
        }
    }

    private fun updateIngredient(filter: Filter) = binding.run {
        if (!filter.activeIngredient.isNullOrEmpty()) {
            ingrediantGroups.visibility = View.VISIBLE
            ingrediantGroup.removeAllViews()
            filter.activeIngredient!!.forEach {
                ingrediantGroup.addChip(it.name, it.id)
            }
        }
    }

    private val filterCategory by lazy { FilterCategoryAdapter() }

    private fun updateCategory(filter: Filter) = binding.run {
        if (!filter.category.isNullOrEmpty()) {
            // The single lazily created adapter is reused, so filter() later reads the selection
            // from the same instance.
            binding.categoryRec.adapter = filterCategory
            filterCategory.updateDataList(filter.category)
        }
    }

    override fun onResume() {
        super.onResume()
        initListener()
    }

    override fun onPause() {
        super.onPause()
        removeListener()
    }

    /**
     * Runs on every resume; the set-listener calls replace the previous slider and click
     * listeners.
     */
    private fun initListener() = binding.run {
        rangeBar.setOnRangeSeekBarViewChangeListener(this@FilterProductsDialogFragment)
        cancelBtn.setOnClickListener(this@FilterProductsDialogFragment)
        filterBtn.setOnClickListener(this@FilterProductsDialogFragment)
        resetBtn.setOnClickListener(this@FilterProductsDialogFragment)
        // Typed prices are debounced: a new edit cancels the pending update
        minPriceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                minChangeJob?.cancel()
                minChangeJob = lifecycleScope.launch {
                    delay(500L)
                    // Takes the first number in the text and skips any currency around it: "12.5
                    // x" matches 12.5, which the slider receives as 12. Text with no digits leaves
                    // the slider unchanged.
                    Regex("\\d+(\\.\\d+)?").find(minPriceInput.text)?.value?.toFloatOrNull()?.let {
                        rangeBar.currentMinValue = it.toInt()
                    }
                }
            }

        })
        maxPriceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                maxChangeJob?.cancel()
                maxChangeJob = lifecycleScope.launch {
                    delay(500L)
                    Regex("\\d+(\\.\\d+)?").find(maxPriceInput.text)?.value?.toFloatOrNull()?.let {
                        rangeBar.currentMaxValue = it.toInt()
                    }
                }
            }

        })
    }


    private fun removeListener() = binding.run {
        cancelBtn.setOnClickListener(null)
        filterBtn.setOnClickListener(null)
        resetBtn.setOnClickListener(null)
    }

    override fun onClick(v: View?) {
        // One listener serves all three buttons by comparing view ids; any other id does nothing.
        when (v?.id) {
            binding.cancelBtn.id -> dismiss()
            binding.filterBtn.id -> filter()
            binding.resetBtn.id -> resetFilter()
        }
    }

    private fun filter() {
        // The request fields are positional: 0, the search text or null when it is blank, the
        // slider bounds as floats, ingredient tags, selected categories and brand tags.
        listener?.filter(
            FilterRequest(
                0,
                if (binding.searchInput.text.toString()
                        .isBlank()
                ) null else binding.searchInput.text.toString(),
                binding.rangeBar.currentMinValue.toFloat(),
                binding.rangeBar.currentMaxValue.toFloat(),
                binding.ingrediantGroup.checkedChipIds.map {
                    // The request carries each checked chip's tag as text rather than its view id.
                    binding.root.findViewById<Chip>(it).tag.toString()
                },
                filterCategory.getSelectedCategory(),
                binding.brandChipGroup.checkedChipIds.map {
                    binding.root.findViewById<Chip>(it).tag.toString()
                }
            )
        )
        dismiss()
    }

    private fun resetFilter() {
        // Clears the search text, then reapplies the argument values so the slider and inputs
        // return to the full range before the listener is told to reset.
        binding.searchInput.text.clear()
        updateView()
        listener?.reset()
        dismiss()
    }

    override fun onValueChanged(
        seekBar: DoubleValueSeekBarView?,
        minValue: Int,
        maxValue: Int,
        fromUser: Boolean
    ) = binding.run {
        // Only drags flagged fromUser rewrite the inputs, so slider changes with fromUser false
        // leave the typed text alone.
        if (fromUser) {
            minPriceInput.setPriceWithCurrency(currency, minValue.toFloat())
            maxPriceInput.setPriceWithCurrency(currency, maxValue.toFloat())
        }
    }

    /**
     * Touch start and stop need no handling; only onValueChanged reacts to the slider.
     */
    override fun onStartTrackingTouch(seekBar: DoubleValueSeekBarView?, minValue: Int, maxValue: Int) {

    }

    override fun onStopTrackingTouch(seekBar: DoubleValueSeekBarView?, minValue: Int, maxValue: Int) {

    }

}
