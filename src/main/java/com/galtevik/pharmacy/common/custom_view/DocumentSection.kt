/*
 * Builds the section at construction: it sets a vertical orientation, inflates the container
 * layout into itself, then reads the title from the XML attributes.
 */
package com.galtevik.pharmacy.common.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galtevik.pharmacy.databinding.DocumentSectionContainerBinding

/**
 * A titled horizontal list of documents; the title comes from android:text in the layout.
 */
class DocumentSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val view: DocumentSectionContainerBinding

    init {
        orientation = VERTICAL
        view = DocumentSectionContainerBinding.inflate(LayoutInflater.from(context), this)
        // Index 0 is the only attribute requested. getText gives null when the layout sets none,
        // which leaves the title empty.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            view.title.text = getText(0)
            // The typed array must not be read after recycle.
            recycle()
        }
    }
}
