/*
 * Shows one static content page (about, terms or privacy), chosen by the navigation argument type.
 * onCreateInit sets the header title from that type, asks the view model to load the page and
 * observes the result with pageObserver. pageObserver toggles the loading animation, then either
 * fills the list on success or shows an error dialog with a retry on failure. The back button
 * delegates to the activity, and its listener is removed in onDestroyView.
 */
package com.galtevik.pharmacy.presenter.page

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentPageBinding
import com.galtevik.pharmacy.domain.model.Page
import com.galtevik.pharmacy.domain.model.PageType
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.page.list.PageAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy

@AndroidEntryPoint
class PageFragment : Hilt_PageFragment() {

    private val args: PageFragmentArgs by navArgs()

    /**
     * Created lazily and attached to pageRec only after the first non-empty success, so the list
     * has no adapter until data arrives.
     */
    private val adapter: PageAdapter by lazy { PageAdapter() }

    override fun getViewBinding(): FragmentPageBinding = FragmentPageBinding.inflate(layoutInflater)

    override fun initViewModel(): Lazy<PageViewModel> = viewModels()

    override fun onCreateInit() {
        // Because the when is used as an expression, it must cover every PageType; adding a new
        // type needs a title here.
        binding.mainHeader.mainHeaderView.title.text = when (args.type) {
            PageType.ABOUT -> getString(R.string.about_us)
            PageType.TERMS -> getString(R.string.terms_and_conditions)
            PageType.PRIVACY -> getString(R.string.privacy_policy)
        }
        initViewModel.loadPage(args.type)
        observe(initViewModel.pageObserver, ::pageObserver)
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView so the header button no longer holds
        // a lambda that refers to this fragment.
        binding.mainHeader.mainHeaderView.backBtn.setOnClickListener(null)
        super.onDestroyView()
    }

    private fun pageObserver(it: IViewState<ResponseWrapper<List<Page>>>?) {
        // A null state, or one matching none of the branches, leaves the screen unchanged.
        when (it?.whichState()) {
            CommonStatus.LOADING -> {
                binding.loadingProgress.apply {
                    playAnimation()
                    visibility = View.VISIBLE
                }
            }
            CommonStatus.SUCCESS -> {
                // An empty or missing list keeps the previous content and adapter as they were,
                // but the spinner is still hidden.
                if (it.fetchData()?.data?.isNotEmpty() == true) {
                    // The !! cannot fail here, because the isNotEmpty check above is true only for
                    // a non-null list.
                    adapter.swapData(it.fetchData()?.data!!)
                    binding.pageRec.adapter = adapter
                }
                binding.loadingProgress.apply {
                    cancelAnimation()
                    visibility = View.GONE
                }
            }
            CommonStatus.ERROR -> {
                binding.loadingProgress.apply {
                    cancelAnimation()
                    visibility = View.GONE
                }
                // The retry callback reloads the same page type; the second callback is empty.
                showCancelableDialogError(it.fetchError(),
                        { initViewModel.loadPage(args.type) },
                        {})
            }
        }
    }

}
