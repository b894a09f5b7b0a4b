/*
 * Shows all branches in a list with a loading animation, pull-to-refresh and a live text filter,
 * and turns a tap into a phone call or a map route. The view model's brunchObserver feeds
 * brunchObserver here, which fills the adapter on success. The search stream started in onResume
 * filters that same fetched list on an io thread and posts results back to the main thread. The
 * stream lives from onResume to onPause, so each resume creates a new one.
 */
package com.galtevik.pharmacy.presenter.brunch

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.callingPhoneNumber
import com.galtevik.pharmacy.common.extention.hideKeypad
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.ActivityBrunchesBinding
import com.galtevik.pharmacy.domain.model.Brunch
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.brunch.list.BrunchAdapter
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class AllBrunchesActivity : Hilt_AllBrunchesActivity(), OnItemClicked {

    private val adapter by lazy { BrunchAdapter(this) }

    override fun initOnCreate() {
        viewModel.getBrunches()
        // The swipe spinner is hidden at once, and the loadingProgress animation driven by the
        // LOADING state shows progress instead.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            viewModel.getBrunches()
        }
    }

    override fun getViewModelClass() = BrunchesViewModel::class.java

    override fun getViewBinding() = ActivityBrunchesBinding.inflate(layoutInflater)

    private var disiposable: Disposable? = null

    /**
     * The search stream is started here rather than once in onCreate because onPause disposes it.
     */
    override fun onResume() {
        super.onResume()
        initSearch()
        binding.cancelBtn.setOnClickListener {
            onBackPressed()
        }
        binding.searchView.setOnClickListener {
            it.isFocusableInTouchMode = true
        }
        binding.searchView.hideKeypad()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cancelBtn.setOnClickListener(null)
    }

    override fun onPause() {
        super.onPause()
        // Disposing stops pending debounced filtering from touching the adapter while the activity
        // is paused.
        if (disiposable != null && !disiposable!!.isDisposed) disiposable!!.dispose()
    }

    private fun initSearch() {
        // An event passes only after 400 ms with no further typing, so "asp" typed quickly filters
        // once, not three times. skipInitialValue drops the event for the current text on
        // subscribe.
        disiposable = RxTextView.textChangeEvents(binding.searchView)
            .skipInitialValue()
            .debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribeWith(object : DisposableObserver<TextViewTextChangeEvent>() {
                override fun onNext(t: TextViewTextChangeEvent) {
                    // Filters from the last loaded state rather than from what the adapter shows,
                    // so widening a query brings back items that a narrower one hid.
                    val dataList = this@AllBrunchesActivity.viewModel.brunchObserver.value?.fetchData()

                    if (t.text().isBlank()) {
                        dataList?.data?.let {
                            runOnUiThread { adapter.swipeData(it) }
                        }
                    } else {
                        // Matches case-insensitively anywhere in the name. A branch with a null
                        // name never matches.
                        val result = dataList?.data
                            ?.filter { it.name?.contains(t.text(), true) == true }
                        if (result != null) {
                            runOnUiThread { adapter.swipeData(result) }
                        }
                    }
                }

                // An error ends the stream and is ignored here, so filtering stops until the next
                // onResume subscribes again.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun initObservables() {
        observe(this.viewModel.brunchObserver, this::brunchObserver)

    }

    private fun brunchObserver(state: IViewState<ResponseWrapper<List<Brunch>>>?) {
        // A null state matches no branch of the when and leaves the screen unchanged.
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                with(binding.loadingProgress) {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            }
            CommonStatus.SUCCESS -> {
                with(binding.loadingProgress) {
                    visibility = View.GONE
                    cancelAnimation()
                }
                state?.fetchData()?.data?.let {
                    // The adapter is attached only once data arrives, so the list has no adapter
                    // before the first success.
                    binding.brunchRec.adapter = adapter
                    adapter.swipeData(it)
                }
            }
            CommonStatus.ERROR -> {
                with(binding.loadingProgress) {
                    visibility = View.GONE
                    cancelAnimation()
                }
            }
        }
    }

    /**
     * Dispatches on the runtime type of the item. A Brunch opens a dialog offering its two numbers
     * and calls the one picked unless it is blank. A Location opens a maps URL with its latitude
     * and longitude as the destination. Any other type does nothing.
     */
    override fun <T> onClick(item: T) {
        when (item) {
            is Brunch -> {
                DialogUtils.showCallingDialog(this, item.phone, item.phone2) {
                    if (!it.isNullOrBlank()) {
                        callingPhoneNumber(it)
                    }
                }
            }
            is Location -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=${item.latitude},${item.longitude}")
                    )
                )
            }
        }
    }
}
