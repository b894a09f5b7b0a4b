/*
 * Wraps an inflated input layout (title, text field, country-code view, required marker and error
 * text) in a ConstraintLayout that styles itself from XML attributes and validates the text on
 * every change. Construction inflates the layout and registers the view as its own TextWatcher.
 * The XML constructors then apply styled attributes, which pick the input type and the required
 * marker's visibility. afterTextChanged reads those two values to choose between showError and
 * removeError. Child state is saved inside this view's own Bundle rather than in the window's
 * shared, ID-keyed container.
 */
package com.galtevik.pharmacy.common.custom_view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.restoreChildViewStates
import com.galtevik.pharmacy.common.extention.saveChildViewStates
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.databinding.InputLayoutBinding

class AddressInputView : ConstraintLayout ,TextWatcher{


    /**
     * Built from code, no attributes are read, so the input type, colours and required marker keep
     * whatever the inflated layout sets.
     */
    constructor(context: Context) : super(context) {
        initView(context)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        setAtt(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
        setAtt(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int,defStyleRes :Int) : super(context, attrs, defStyleAttr,defStyleRes) {
        initView(context)
        setAtt(context, attrs)
    }

    lateinit var inputLayoutBinding: InputLayoutBinding
        private set
    private fun initView(context: Context){
        inputLayoutBinding = InputLayoutBinding.bind(inflate(context, R.layout.input_layout, this))

        // Registering here means validation runs from construction onward, even before the view is
        // attached.
        inputLayoutBinding.inputFiled.addTextChangedListener(this)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps the watcher registered once, since initView already added it and
        // every detach/attach cycle adds it again.
        inputLayoutBinding.inputFiled.removeTextChangedListener(this)
        inputLayoutBinding.inputFiled.addTextChangedListener(this)


    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        inputLayoutBinding.inputFiled.removeTextChangedListener(this)
    }
    // Attribute indices refer to positions in R.styleable.AddressInputView
    private fun setAtt(context: Context, attributeSet: AttributeSet?){
        val attributeArray = context.obtainStyledAttributes(attributeSet, R.styleable.AddressInputView, 0,0)
        // Index 0 is the input type and also picks the branch below, which must equal
        // TYPE_CLASS_PHONE exactly, so a phone type with extra flags hides the country-code view.
        inputLayoutBinding.inputFiled.inputType=attributeArray.getInt(0,InputType.TYPE_CLASS_TEXT)
        if(attributeArray.getInt(0,InputType.TYPE_CLASS_TEXT)==InputType.TYPE_CLASS_PHONE){
            inputLayoutBinding.countryCode.toVisible()
            inputLayoutBinding.countryCode.registerCarrierNumberEditText(inputLayoutBinding.inputFiled)
        }
        else{
            inputLayoutBinding.countryCode.toGone()
        }
        inputLayoutBinding.title.text=attributeArray.getString(5)

        // Index 11 is read as pixels and applied with COMPLEX_UNIT_PX, so it is not scaled twice;
        // the fallback keeps the current size.
        inputLayoutBinding.inputFiled.setTextSize(TypedValue.COMPLEX_UNIT_PX,attributeArray.getDimensionPixelSize(11,inputLayoutBinding.inputFiled.textSize.toInt()).toFloat())
        // One dimension at index 8 pads all four sides, and the fallback of 10 is raw pixels, not
        // dp.
        inputLayoutBinding.inputFiled.setPadding(attributeArray.getDimension(8,10f).toInt(),
                attributeArray.getDimension(8,10f).toInt(),
                attributeArray.getDimension(8,10f).toInt(),
                attributeArray.getDimension(8,10f).toInt())

        inputLayoutBinding.inputFiled.setTextColor(attributeArray.getColor(10,Color.BLACK))
        inputLayoutBinding.inputFiled.setHintTextColor(attributeArray.getColor(6,Color.GRAY))

        inputLayoutBinding.errorView.setTextColor(attributeArray.getColor(2,Color.RED))
        // The integer is assigned directly as visibility, so the attribute must hold 0, 4 or 8
        // (VISIBLE, INVISIBLE or GONE).
        inputLayoutBinding.errorView.visibility=attributeArray.getInt(3,View.GONE)

        // afterTextChanged checks this marker, and while it is not VISIBLE every branch ends in
        // removeError.
        inputLayoutBinding.required.visibility=attributeArray.getInt(9,View.GONE)




        // The typed array must be recycled after the last read and not touched afterwards.
        attributeArray.recycle()


    }
    fun showError(message :String?){
        inputLayoutBinding.errorView.visibility=View.VISIBLE
        inputLayoutBinding.errorView.text =message
    }
    fun removeError(){
        inputLayoutBinding.errorView.visibility=View.GONE
        inputLayoutBinding.errorView.text =""
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Branches match the exact inputType. A text email field carries TYPE_CLASS_TEXT as well,
        // so the email branch matches that combined value.
        when (inputLayoutBinding.inputFiled.inputType) {
            InputType.TYPE_CLASS_PHONE -> {
                // Patterns.PHONE must match the whole text, so an empty field or one containing
                // letters shows the phone error when the marker is visible.
                if (!Patterns.PHONE.matcher(s).matches() && inputLayoutBinding.required.visibility==VISIBLE) {
                    showError(context.getString(R.string.phone_not_valid)
                    )
                }else{
                    removeError()
                }
            }
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> {
                // Only emptiness is checked: characters up to the space are trimmed, so "   "
                // counts as empty while any non-blank text passes.
                if (s.toString().trim { it <= ' ' }.isEmpty()&& inputLayoutBinding.required.visibility==VISIBLE) {
                    showError(context.getString(R.string.email_not_vailed))
                }
                else{
                    removeError()
                }

            }
            else -> {
                // Nothing is trimmed here, so "  " passes and only a truly empty field fails.
                if (s.isEmpty()&& inputLayoutBinding.required.visibility==VISIBLE){
                    showError(context.getString(R.string.input_not_valied)
                    )
                }
                else{
                    removeError()
                }
            }

        }
    }
    companion object {
         private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
         private const val SPARSE_STATE_KEY = "SPARSE_STATE_KEY"
        //Save and restore state of f view for rotation screen
    }

    /**
     * Freezing only this view keeps its children out of the shared container. Children inflated
     * from the same layout in two instances would share IDs and overwrite each other's state, so
     * their states go into this view's Bundle instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * The parent state goes under SUPER_STATE_KEY and the children's states under
     * SPARSE_STATE_KEY, and onRestoreInstanceState reads back the same keys.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        bundle.putSparseParcelableArray(SPARSE_STATE_KEY,saveChildViewStates())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var viewState = state

        if (viewState is Bundle) {
            val bundle = viewState
            val childrenStates: SparseArray<Parcelable>? = bundle.getSparseParcelableArray(
                SPARSE_STATE_KEY)
            if (childrenStates != null) {
                restoreChildViewStates(childrenStates)
            }
            // The superclass must receive its own saved state, not the wrapper Bundle, and a state
            // that is not a Bundle passes through unchanged.
            viewState = bundle.getParcelable(SUPER_STATE_KEY)
        }
        super.onRestoreInstanceState(viewState)
    }

}
