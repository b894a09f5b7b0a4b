/*
 * Shows the user's cart from CartViewModel: active products in the injected adapter, removed ones
 * in a second collapsible list, plus a total and a struck-through pre-offer total. Two observed
 * streams drive the screen: the whole-cart state switches the loading, empty and error views,
 * while the per-product state updates only the affected row. The cart reloads on every resume and
 * on pull-to-refresh, and showTotal reruns after each successful cart or item update, so totals
 * and empty views follow the adapter's contents. setListener and removeListener attach and detach
 * this fragment as the click and adapter listener.
 */
package com.galtevik.pharmacy.presenter.cart

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.mangeVisibility
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.extention.setTotalWithCurrency
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.FragmentCartBinding
import com.galtevik.pharmacy.domain.model.Cart
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.auth.VerificationActivity
import com.galtevik.pharmacy.presenter.cart.list.CartAdapter
import com.galtevik.pharmacy.presenter.cart.list.DeletedCartAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(), OnItemClicked,
	View.OnClickListener {
	@Inject
	lateinit var adapter: CartAdapter
	/**
	 * Built on first use, unlike the injected active-cart adapter.
	 */
	private val deletedAdapter by lazy { DeletedCartAdapter() }
	@Inject
	lateinit var currency: String

	override fun getViewBinding() = FragmentCartBinding.inflate(layoutInflater)

	override fun initViewModel() = viewModels<CartViewModel>()

	override fun onCreateInit() {
		// Both lists get their adapters before the observers are registered, so data from the
		// first delivered state fills lists that are already attached.
		binding.cartRec.adapter = adapter
		binding.deletedCartRec.adapter = deletedAdapter
		initViewModel.apply {
			observe(getCartObserver(), ::cartObserver)
			observe(cartProductObserver, ::productCartObserver)
		}

	}

	private fun cartObserver(it: IViewState<ResponseWrapper<Cart>>?) {
		// The pull-to-refresh spinner is stopped for every state, including LOADING, so
		// loadingView is the only progress indicator shown.
		binding.refreshLayout.isRefreshing = false
		Timber.v("status :%s", it?.whichState())
		when (it?.whichState()) {
			CommonStatus.LOADING -> {
				binding.loadingView.toVisible()
				binding.cartEmpty.toGone()
			}
			CommonStatus.SUCCESS -> {
				binding.loadingView.toGone()
				updateCartView(it.fetchData()?.data)
				showTotal()
			}
			CommonStatus.ERROR -> {
				binding.loadingView.toGone()
				// loadData is passed as the retry action, and the other action leaves the screen
				// through a back press.
				showCancelableDialogError(it.fetchError(), ::loadData) { activity?.onBackPressed() }
			}
		}
	}

	private fun productCartObserver(it: IViewState<ResponseWrapper<ProductCart>>?) {
		Timber.v("return id %s", it?.fetchTempData())
		when (it?.whichState()) {
			CommonStatus.LOADING -> {
				// Rows are found by the product id carried as temp data; a missing product falls
				// back to id 0.
				adapter.showItemLoading(it.fetchTempData<Product>()?.id ?: 0, CommonStatus.LOADING)
			}
			CommonStatus.SUCCESS -> {
				// The returned ProductCart reaches the row only when its quantity is non-null;
				// otherwise the row gets null.
				adapter.showItemLoading(
					it.fetchTempData<Product>()?.id ?: 0,
					CommonStatus.SUCCESS, if (it.fetchData()?.data?.quantity != null)
						it.fetchData()?.data else null
				)
				showTotal()
			}
			CommonStatus.ERROR -> {
				adapter.showItemLoading(
					it.fetchTempData<Product>()?.id ?: 0,
					CommonStatus.ERROR
				)
			}
		}
	}

	private fun loadData() {
		initViewModel.getOnlineCart()
	}

	override fun onResume() {
		super.onResume()
		loadData()
	}

	private fun showTotal() {
		with(binding) {
			// The checkout button, cart list and empty view all follow the adapter's emptiness
			// rather than the fetched cart.
			checkoutView.mangeVisibility(!adapter.isEmpty())
			if (!adapter.isEmpty()) {
				cartEmpty.visibility = View.GONE
				cartRec.visibility = View.VISIBLE
				total.setTotalWithCurrency(currency, initViewModel.getCartTotal())
				//get cart amount before offer
				lifecycleScope.launch(Dispatchers.Default) {
					// The pre-offer total is read from the latest cart state off the main thread.
					// With no cart data it becomes 0.0, and the line below then hides the view.
					val totalBefore = initViewModel.getCartObserver().value?.fetchData()?.data?.getCartTotalWithoutOffer() ?: 0.0
					withContext(Dispatchers.Main){
						tvTotalBefore.mangeVisibility(totalBefore > 0)
						// OR-ing the flag adds the strike-through and keeps any paint flags
						// already set.
						tvTotalBefore.paintFlags = tvTotalBefore.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
						tvTotalBefore.text = roundCount(totalBefore.toFloat()) + " " + currency
					}
				}
			} else {
				cartEmpty.visibility = View.VISIBLE
				cartRec.visibility = View.GONE
			}
		}
	}

	override fun <T> onClick(item: T) {
		when (item) {
			is Product -> {
				// A count of 0 removes the line using its cart entry id, or 0 when the product has
				// no cart entry.
				if (item.count == 0f) {
					initViewModel.removeFromCart(item, item.productCart?.id ?: 0)
				}else{
					// Offers other than PERCENTAGE and SPECIAL_PRICE, including an offer whose
					// type is null, open the related-offer screen instead of adding. Products with
					// no offer, or one of those two types, are added directly.
					if (item.offer != null && item.offer?.type !in arrayOf(
							OfferType.PERCENTAGE,
							OfferType.SPECIAL_PRICE
						)
					){
						navigateSafe(CartFragmentDirections.actionCartDestToProductRelatedOfferFragment(productId = item.id))
					}else{
						initViewModel.addProductToCart(item)
					}
				}
			}
			is Int -> {
				// An Int item is taken as a product id and opens its detail view.
				navigateSafe(CartFragmentDirections.cartToProductView(productId = item))
			}
		}
	}

	private fun updateCartView(cart: Cart?) {
		cart?.products?.let {
			adapter.updateDataList(it)
		}
		// The deleted-products group shows only for a non-empty list; its title receives the list
		// size as a string argument.
		if (cart?.deletedProduct.isNullOrEmpty()) binding.deletedCartProductGroup.toGone()
		else binding.deletedCartProductGroup.toVisible()
		cart?.deletedProduct?.let {
			binding.deletedTitle.text =
				getString(R.string.delete_cart_title, it.size.toString())
			deletedAdapter.updateDataList(it)
		}
	}

	override fun onClick(p0: View?) {
		// The keyboard is hidden before any click is handled, whichever view was tapped.
		p0?.hideKeypad()
		when (p0?.id) {
			binding.checkoutView.id -> moveToCheckOut()
			binding.goHomeBtn.id -> {
				navigateSafe(CartFragmentDirections.goBackHome())
			}
			binding.goOrderHistoryBtn.id -> {
				navigateSafe(R.id.my_order_dest)
			}
			binding.arrowDeletedTitle.id -> expandDeleteView()
		}
	}

	private fun expandDeleteView() {
		with(binding.deletedCartRec) {
			// Each tap on the arrow flips the deleted list between visible and gone.
			if (visibility == View.VISIBLE) toGone()
			else toVisible()
		}
	}

	private fun moveToCheckOut() {
		val errorIcon = R.drawable.ic_auth_error
		// Two gates apply in order. A user not allowed to check out gets the sign-in dialog
		// leading to the auth screen. An allowed but unverified user gets a dialog that starts
		// VerificationActivity. The cancel actions of both dialogs do nothing.
		if (initViewModel.userAllowToCheckOut()) {
			if (initViewModel.isUserVerified())
				navigateSafe(CartFragmentDirections.actionCartDestToCheckoutActivity())
			else DialogUtils.showGenericActionPopup(
				requireActivity(), getString(R.string.sign_in), {
					startActivity(
						Intent(
							requireActivity(),
							VerificationActivity::class.java
						)
					)
				}, {},
				getString(R.string.verify_title), getString(R.string.account_verfication_message),
				icon = errorIcon
			)
		} else {
			DialogUtils.showGenericActionPopup(requireActivity(), getString(R.string.sign_in),
				{
					navigateSafe(CartFragmentDirections.actionCartDestToAuthActivity())
				}, {},
				getString(R.string.auth_required), getString(R.string.auth_required_message),
				icon = errorIcon
			)
		}
	}

	override fun setListener() {
		binding.refreshLayout.setOnRefreshListener { loadData() }
		binding.checkoutView.setOnClickListener(this)
		binding.goHomeBtn.setOnClickListener(this)
		binding.goOrderHistoryBtn.setOnClickListener(this)
		binding.arrowDeletedTitle.setOnClickListener(this)
		// The fragment becomes the adapter's listener, so row taps arrive in onClick(item).
		adapter.listener = this
	}

	override fun removeListener() {
		binding.refreshLayout.setOnRefreshListener(null)
		binding.checkoutView.setOnClickListener(null)
		binding.goHomeBtn.setOnClickListener(null)
		binding.goOrderHistoryBtn.setOnClickListener(null)
		binding.arrowDeletedTitle.setOnClickListener(null)
		// Clearing the adapter listener mirrors setListener, so the injected adapter keeps no
		// reference to this fragment.
		adapter.listener = null
	}

}
