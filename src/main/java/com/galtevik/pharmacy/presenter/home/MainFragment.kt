/*
 * Drives the home screen: it loads a banner slider, grouped product sections, brands and
 * categories through MainViewModel, and renders each one as its LiveData state changes between
 * loading, success and error. Observers are registered once in onCreateInit, and onResume then
 * asks the view model for fresh or cached data. Taps from adapters come back through the generic
 * onClick(item) and are routed by item type to navigation, cart changes or address selection,
 * while view taps go through onClick(view). Product cards learn about cart progress through
 * productLiveLoading, which is passed into the section adapter. A one-time flash-deal popup is
 * governed by the isFlashDealShown flag on the injected company object.
 */
package com.galtevik.pharmacy.presenter.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseFragment
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.callingPhoneNumber
import com.galtevik.pharmacy.common.extention.goToScanBarcode
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.mangeVisibility
import com.galtevik.pharmacy.common.extention.navigateSafe
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showInfo
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.DialogSuccessOfferAddedBinding
import com.galtevik.pharmacy.databinding.FragmentMainBinding
import com.galtevik.pharmacy.domain.model.Address
import com.galtevik.pharmacy.domain.model.Brand
import com.galtevik.pharmacy.domain.model.Category
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.CompanyType
import com.galtevik.pharmacy.domain.model.FlashDeal
import com.galtevik.pharmacy.domain.model.FlashDealType
import com.galtevik.pharmacy.domain.model.OfferType
import com.galtevik.pharmacy.domain.model.Product
import com.galtevik.pharmacy.domain.model.ProductCart
import com.galtevik.pharmacy.domain.model.Section
import com.galtevik.pharmacy.domain.model.Slider
import com.galtevik.pharmacy.domain.model.SliderType
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.network.Resource
import com.galtevik.pharmacy.presenter.MainActivity
import com.galtevik.pharmacy.presenter.home.list.BrandAdapter
import com.galtevik.pharmacy.presenter.home.list.CardsPagerTransformerBasic
import com.galtevik.pharmacy.presenter.home.list.CategoryAdapter
import com.galtevik.pharmacy.presenter.home.list.SectionGroupAdapter
import com.galtevik.pharmacy.presenter.home.list.SliderAdapter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

/**
 * Implements three listener roles at once: plain view clicks, typed item clicks from the adapters,
 * and nested-scroll changes that toggle the area selector in the header.
 */
