/*
 * Keeps an in-memory list of image files for a RecyclerView. Each row loads its file's absolute
 * path into an image view and drops itself from the list when its remove button is tapped.
 * getImages returns that same list, not a copy, so callers see files added through addFile and
 * rows removed by the user.
 */
package com.galtevik.pharmacy.presenter.prescription.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.pharmacy.base.BaseViewHolder
import com.galtevik.pharmacy.common.utils.image_loading.loadFrom
import com.galtevik.pharmacy.databinding.ItemLayoutImageBinding
import java.io.File

class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    private val dataList = ArrayList<File>()

    fun addFile(file: File) {
        dataList.add(file)
        notifyDataSetChanged()
    }

    /**
     * Takes a whole list despite the singular name and appends it in order, so duplicates of files
     * already held are kept.
     */
    fun addFile(file: List<File>) {
        dataList.addAll(file)
        notifyDataSetChanged()
    }

    fun getImages() = dataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemLayoutImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ImageViewHolder(private val layout: ItemLayoutImageBinding) :
        BaseViewHolder<File>(layout.root) {
        override fun bind(item: File) {
            layout.image.loadFrom(item.absolutePath)
        }

        init {
            layout.removeBtn.setOnClickListener {
                // Skips taps while the row has no bound position and positions past the end, e.g.
                // with two files a stale adapterPosition of 2 fails 1 >= 2, so removeAt never goes
                // out of range.
                if (adapterPosition != RecyclerView.NO_POSITION && dataList.size - 1 >= adapterPosition) {
                    dataList.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                }
            }
        }
    }
}
