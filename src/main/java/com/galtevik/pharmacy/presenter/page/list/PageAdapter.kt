/*
 * Shows a list of Page items in a RecyclerView. swapData replaces the whole backing list and has
 * every row redrawn. Each row's holder puts the page name in the title and renders the content
 * into styled body text, and a null content leaves the body empty.
 */
package com.galtevik.pharmacy.presenter.page.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.databinding.ItemLayoutPageBinding
import com.galtevik.pharmacy.domain.model.Page

class PageAdapter : RecyclerView.Adapter<PageAdapter.PageViewHolder>() {
    private val dataList = ArrayList<Page>()

    fun swapData(data: List<Page>) {
        dataList.clear()
        dataList.addAll(data)
        // Every row is refreshed, since swapData tracks no per-item inserts, moves or removals.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(ItemLayoutPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class PageViewHolder(private val layout: ItemLayoutPageBinding) : BaseViewHolder<Page>(layout.root) {
        override fun bind(item: Page) {
            layout.title.text = item.name
            // The page content is delivered as HTML
            layout.body.text = item.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        }

    }
}
