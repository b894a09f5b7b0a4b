/*
 * Exposes the inflated section binding for the screen to fill. Construction only sets the title,
 * which it reads from the XML attributes.
 */
package com.galtevik.pharmacy.common.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.databinding.PrescrptionSectionContainerBinding

/** A titled list of picked images with an add button; the title comes from app:sectionTitle. */
class PrescriptionSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val prescriptionSectionView: PrescrptionSectionContainerBinding =
        PrescrptionSectionContainerBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PrescriptionSection).apply {
            // getString gives null when sectionTitle is missing, which leaves the title empty.
            prescriptionSectionView.title.text = getString(R.styleable.PrescriptionSection_sectionTitle)
            // This frees the typed array, so it must come after the read.
            recycle()
        }
    }
}
