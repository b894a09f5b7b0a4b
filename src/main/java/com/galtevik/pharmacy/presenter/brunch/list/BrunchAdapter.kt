/*
 * Shows branches in a RecyclerView, where each row has a name, an address and call and direction
 * buttons whose clicks go to the listener. When a branch has no address but has both coordinates,
 * the row looks the address up from those coordinates. The lookup is posted to the main-thread
 * handler, runs on the IO dispatcher through GlobalScope, and writes the text back on Main.
 * Binding a new item cancels the row's last lookup job. Detaching the row also removes a lookup
 * that is posted but has not run yet.
 */
package com.galtevik.pharmacy.presenter.brunch.list

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.MapUtils
import com.galtevik.pharmacy.databinding.ItemLayoutBrunchBinding
import com.galtevik.pharmacy.domain.model.Brunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrunchAdapter(private val listener: OnItemClicked): RecyclerView.Adapter<BrunchAdapter.BrunchViewHolder>() {
    private val dataList = ArrayList<Brunch>()

    /**
     * Replaces every item and redraws all rows. An empty list leaves the adapter with no rows.
     */
    fun swipeData(data: List<Brunch>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow(holder: BrunchViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The runnable and job are per holder, so this stops only this row's pending or running
        // lookup.
        holder.handler.removeCallbacks(holder.runable)
        holder.addressJob?.cancel()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrunchViewHolder {
        val binding = ItemLayoutBrunchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrunchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BrunchViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class BrunchViewHolder(private val layout: ItemLayoutBrunchBinding): BaseViewHolder<Brunch>(layout.root) {
        /**
         * Set by bind. Both click handlers check it first, because a click can arrive before any
         * item is bound.
         */
        lateinit var brunch: Brunch
        val handler by lazy { Handler(Looper.getMainLooper()) }
        /**
         * Holds the lookup started by the last run of runable. bind and onViewDetachedFromWindow
         * cancel it.
         */
        var addressJob: Job? = null
        // Fills the address text from the branch coordinates
        val runable by lazy {
            Runnable {
                // Reads brunch when it runs, not when it is posted, so it uses the item bound
                // last. Bind posts it only when both coordinates are set. The lookup runs off the
                // main thread and sets the text on Main when done.
                val item = brunch
                // Clears any address left from an earlier item while the new lookup runs.
                layout.brunchAddress.text = ""
                addressJob = GlobalScope.launch(Dispatchers.IO) {
                    val location = MapUtils.locationData(
                        latitude = item.latitude!!,
                        longitude = item.longitude!!,
                        context = layout.root.context
                    )
                    // The view must be updated on the main thread. If the job is cancelled before
                    // this point, the text stays empty.
                    withContext(Dispatchers.Main) {
                        layout.brunchAddress.text = location
                    }
                }
            }
        }

        init {
            layout.callBtn.setOnClickListener {
                // Clicks before the first bind are ignored. Only a non-blank phone or phone2
                // forwards the branch.
                if (this::brunch.isInitialized && (!brunch.phone.isNullOrBlank() || !brunch.phone2.isNullOrBlank()))
                listener.onClick(brunch)
            }
            layout.dirBtn.setOnClickListener {
                if (this::brunch.isInitialized && brunch.latitude != null && brunch.longitude != null) {
                    // The Location carries only the coordinates and has an empty provider name.
                    val location = Location("")
                    location.latitude = brunch.latitude!!
                    location.longitude = brunch.longitude!!
                    listener.onClick(location)
                }
            }
        }

        override fun bind(item: Brunch) {
            // Cancels first so a slow lookup for the previous item cannot write its address into
            // this row.
            addressJob?.cancel()
            brunch = item
            layout.brunchTitle.text = item.name
            // For example, a null address with latitude 1.0 and longitude 2.0 posts the lookup. An
            // address "Main St" is shown directly. A blank address with no latitude is set as is,
            // so the row shows it blank.
            if (brunch.address.isNullOrBlank() && brunch.latitude != null && brunch.longitude != null) {
                handler.post(runable)
            }else{
                layout.brunchAddress.text = brunch.address
            }
            // Either phone number shows the button, which is the same test the click handler uses.
            if (!brunch.phone.isNullOrBlank()) {
                layout.callBtn.toVisible()
            } else if (!brunch.phone2.isNullOrBlank()) {
                layout.callBtn.toVisible()
            } else {
                layout.callBtn.toGone()
            }

            // Uses the same both-coordinates test as the direction click handler, so the button is
            // visible only when a click can act.
            if (brunch.latitude != null && brunch.longitude != null) {
                layout.dirBtn.toVisible()
            } else {
                layout.dirBtn.toGone()
            }
        }
    }
}
