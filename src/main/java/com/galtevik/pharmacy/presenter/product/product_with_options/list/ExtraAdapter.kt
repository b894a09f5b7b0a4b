/*
 * Shows extras as check rows with a name and a price in the given currency, and tapping a row
 * toggles that extra. The selection lives in each Extra's own selected flag rather than in the
 * adapter. As a result, getTotalExtra and getSelectedExtra always read the current state of the
 * list last passed to updateData. The optional listener is told about each toggle.
 */
package com.galtevik.pharmacy.presenter.product.product_with_options.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.databinding.RadioCheckViewBinding
import com.galtevik.pharmacy.domain.model.Extra

class ExtraAdapter(private val currency: String) :
  RecyclerView.Adapter<ExtraAdapter.RadioViewHolder>() {

  private val dataList: ArrayList<Extra> = ArrayList()

  private var listener: OnItemClicked? = null

  fun setListener(listener: OnItemClicked?) {
    this.listener = listener
  }

  /**
   * The list keeps references to the caller's Extra objects, so toggling a row also changes the
   * caller's objects.
   */
  fun updateData(data: List<Extra>) {
    dataList.clear()
    dataList.addAll(data)
    notifyDataSetChanged()
  }

  /**
   * Adds the amounts of selected extras as Double and returns a Float, with a null amount counting
   * as 0. Selected amounts 2.5 and null give 2.5, and an empty selection gives 0.
   */
  fun getTotalExtra(): Float {
    var total = 0.0
    dataList.filter { it.selected }.forEach {
      total += it.amount?.toDouble() ?: 0.0
    }

    return total.toFloat()
  }

  /**
   * Ids come back in list order and only for extras whose flag is set.
   */
  fun getSelectedExtra(): List<Int> {
    return dataList.filter { it.selected }.map { it.id }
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
    BaseViewHolder<Extra>(layout.root) {

    private var option: Extra? = null

    init {

      // The click handler is set once per holder and acts on whatever item was last bound. Before
      // any bind it does nothing.
      layout.root.setOnClickListener {
        option?.let { option ->
          option.selected = !option.selected
          listener?.onClick(option)
          // Rebinding this row redraws its check icon from the updated flag.
          notifyItemChanged(adapterPosition)
        }
      }

    }

    override fun bind(item: Extra) {
      option = item

      layout.titleTv.text = item.name
      layout.priceTv.setPriceWithCurrency(currency, item.amount)

      if (item.selected)
        layout.radioButton.setImageResource(R.drawable.ic_check_rectangler)
      else
        layout.radioButton.setImageResource(R.drawable.ic_un_check_rectangler)
    }
  }
}
