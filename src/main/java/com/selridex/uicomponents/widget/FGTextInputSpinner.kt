/*
 * Makes an auto-complete field act as a read-only list picker: no keyboard input, a click opens
 * the drop-down, and setItems supplies the entries and the callback for a pick.
 */
package com.selridex.uicomponents.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * A form field that is picked from a list instead of typed: tapping it drops the list down, and
 * the chosen item becomes its text. [setSelection] chooses an item by its index (-1 clears it).
 */
class FGTextInputSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatAutoCompleteTextView(context, attrs) {

    private var items: List<String>? = null

    init {
        inputType = InputType.TYPE_NULL
        keyListener = null
        setOnClickListener { showDropDown() }
    }

    /** Shows [items] as the choices; [onItemSelected] runs each time the user picks one. */
    fun setItems(items: List<String>, onItemSelected: () -> Unit) {
        this.items = items
        setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, items))
        setOnItemClickListener { _, _, _, _ -> onItemSelected() }
    }

    override fun setSelection(index: Int) {
        // Passing false skips filtering, so the whole list still shows. An index out of range, or
        // no items at all, gives empty text, and onItemSelected is not called.
        setText(items?.getOrNull(index).orEmpty(), false)
    }
}