@AndroidEntryPoint
class MainFragment :
    Hilt_MainFragment(), View.OnClickListener, OnItemClicked,
    NestedScrollView.OnScrollChangeListener {

    @Inject
    lateinit var company: Company

    @Inject
    lateinit var currency: String

    @Inject
    lateinit var sliderAdapter: SliderAdapter

    /**
     * Carries the product whose cart request is in flight, or has just finished, to the section
     * adapter so that one card can update its spinner and cart state.
     */
    private val productLiveLoading by lazy { MutableLiveData<Product>() }
    /**
     * Kept as one instance so that the address observer and the click handlers can check isVisible
     * and dismiss the same sheet before it is shown again.
     */
    private val changeAddressFragment by lazy { ChangeAddressFragment() }
    /**
     * Holds only the timed flash-deal dialog, which lets onDestroyView tell whether it is still
     * open.
     */
    private var flashDealDialog: AlertDialog? = null
    private val homeCategory by lazy { CategoryAdapter() }
    private val sectionGroupAdapter by lazy {
        SectionGroupAdapter(this, productLiveLoading, this, currency, company)
    }
    private val brandAdapter by lazy { BrandAdapter(this) }

    /**
     * Adapters and observers are attached here once per view. Data is not requested until
     * onResume.
     */
    override fun onCreateInit() {
        initAdapters()
        initObserver()
        binding.SliderRec.startAutoCycle()
        binding.categoryRec.adapter = homeCategory
    }

    /**
     * The logo is loaded only when the company supplies a non-blank one, with
     * R.drawable.title_logo passed as both fallbacks. The delivery-address area is shown only for
     * MULTI_STORE companies.
     */
    private fun updateHeaderView() {
        if (!company.logo.isNullOrBlank()) {
            binding.header.mainHeaderView.logo.loadFrom(
                company.logo,
                R.drawable.title_logo,
                R.drawable.title_logo
            )
        }
        if (company.companyType == CompanyType.MULTI_STORE) {
            binding.header.mainHeaderView.apply {
                deliverTo.text = initViewModel.addressTitle
                this.selectAreaGroup.toVisible()
            }
        }
    }

    /**
     * Runs on every resume. Slider and brand data already held in their observers is reused rather
     * than fetched again. Sections, cart count and categories are requested each time, and the
     * flash deal is checked only while the company flag says it has not been handled.
     */
    private fun loadData() {
        initViewModel.apply {
            if (sliderObserver.value?.fetchData()?.data.isNullOrEmpty())
                getLoadSlider()
            else {
                updateSliderData(sliderObserver.value?.fetchData()?.data!!)
            }
            if (brandObserver.value?.fetchData()?.data.isNullOrEmpty()) {
                getBrands()
            } else {
                updateBrandData(brandObserver.value?.fetchData()?.data)
            }
            getSectionGroup()
            updateCartCount()
            getCategory()
            if (!company.isFlashDealShown) {
                checkFlashDeal()
            }
        }
    }

    /**
     * The header is refreshed after loading so that the address title and logo reflect the current
     * view-model and company state.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        updateHeaderView()
    }

    /**
     * The dialog is dismissed and the reference is dropped so that the dialog does not outlive the
     * view it was created for.
     */
    override fun onDestroyView() {
        // A deal still open here was neither closed nor acted on, so it is offered again on return.
        if (flashDealDialog?.isShowing == true) company.isFlashDealShown = false
        flashDealDialog?.dismiss()
        flashDealDialog = null
        super.onDestroyView()
    }

    /**
     * A horizontal padding of 80 with clipToPadding off lets the neighbouring slider cards show at
     * the edges. Three offscreen pages are kept alive so that the card transformer has neighbours
     * to scale.
     */
    private fun initAdapters() {
        binding.sectioGroupRec.adapter = sectionGroupAdapter
        with(binding.SliderRec.getSliderPager()) {
            clipToPadding = false
            setPadding(80, 0, 80, 0)
            offscreenPageLimit = 3
            pageMargin = 24
        }
        binding.SliderRec.setSliderAdapter(sliderAdapter)
        binding.SliderRec.getSliderPager()
            .setPageTransformer(true, CardsPagerTransformerBasic(2, 5, 0.7f))
    }

    /**
     * The flash-deal observer is attached only if the deal has not been handled yet. The address
     * observer is attached here only when isUserAddressInit is already true; otherwise
     * getUserAddress attaches it on the first tap.
     */
    private fun initObserver() {
        initViewModel.apply {
            observe(this@MainFragment, sliderObserver, ::sliderObserver)
            observe(this@MainFragment, sectionObserver, ::sectionObserver)
            observe(this@MainFragment, cartProductObserver, ::addCartObserver)
            observe(this@MainFragment, brandObserver, ::brandObserver)
            observe(this@MainFragment, categoryFlowObserver) {
                categoryObserver(it)
            }
            if (!company.isFlashDealShown) {
                observe(this@MainFragment, flashDealObserver, ::flashDealObserver)
            }
            if (isUserAddressInit) {
                observe(this@MainFragment, addressObserver, ::userAddressObserver)
            }
        }
    }

    /**
     * Receives typed clicks from all adapters and from the address sheet. An item of any type not
     * listed is ignored. A missing slider id becomes -1.
     */
    override fun <T> onClick(item: T) {
        when (item) {
            is Slider -> when (item.type) {
                SliderType.PRODUCT -> navigateSafe(
                    MainFragmentDirections.mainToProductView(
                        item.id ?: -1
                    )
                )
                SliderType.MULTI_PRODUCT, SliderType.CATEGORY, SliderType.BRAND -> navigateSafe(
                    MainFragmentDirections.mainToProducts(item.id ?: -1))
                // A link of "#" is treated the same as no link, so nothing opens.
                SliderType.LINK -> if (item.link != null && (item.link != "#")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(item.link)
                    startActivity(intent)
                }
            }
            is Section -> {
                // The section is passed as a navigation argument without its product list.
                item.products = null
                navigateSafe(MainFragmentDirections.mainToProducts(section = item))
            }
            is Product -> {
                // A product with at most one unit and no extras can be changed straight from the
                // card. A positive count adds it to the cart, unless a related offer requires the
                // product page. A count of zero or below removes it. Products with several units
                // or extras always open the product page.
                if (item.unit?.size!! <= 1 && item.extra.isNullOrEmpty()) {
                    if (item.count > 0) {
                        if (item.hasOffer() && item.isRelatedOffer) {
                            navigateSafe(
                                MainFragmentDirections.actionHomeDestToProductActivity(
                                    productId = item.id
                                )
                            )
                        } else {
                            initViewModel.addProductToCart(item)
                        }
                    } else {
                        initViewModel.removeFromCart(item)
                    }
                } else {
                    navigateSafe(
                        MainFragmentDirections.actionHomeDestToProductActivity(
                            productId = item.id
                        )
                    )
                }
            }
            is Brand -> {
                // A brand id of 0 opens the full brand list instead of a product listing.
                if (item.id == 0) {
                    navigateSafe(MainFragmentDirections.actionHomeDestToBrandFragment())
                } else {
                    navigateSafe(MainFragmentDirections.mainToProducts(brand = item))
                }

            }
            is Int -> {
                navigateSafe(
                    MainFragmentDirections.actionHomeDestToProductActivity(
                        productId = item
                    )
                )
            }
            is Address -> {
                if (changeAddressFragment.isVisible) {
                    changeAddressFragment.dismiss()
                }
                changeSelectedAddress(item)
            }
            is String -> {
                if (changeAddressFragment.isVisible) {
                    changeAddressFragment.dismiss()
                }
                navigateSafe(MainFragmentDirections.actionHomeDestToDeliveryAreaActivity())
            }
            is Category -> {
                navigateSafe(MainFragmentDirections.actionHomeDestToSubCategoryFragment(item))
            }
        }
    }

    /**
     * Each listener set here is cleared again in removeListener.
     */
    override fun setListener() {
        with(binding) {
            productsBtn.setOnClickListener(this@MainFragment)
            brunchesBtn.setOnClickListener(this@MainFragment)
            prescriptionBtn.setOnClickListener(this@MainFragment)
            callBtn.setOnClickListener(this@MainFragment)
            // Pull-to-refresh reloads only the slider, sections and brands. Categories and the
            // cart count are left as they are.
            root.setOnRefreshListener {
                refreshData()
            }
            header.mainHeaderView.apply {
                searchView.setOnClickListener(this@MainFragment)
                scanBtn.setOnClickListener(this@MainFragment)
                deliverTo.setOnClickListener(this@MainFragment)
            }
        }
        sliderAdapter.setListener(this)
        homeCategory.setListener(this)
    }

    private fun refreshData() {
        initViewModel.apply {
            getLoadSlider()
            getSectionGroup()
            getBrands()
        }
    }

    override fun removeListener() {
        binding.productsBtn.setOnClickListener(null)
        binding.prescriptionBtn.setOnClickListener(null)
        binding.brunchesBtn.setOnClickListener(null)
        binding.callBtn.setOnClickListener(null)
        binding.root.setOnRefreshListener(null)
        binding.header.mainHeaderView.apply {
            searchView.setOnClickListener(null)
            scanBtn.setOnClickListener(null)
            deliverTo.setOnClickListener(null)
        }
        sliderAdapter.setListener(null)
        homeCategory.setListener(null)
    }

    /**
     * The keypad is hidden first, so any open search input closes before navigation.
     */
    override fun onClick(view: View?) {
        view?.hideKeypad()
        view?.id.let {
            when (it) {
                binding.productsBtn.id -> {
                    val activity = (activity as? MainActivity)
                    activity?.moveToCategory()
                }
                binding.callBtn.id -> {
                    // WhatsApp takes priority over a phone call. If neither a WhatsApp number nor
                    // a phone number is set, only an info message is shown.
                    if (company.whatsApp.isNullOrBlank()) {
                        if (company.phone.isNullOrBlank()) {
                            requireActivity().showInfo(getString(R.string.not_available_now))
                        } else {
                            requireActivity().callingPhoneNumber(company.phone!!)
                        }
                    } else {
                        val number = company.whatsApp
                        val url =
                            "https://api.whatsapp.com/send?phone=${number}"
                        val i = Intent()
                        i.action = Intent.ACTION_VIEW
                        i.data = Uri.parse(url)
                        startActivity(i)
                    }
                }
                binding.prescriptionBtn.id -> {
                    // Guests get a non-cancelable dialog whose positive action opens sign-in and
                    // whose negative action does nothing.
                    if (initViewModel.userAllowToAddPrescription()) {
                        navigateSafe(MainFragmentDirections.actionHomeDestToPrescriptionActivity())
                    } else {
                        DialogUtils.showGenericActionPopup(requireActivity(),
                            getString(R.string.sign_in),
                            { navigateSafe(MainFragmentDirections.actionHomeDestToAuthActivity()) },
                            { },
                            getString(R.string.auth_required),
                            getString(R.string.auth_required_message),
                            isCancelable = false,
                            icon = R.drawable.ic_auth_error)
                    }
                }
                binding.brunchesBtn.id -> {
                    navigateSafe(MainFragmentDirections.actionHomeDestToBrunchesActivity())
                }
                binding.header.mainHeaderView.searchView.id -> {
                    navigateSafe(MainFragmentDirections.actionHomeDestToSearchActivity())
                }
                binding.header.mainHeaderView.scanBtn.id -> {
                    goToScanBarcode()
                }
                binding.header.mainHeaderView.deliverTo.id -> {
                    getUserAddress()
                }
            }
        }
    }

    /**
     * A single 1.3 second fade-in is played each time new slider data is applied.
     */
    private fun animateSlider() {
        val fadeIn = AlphaAnimation(0f, 1f)

        fadeIn.duration = 1300
        fadeIn.repeatCount = 0

        binding.SliderRec.startAnimation(fadeIn)
    }

    /**
     * The swipe-refresh spinner is shared by the slider, brand and section observers, so whichever
     * of them finishes first stops it. On error, the progress bar is replaced by the slider's
     * refresh button.
     */
    private fun sliderObserver(state: IViewState<ResponseWrapper<List<Slider>>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.root.isRefreshing = true
                binding.sliderProgress.isVisible = true
                binding.sliderRefreshBtn.isVisible = false
            }
            CommonStatus.SUCCESS -> {
                binding.root.isRefreshing = false
                state.fetchData()?.data?.let {
                    updateSliderData(it)
                }
            }
            CommonStatus.ERROR -> {
                binding.sliderProgress.isVisible = false
                binding.sliderRefreshBtn.isVisible = true
                binding.root.isRefreshing = false
            }
        }
    }

    /**
     * A SUCCESS result with null data goes through updateBrandData, which then hides the brand
     * list.
     */
    private fun brandObserver(state: IViewState<ResponseWrapper<List<Brand>>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.root.isRefreshing = true
            }
            CommonStatus.SUCCESS -> {
                binding.root.isRefreshing = false
                val data = state.fetchData()?.data
                updateBrandData(data)
            }
            CommonStatus.ERROR -> {
                binding.root.isRefreshing = false
            }
        }
    }

    /**
     * The list is hidden while loading and shown again on success. The data update is posted to
     * the list's message queue, so it runs after the view has been made visible and laid out.
     */
    private fun sectionObserver(state: IViewState<ResponseWrapper<List<Section>>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.root.isRefreshing = true
                binding.sectioGroupRec.toGone()
            }
            CommonStatus.SUCCESS -> {
                binding.root.isRefreshing = false
                binding.sectioGroupRec.post {
                    state.fetchData()?.data?.let {
                        sectionGroupAdapter.updateData(it)
                    }
                }
                binding.sectioGroupRec.toVisible()
            }
            CommonStatus.ERROR -> {
                binding.root.isRefreshing = false
                binding.sectioGroupRec.toGone()
            }
        }
    }

    /**
     * The temp data attached to the state is the Product that the cart request was made for. Each
     * branch updates that object and republishes it through productLiveLoading so that its card
     * re-renders.
     */
    private fun addCartObserver(state: IViewState<ResponseWrapper<ProductCart>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                (state.fetchTempData() as Product?)?.apply {
                    isLoading = true
                    productLiveLoading.value = this
                }
            }
            CommonStatus.SUCCESS -> {
                (state.fetchTempData() as Product?)?.also { productCopy: Product ->
                    state.fetchData()?.data?.quantity?.let {
                        // The discount dialog appears only when the cart response includes a
                        // quantity and the product carries a PERCENTAGE or SPECIAL_PRICE offer.
                        if (productCopy.offer?.type in arrayOf(
                                OfferType.PERCENTAGE,
                                OfferType.SPECIAL_PRICE
                            )
                        ) {
                            val binding =
                                DialogSuccessOfferAddedBinding.inflate(
                                    LayoutInflater.from(
                                        requireContext()
                                    ),
                                    null,
                                    false
                                )
                            // For example, a special price of 90 on a price of 120 gives a
                            // discount of 30. A 15 percentage on 120 gives 120 * 15 / 100 = 18. A
                            // missing offer value counts as 0.
                            val totalDiscounts = if (productCopy.offer?.type == OfferType.SPECIAL_PRICE)
                                productCopy.price - (productCopy.offer?.price ?: 0f)
                            else
                                productCopy.price * (productCopy.offer?.percentage ?: 0f) / 100
                            DialogUtils.showSuccessOfferAdded(
                                requireContext(),
                                binding,
                                totalDiscounts,
                                currency
                            )
                        }
                    }
                    // Without a returned quantity, productCart is cleared, which marks the product
                    // as no longer in the cart.
                    productCopy.isLoading = false
                    productCopy.productCart = if (state.fetchData()?.data?.quantity != null)
                        state.fetchData()?.data else null
                    productLiveLoading.value = productCopy
                }
            }
            CommonStatus.ERROR -> {
                (state.fetchTempData() as Product?)?.apply {
                    isLoading = false
                    productLiveLoading.value = this
                }
            }
        }
    }

    /**
     * On success, any visible sheet is dismissed before the sheet is shown again with the fresh
     * list and the currently selected address id. On error, a cancelable dialog offers to retry
     * the address request.
     */
    private fun userAddressObserver(state: IViewState<ResponseWrapper<List<Address>>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                loading(true)
            }
            CommonStatus.SUCCESS -> {
                loading(false)
                if (changeAddressFragment.isVisible) {
                    changeAddressFragment.dismiss()
                }
                changeAddressFragment.setListener(this)
                changeAddressFragment.show(childFragmentManager, changeAddressFragment.tag)
                changeAddressFragment.updateData(
                    state.fetchData()?.data ?: mutableListOf(),
                    initViewModel.selectedAddressId
                )
            }
            CommonStatus.ERROR -> {
                loading(false)
                showCancelableDialogError(state.fetchError(), { initViewModel.getUserAddress() }, {})
            }
        }
    }

    /**
     * LOADING sets the flag to true so that a resume during the request does not start a second
     * check. ERROR, or a SUCCESS without data, sets it back to false so the deal is tried again on
     * the next resume.
     */
    private fun flashDealObserver(state: IViewState<ResponseWrapper<FlashDeal>>?) {
        when (state?.whichState()) {
            CommonStatus.ERROR -> {
                company.isFlashDealShown = false
            }
            CommonStatus.LOADING -> {
                company.isFlashDealShown = true
            }
            CommonStatus.SUCCESS -> {
                state.fetchData()?.data?.let { flash: FlashDeal ->
                    if (flash.start != null && flash.end != null) {
                        val now = Date()
                        if (now >= flash.start && now < flash.end) {
                            flashDealDialog = DialogUtils.showFlashDealWithCounter(
                                requireActivity(),
                                {
                                    company.isFlashDealShown = true
                                    actionFlashDeal(flash)
                                },
                                { company.isFlashDealShown = true },
                                flash.image,
                                flash.end
                            )
                        } else {
                            company.isFlashDealShown = true
                        }
                    } else {
                        // A deal without both dates is shown with its button text and no
                        // countdown. This dialog is not stored in flashDealDialog, so
                        // onDestroyView never resets the flag for it.
                        DialogUtils.showFlashDeal(
                            requireActivity(),
                            {
                                company.isFlashDealShown = true
                                actionFlashDeal(flash)
                            },
                            { company.isFlashDealShown = true },
                            flash.image,
                            flash.btnText
                        )
                    }
                } ?: run {
                    company.isFlashDealShown = false
                }
            }
        }
    }

    /**
     * Brand and category deals open the same destination, and only the bundle key differs between
     * them. A missing actionId is sent as -1. Any other deal type does nothing.
     */
    private fun actionFlashDeal(flash: FlashDeal) {
        when (flash.type) {
            FlashDealType.PRODUCT -> {
                navigateSafe(MainFragmentDirections.mainToProductView(productId = flash.actionId ?: -1))
            }
            FlashDealType.BRAND -> {
                val bundle = Bundle()
                bundle.putInt("brand_id", flash.actionId ?: -1)
                navigateSafe(R.id.categoryProductFragment, bundle)
            }
            FlashDealType.CATEGORY -> {
                val bundle = Bundle()
                bundle.putInt("category_id", flash.actionId ?: -1)
                navigateSafe(R.id.categoryProductFragment, bundle)
            }
            else -> {
            }
        }
    }

    /**
     * The area selector is visible while the slider is on screen and hidden once the slider
     * scrolls away. The visibility checks ensure that each fade runs only on a change of state,
     * not on every scroll step.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (binding.SliderRec.isShown && binding.header.mainHeaderView.selectAreaGroup.visibility != View.VISIBLE) {
            binding.header.mainHeaderView.selectAreaGroup.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeIn)
                .duration(700)
                .playOn(binding.header.mainHeaderView.selectAreaGroup)
        }

        if (!binding.SliderRec.isShown && binding.header.mainHeaderView.selectAreaGroup.visibility == View.VISIBLE) {
            binding.header.mainHeaderView.selectAreaGroup.visibility = View.GONE
            YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(binding.header.mainHeaderView.selectAreaGroup)
        }
    }

    override fun getViewBinding(): FragmentMainBinding {
        return FragmentMainBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): Lazy<MainViewModel> {
        return viewModels<MainViewModel>()
    }

    /**
     * The slider is moved to its last page and then advanced, and auto-cycling is restarted after
     * the adapter receives the new list.
     */
    private fun updateSliderData(it: List<Slider>) {
        animateSlider()

        sliderAdapter.updateSlider(it)
        // inside run, sliderAdapter is the SliderView's own adapter
        binding.SliderRec.run {
            if (sliderAdapter.count >= 1)
                currentPagePosition = sliderAdapter.count - 1
            slideToNextPosition()
            startAutoCycle()
        }

        binding.sliderProgress.isVisible = false
        binding.sliderRefreshBtn.isVisible = false
    }

    /**
     * A null or empty list hides the brand row and detaches its adapter. Any other list reattaches
     * the adapter before passing it the data.
     */
    private fun updateBrandData(it: List<Brand>?) {
        if (it.isNullOrEmpty()) {
            binding.brandRec.toGone()
            binding.brandRec.adapter = null
        } else {
            binding.brandRec.toVisible()
            binding.brandRec.adapter = brandAdapter
            brandAdapter.updateViewData(it)
        }
    }

    /**
     * Attaches the address observer lazily if it was not attached in initObserver, then requests
     * the addresses. The sheet opens from userAddressObserver when they arrive.
     */
    private fun getUserAddress() {
        if (!initViewModel.isUserAddressInit) {
            observe(this, initViewModel.addressObserver, ::userAddressObserver)
        }
        initViewModel.getUserAddress()
    }

    /**
     * The header shows the address name first, then the street address, then the map address. The
     * selection is saved in the view model, and slider, sections and brands are then reloaded for
     * it.
     */
    private fun changeSelectedAddress(address: Address) {
        if (changeAddressFragment.isVisible) {
            changeAddressFragment.dismiss()
        }
        if (!address.name.isNullOrBlank()) {
            binding.header.mainHeaderView.deliverTo.text = address.name
        } else {
            binding.header.mainHeaderView.deliverTo.text =
                if (!address.address.isNullOrBlank()) address.address else address.mapAddress
        }
        initViewModel.updateSelectedAddress(address)
        refreshData()
    }

    /**
     * Only a Success result is handled, so loading and error results leave the category row as it
     * was. The row is shown only when the list is not empty.
     */
    private fun categoryObserver(resource: Resource<ResponseWrapper<List<Category>>>){
        if (resource is Resource.Success){
            binding.categoryRec.mangeVisibility(!resource.data?.data.isNullOrEmpty())
            homeCategory.swipeData(resource.data?.data ?: mutableListOf())
        }
    }
}
