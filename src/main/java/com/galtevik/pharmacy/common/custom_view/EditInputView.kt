package com.galtevik.pharmacy.common.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.widget.doAfterTextChanged
import com.galtevik.pharmacy.databinding.EditInputLayoutBinding

/**
 * A text field with its error line under it (edit_input_layout); the profile screen's name and
 * email. The error is hidden again as soon as the text changes.
 */
class EditInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    val inputView: EditInputLayoutBinding = EditInputLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        inputView.editFiled.doAfterTextChanged { inputView.errorView.visibility = View.GONE }
    }

    fun showError(message: String?) {
        inputView.errorView.text = message
        inputView.errorView.visibility = View.VISIBLE
    }

    fun showError(@StringRes message: Int) = showError(context.getString(message))
}
