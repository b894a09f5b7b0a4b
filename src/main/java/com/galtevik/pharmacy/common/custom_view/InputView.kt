/*
 * Builds a vertical LinearLayout entirely in code: a horizontal row holding a weighted text field
 * and a password-visibility button, followed by an error line. initView creates and adds these
 * children, and the XML constructors then call setAtt to style them and optionally enable the
 * button. Each button click flips an Int tag between 1 and 0 and swaps the field between the
 * visible and masked password types. Child state is stored inside this view's own Bundle, so
 * several instances can share one screen.
 */
package com.galtevik.pharmacy.common.custom_view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.restoreChildViewStates
import com.galtevik.pharmacy.common.extention.saveChildViewStates
import com.smarteist.autoimageslider.IndicatorView.utils.DensityUtils
import timber.log.Timber

class InputView : LinearLayout ,View.OnClickListener,View.OnTouchListener {
    /**
     * Posting runs the cursor move after the current touch has been handled, so for "abc" the
     * cursor lands at index 3. Returning false leaves the touch to the field's normal handling.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        inputFiled.post(Runnable {
            inputFiled.setSelection(inputFiled.text.toString().length)
        })
        Timber.v("view touched")
        return false
    }




    /**
     * Without attributes setAtt never runs, so the button stays GONE with no tag or listener and
     * the error line keeps TextView defaults.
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

    lateinit var inputFiled : EditText
        private set
    var visibleButton : ImageView?=null
        private set
     var errorView : TextView?=null
        private set
    private fun initView(context: Context){
        this.orientation=VERTICAL
        this.setBackgroundResource(R.drawable.auth_input_bg)
        val editTextLayout = LinearLayout(context)
        editTextLayout.orientation= HORIZONTAL
        inputFiled=EditText(context)
        errorView=TextView(context)
        visibleButton=ImageView(context)
        visibleButton!!.setImageResource(R.drawable.ic_password_visable)
        visibleButton!!.visibility=GONE
        // Weight 1 gives the field all the width the weight-0 button leaves, while the button
        // keeps its own size.
        val etParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        val ibParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
        etParams.gravity= Gravity.CENTER_VERTICAL
        ibParams.gravity= Gravity.CENTER_VERTICAL
        // dpToPx turns 8 dp into pixels for the current screen density, and the error line below
        // gets the same side and bottom spacing but no top padding.
        ibParams.setMargins(DensityUtils.dpToPx(8),DensityUtils.dpToPx(8),DensityUtils.dpToPx(8),DensityUtils.dpToPx(8))
        errorView!!.setPadding(DensityUtils.dpToPx(8),0,DensityUtils.dpToPx(8),DensityUtils.dpToPx(8))
        inputFiled.layoutParams=etParams
        visibleButton!!.layoutParams=ibParams
        editTextLayout.addView(inputFiled)
        editTextLayout.addView(visibleButton)
        // Clearing first ensures the container holds only the field row and then the error line,
        // in that order.
        this.removeAllViews()
        this.addView(editTextLayout)
        this.addView(errorView)

    }
    // Attribute indices refer to positions in R.styleable.InputView
    private fun setAtt(context: Context, attributeSet: AttributeSet?){
        val attributeArray = context.obtainStyledAttributes(attributeSet, R.styleable.InputView, 0,0)
        inputFiled.hint=attributeArray.getString(5)
        inputFiled.inputType=attributeArray.getInt(0,InputType.TYPE_CLASS_TEXT)
        // Index 10 is read as pixels and applied with COMPLEX_UNIT_PX, and the fallback is the
        // field's current size.
        inputFiled.setTextSize(TypedValue.COMPLEX_UNIT_PX,attributeArray.getDimensionPixelSize(10,inputFiled.textSize.toInt()).toFloat())
        // Index 8 pads all four sides, and the fallback of 10 is raw pixels.
        inputFiled.setPadding(attributeArray.getDimension(8,10f).toInt(),
                attributeArray.getDimension(8,10f).toInt(),
                attributeArray.getDimension(8,10f).toInt(),
                attributeArray.getDimension(8,10f).toInt())
        inputFiled.setBackgroundColor(attributeArray.getColor(1,Color.TRANSPARENT))
        inputFiled.setTextColor(attributeArray.getColor(9,Color.BLACK))
        inputFiled.setHintTextColor(attributeArray.getColor(6,Color.GRAY))

        errorView!!.setTextColor(attributeArray.getColor(2,Color.RED))
        // The integer is assigned directly as visibility, so the attribute must hold 0, 4 or 8.
        errorView!!.visibility=attributeArray.getInt(3,View.GONE)

        // Boolean index 7 both shows the button and sets its starting state. When true, the tag is
        // 1 and this view listens for clicks. When false, the tag is 0 and there is no listener.
        visibleButton!!.visibility=(if (attributeArray.getBoolean(7, false)) View.VISIBLE else View.GONE)
        if (attributeArray.getBoolean(7, false)){
            visibleButton!!.tag=1
            visibleButton!!.setOnClickListener(this)
        }
        else{
            visibleButton!!.tag=0
            visibleButton!!.setOnClickListener(null)
        }



        attributeArray.recycle()


    }
    fun showError(message :String?){
        errorView!!.visibility=View.VISIBLE
        errorView!!.text =message
    }
    fun removeError(){
        errorView!!.visibility=View.GONE
        errorView!!.text =""
    }

    /**
     * From tag 1, which setAtt starts with, a click sets tag 0 and
     * TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, and the next click restores the password variation and
     * tag 1. Both branches use TYPE_CLASS_TEXT, replacing whatever index 0 set. The cast relies on
     * the Int tag stored by setAtt or by a previous click.
     */
    override fun onClick(view: View) {
        var passwordShownTag=visibleButton!!.tag as Int
        if (passwordShownTag == 1) {
            visibleButton!!.tag=0
            visibleButton!!.setImageResource(R.drawable.ic_password_unvisable)
            inputFiled.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            visibleButton!!.tag=1
            visibleButton!!.setImageResource(R.drawable.ic_password_visable)
            inputFiled.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }
    companion object {
        private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
        private const val SPARSE_STATE_KEY = "SPARSE_STATE_KEY"
        //Save and restore state of f view for rotation screen
    }

    /**
     * Children are not frozen into the shared container by ID, and their states travel in this
     * view's Bundle instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Parent and child states are stored under separate keys so that onRestoreInstanceState can
     * split them apart again.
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
            val childrenStates: SparseArray<Parcelable>? = bundle.getSparseParcelableArray(SPARSE_STATE_KEY)
            if (childrenStates != null) {
                restoreChildViewStates(childrenStates)
            }
            // Only the superclass's own state reaches super, and a state that is not a Bundle is
            // passed on unchanged.
            viewState = bundle.getParcelable(SUPER_STATE_KEY)
        }
        super.onRestoreInstanceState(viewState)
    }

}
