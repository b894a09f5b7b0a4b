/*
 * Shows units as a single-choice list with a price per row. Unlike the extras list, the choice is
 * held by the adapter as one unit id in selected, not on the Unit objects. updateData preselects
 * the first default unit. A tap records the new choice, tells the listener and redraws every row.
 */
package com.galtevik.pharmacy.presenter.product.product_with_options.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.setViewText
import com.galtevik.pharmacy.databinding.RadioCheckViewBinding
import com.galtevik.pharmacy.domain.model.Unit

class UnitCheckAdapter(private val currency: String) :
  RecyclerView.Adapter<UnitCheckAdapter.RadioViewHolder>() {

  private val dataList: ArrayList<Unit> = ArrayList()

  private var listener: OnItemClicked? = null

  fun setListener(listener: OnItemClicked?) {
    this.listener = listener
  }

  /**
   * Holds a unit id, not a row position, and -1 means nothing is chosen. Two units sharing an id
   * would both show as checked.
   */
  private var selected = -1

  fun updateData(data: List<Unit>) {
    dataList.clear()
    dataList.addAll(data)

    // If several units are marked default, the first one wins. If none is, selected becomes -1.
    val unit = dataList.firstOrNull { it.isDefault }
    selected = unit?.id ?: -1

    notifyDataSetChanged()
  }


  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = RadioViewHolder(
    RadioCheckViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )

  override fun onBindViewHolder(holder: RadioViewHolder, position: Int) =
    holder.bind(dataList[position])

  override fun getItemCount(): Int = dataList.size

  inner class RadioViewHolder(private val layout: RadioCheckViewBinding) :
    BaseViewHolder<Unit>(layout.root) {

    private var option: Unit? = null

    init {

      layout.root.setOnClickListener {
        option?.let { option ->

          listener?.onClick(option)
          selected = option.id
          // The whole list is refreshed because the position of the previously checked row is not
          // kept.
          notifyDataSetChanged()

        }
      }

    }

    override fun bind(item: Unit) {
      option = item

      layout.titleTv.text = item.name
      // The price is shown through the option_price string resource, filled with the price text
      // and the currency.
      layout.priceTv.setViewText(R.string.option_price, item.price.toString(), currency)

      if (item.id == selected)
        layout.radioButton.setImageResource(R.drawable.ic_checked)
      else
        layout.radioButton.setImageResource(R.drawable.ic_uncheck)
    }
  }
}
