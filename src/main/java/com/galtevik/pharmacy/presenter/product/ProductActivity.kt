/*
 * Opens a single product from a product id, slider id or barcode, then starts the product
 * navigation graph at a screen chosen for that product. initOnCreate must run first so
 * navController and navGraph exist. initObservables attaches two view-model streams and only then
 * calls loadData. Both streams end in moveDirect: a missing product shows a not-found dialog,
 * otherwise the graph's start destination is set from the product's units and extras. Errors offer
 * a retry that reruns loadData, or a cancel that goes back.
 */
package com.galtevik.pharmacy.presenter.product

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.FilterResponse
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.ActivityProductBinding
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ProductActivity : Hilt_ProductActivity() {

    private lateinit var navController: NavController
    /**
     * Inflated once and not attached until moveDirect picks its start destination, which is
     * rewritten before each setGraph call.
     */
    private lateinit var navGraph: NavGraph
    private val args: ProductActivityArgs by navArgs()

    override fun getViewBinding(): ActivityProductBinding {
        return ActivityProductBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<out BaseViewModel> {
        return ProductViewModel::class.java
    }

    override fun initOnCreate() {
        Timber.v("product activity is started")
        val host: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.product_host) as NavHostFragment
        // Only inflates the graph; setting it here would show a start screen before the product is
        // known.
        navGraph = host.navController.navInflater.inflate(R.navigation.product_nav)
        navController = host.navController
    }

    override fun initObservables() {
        (viewModel as ProductViewModel).apply {
            observe(
                lifecycleOwner = this@ProductActivity,
                owner = productObserver,
                observer = ::productObserver
            )
            observe(
                lifecycleOwner = this@ProductActivity,
                owner = productListObserver,
                observer = ::productsListObserver
            )
        }
        // Runs after both observers are attached so the first LOADING state reaches the spinner.
        loadData()
    }

    private fun loadData() {
        (viewModel as ProductViewModel).apply {
            // The lookups are tried in order, with -1 and null meaning absent: product id first,
            // then slider id, then barcode. If none is set, no request is made and the screen
            // stays as is.
            if (args.productId != -1)
                getProductById(id = args.productId)
            else if (args.sliderId != -1)
                getSliderProductById(id = args.sliderId)
            else if (args.barcode != null)
                getProductByBarcode(barcode = args.barcode!!)
        }
    }

    private fun productObserver(state: IViewState<ResponseWrapper<Product>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.productLoading.toVisible()
            }

            CommonStatus.SUCCESS -> {
                binding.productLoading.toGone()

                // A success with null data still reaches moveDirect, which turns it into the
                // not-found dialog.
                moveDirect(state.fetchData()?.data)
            }

            CommonStatus.ERROR -> {
                binding.productLoading.toGone()

                // Retry repeats whichever lookup loadData picks from the same args; cancel leaves
                // through onBackPressed.
                showCancelableDialogError(state.fetchError(), { loadData() }, { onBackPressed() })
            }
        }
    }

    private fun productsListObserver(state: IViewState<FilterResponse>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.productLoading.toVisible()
            }

            CommonStatus.SUCCESS -> {
                binding.productLoading.toGone()

                // Only the first product of the filter result is used; an empty or missing list
                // gives null and so the not-found dialog.
                val products = state.fetchData()?.data?.getOrNull(0)

                moveDirect(products)
            }

            CommonStatus.ERROR -> {
                binding.productLoading.toGone()

                showCancelableDialogError(
                    state.fetchError(),
                    { loadData() },
                    { onBackPressed() })
            }
        }
    }

    override fun onBackPressed() {
        // popBackStack returns false when nothing is left to pop, so back from the start screen
        // closes the activity.
        if (!navController.popBackStack())
            finish()
    }

    private fun moveDirect(product: Product?) {
        if (product == null)
            showNotFoundDialog()
        else {
            // A product with two units, or with one unit and a non-empty extra, goes to the
            // options screen. One unit with a null or empty extra goes to the plain view.
            if (product.unit.size > 1 || (product.extra != null && product.extra!!.isNotEmpty()))
                navGraph.setStartDestination(R.id.productWithOptionViewFragment)
            else
                navGraph.setStartDestination(R.id.productViewFragment)

            // Resets the graph only when the current screen is not already the chosen start. A
            // repeated success for the same kind of product therefore keeps the current back
            // stack. No start arguments are passed.
            if (navController.currentDestination?.id != navGraph.startDestinationId) {
                navController.setGraph(navGraph, null)
            }
        }
    }

    private fun showNotFoundDialog() {
        // The action button goes back; the second callback does nothing.
        DialogUtils.showGenericActionPopup(
            this, getString(R.string.got_back),
            { onBackPressed() }, { },
            getString(R.string.sorry), getString(R.string.product_not_found),
            false, R.drawable.ic_auth_error
        )
    }
}
