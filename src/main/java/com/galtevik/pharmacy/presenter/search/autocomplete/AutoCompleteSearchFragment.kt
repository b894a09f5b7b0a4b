/*
 * Drives a search screen where typed text triggers a delayed autocomplete request, and an empty
 * field shows popular words and recent queries instead. Three adapters get their data from
 * SearchViewModel observers registered in onCreateInit, and onResume requests popular words and
 * history again each time the screen resumes. Showing results hides the history and popular
 * groups, and clearing the text brings them back through onClearSearch based on adapter item
 * counts. Clicks from all three adapters arrive in onClick, which either puts a query string in
 * the field or opens the product category screen.
 */
package com.galtevik.pharmacy.presenter.search.autocomplete

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.mangeVisibility
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentAutoCompletSearchBinding
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.SearchMore
import com.galtevik.pharmacy.network.Resource
import com.galtevik.pharmacy.presenter.search.SearchViewModel
import com.galtevik.pharmacy.presenter.search.autocomplete.list.HistoryQueryAdapter
import com.galtevik.pharmacy.presenter.search.autocomplete.list.PopularQueryAdapter
import com.galtevik.pharmacy.presenter.search.autocomplete.list.SearchResultAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class AutoCompleteSearchFragment : Hilt_AutoCompleteSearchFragment(), OnItemClicked {

    /**
     * Holds the pending delayed autocomplete coroutine so the next text change can cancel it. It
     * runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
     */
    private var searchJob: Job? = null
    /**
     * The adapters are kept as fields so the observers and onClearSearch can update them and read
     * their itemCount.
     */
    private val popularAdapter by lazy { PopularQueryAdapter() }
    private val historyAdapter by lazy { HistoryQueryAdapter() }
    private val resultAdapter by lazy { SearchResultAdapter() }

    override fun getViewBinding(): FragmentAutoCompletSearchBinding =
        FragmentAutoCompletSearchBinding.inflate(layoutInflater)

    override fun initViewModel(): Lazy<SearchViewModel> = viewModels()

    override fun onCreateInit() {

        //steup ui ................
        binding.etSearch.hideKeypad()
        binding.recResult.adapter = resultAdapter
        binding.recLast.adapter = historyAdapter
        binding.recPopular.adapter = popularAdapter

        //observers .................
        observe(this, initViewModel.autoCompleteObserver, ::resultObserver)
        observe(this, initViewModel.popularWordsObserver, ::popularObserver)
        observe(this, initViewModel.lastQueriesObserver, ::lastQueryObserver)
    }

    /**
     * The results arrive later through the observers, and those observers decide whether the
     * groups are shown.
     */
    override fun onResume() {
        super.onResume()
        //send request ...........
        initViewModel.getPopularWords()
        initViewModel.getLastQueries()
    }

    override fun setListener() {

        //text change listener ............
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {

                //show clear button and results only while there is text
                binding.btnClear.mangeVisibility(binding.etSearch.text.toString().isNotEmpty())
                // Both checks use the current field text, so the clear button and result list
                // track every edit.
                binding.recResult.mangeVisibility(binding.etSearch.text.toString().isNotEmpty())
                // Text made only of spaces keeps the clear button visible but still brings back
                // the popular and history groups.
                if (binding.etSearch.text.isNullOrBlank()) {
                    onClearSearch()
                }
                // debounce: restart the delayed auto complete request on each change
                searchJob?.cancel()
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(500L)
                    if (binding.etSearch.text.toString().length >= 3)
                        initViewModel.searchAutoCompleteByName(binding.etSearch.text.toString())
                }
            }
        })

        //search click listener
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.etSearch.hideKeypad()
                if (!binding.etSearch.text.isNullOrBlank()) {
                    // runBlocking runs saveQuery and the navigation in order on the calling thread
                    // before the listener returns.
                    runBlocking {
                        initViewModel.saveQuery(binding.etSearch.text.toString())
                        navigateSafe(
                            AutoCompleteSearchFragmentDirections.actionAutoCompleteSearchFragmentToSearchFragment(
                                binding.etSearch.text.toString()
                            )
                        )
                    }
                }
                // The search action is consumed even when the text is blank. Any other action
                // returns false, so the default handling takes it.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        //clear click listener
        binding.btnClear.setOnClickListener {
            binding.etSearch.text.clear()
            binding.btnClear.toGone()
            binding.recResult.toGone()
            onClearSearch()
        }

        //back button .....................
        binding.btnBack.setOnClickListener {
            // popBackStack returns false when there is nothing to pop, and then the whole activity
            // is closed.
            if (!findNavController().popBackStack())
                activity?.finish()
        }

        //popular ...............
        popularAdapter.setListener(this)

        //history ...............
        historyAdapter.setListener(this)

        //result ...............
        resultAdapter.setListener(this)
    }

    /**
     * Each group is shown only when its adapter already holds items, so empty sections stay
     * hidden.
     */
    private fun onClearSearch() {
        binding.groupPopular.mangeVisibility(popularAdapter.itemCount > 0)
        binding.groupSearchHistory.mangeVisibility(historyAdapter.itemCount > 0)
        binding.notFound.toGone()
    }

    //last queries  observer   ...........
    fun lastQueryObserver(it: List<String>) {
        historyAdapter.swipeData(it)
        Timber.v("get lastest quires last %s", it.lastOrNull())
        Timber.v("get lastest quires first %s", it.firstOrNull())

        // History stays hidden while results are visible, so a late history response cannot
        // overlap the result list.
        if (it.isNotEmpty() && binding.recResult.isVisible.not())
            binding.groupSearchHistory.toVisible()
        else
            binding.groupSearchHistory.toGone()
    }

    //popular   observer   ...........
    fun popularObserver(it: Resource<ResponseWrapper<List<String>>>) {
        when (it) {
            is Resource.Success -> {
                // Data is applied only when it is non-empty and no results are shown. Otherwise
                // the adapter keeps its previous words. Loading and Error states change nothing.
                if (!it.data?.data.isNullOrEmpty() && binding.recResult.isVisible.not()) {
                    binding.groupPopular.toVisible()
                    popularAdapter.swipeData(it.data?.data ?: arrayListOf())
                }
            }
            is Resource.Loading -> {}
            is Resource.Error -> {}
            else -> {}
        }
    }

    //auto complete search observer   ...........
    fun resultObserver(it: Resource<ResponseWrapper<List<Product>>>) {
        when (it) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                // The adapter is updated even if the field was cleared while the request was
                // running. In that case the else branch restores the empty-field view instead of
                // showing results.
                resultAdapter.swipeData(it.data?.data ?: arrayListOf())
                if (!binding.etSearch.text.isNullOrBlank()) {

                    // A successful response with an empty or missing list shows the not-found
                    // view.
                    binding.notFound.mangeVisibility(it.data?.data.isNullOrEmpty())
                    //load data ...........
                    binding.recResult.toVisible()
                    binding.groupSearchHistory.toGone()
                    binding.groupPopular.toGone()

                } else
                    onClearSearch()
            }
            is Resource.Error -> {
            }
        }
    }

    override fun <T> onClick(item: T) {
        // String items come from the popular and history lists. Replacing the field text fires the
        // TextWatcher, which shows the results and starts a delayed autocomplete request when the
        // text has three or more characters.
        if (item is String) {
            binding.etSearch.hideKeypad()
            runBlocking {
                initViewModel.saveQuery(item)
            }
            binding.etSearch.text.apply {
                clear()
                append(item)
            }
        } else if (item is Product) {
            // Product items come from the result list. Their name is passed on in SearchMore.
            navigateSafe(
                AutoCompleteSearchFragmentDirections.actionAutoCompleteSearchFragmentToCategoryProductFragment(
                    searchMore = SearchMore(1, item.name)
                )
            )
        }
    }

}
