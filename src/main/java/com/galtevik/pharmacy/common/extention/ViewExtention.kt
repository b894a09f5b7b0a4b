/*
 * Extension helpers for Android views: they format prices and totals from string resources, set
 * text and visibility, handle the keyboard Done action, build chips and save or restore child view
 * state. Each currency helper passes the amount through roundCount and then puts it with the
 * currency into a single format resource, either as a returned String or as view text.
 */
package com.galtevik.pharmacy.common.extention

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import com.galtevik.pharmacy.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

fun View.getTotalWithCurrency(currency: String, total: Float?): String {
    return resources.getString(R.string.total_with_currency, total.roundCount(), currency)
}


fun TextView.setTotalWithCurrency(currency: String, total: Float?) {
    text = resources.getString(R.string.total_with_currency, total.roundCount(), currency)
}
fun TextView.setPriceWithCurrency(currency: String, price: Float?) {
    text = resources.getString(R.string.price_with_currency, price.roundCount(), currency)
}

fun TextView.showHtml(msg: String) {
    text = HtmlCompat.fromHtml(msg, 0)
}
fun EditText.setPriceWithCurrency(currency: String, price: Float?) {
    // Clearing and then appending edits the field's existing Editable in place rather than
    // assigning a new text object.
    text.clear()
    text.append(resources.getString(R.string.price_with_currency, price.roundCount(), currency))
}

fun EditText.setTextData(data: String) {
    text.clear()
    text.append(data)
}

fun EditText.onSubmit(func: () -> Unit) {
    // The listener returns true for every actionId, so non-Done editor actions are consumed too
    // but do nothing.
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.hideKeypad()
            view.clearFocus()
            // The field stays unfocusable after submit until isFocusable is set back to true.
            isFocusable = false
            func()
        }
        true
    }
}

fun View.hideKeypad() {
    (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun TextView.getPriceWithCurrency(currency: String, price: Float?): String {
    return resources.getString(R.string.price_with_currency, price.roundCount(), currency)
}

fun TextView.setViewText(res: Int, vararg data: Any?) {
    text = context.getString(res, *data)
}

fun ChipGroup.addChip(label: String, tagValue: Any): Chip {
    // R.attr.CustomChipChoice is passed as the default style attribute, so the chip's look comes
    // from the theme.
    val chip = Chip(this.context, null, R.attr.CustomChipChoice)
    // A generated id lets the ChipGroup track which chip is checked.
    chip.id = View.generateViewId()
    chip.text = label
    chip.tag = tagValue
    chip.isClickable = true
    chip.isCheckable = true
    // The chip is checkable but shows no check icon, so the checked state must show through its
    // styling.
    chip.isCheckedIconVisible = false
    chip.isFocusable = true
    addView(chip)

    return chip
}

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toInVisible() {
    visibility = View.INVISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

/**
 * When show is false the view becomes GONE, not INVISIBLE, so it takes no layout space.
 */
fun View.mangeVisibility(show: Boolean) {
    if (show) toVisible()
    else toGone()
}

fun ImageView.zoomImage() {
}

fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()
    // All children write into one shared SparseArray keyed by view id, so views with no id are
    // skipped and duplicate ids overwrite each other.
    children.forEach { child -> child.saveHierarchyState(childViewStates) }
    return childViewStates
}

/**
 * The array should come from saveChildViewStates, because states are matched back to children by
 * view id.
 */
fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    children.forEach { child -> child.restoreHierarchyState(childViewStates) }
}
