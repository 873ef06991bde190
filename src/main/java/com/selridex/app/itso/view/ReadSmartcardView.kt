/*
 * Inflates its layout into itself at construction, so the binding's views are ready once the
 * constructor returns; JvmOverloads provides the constructors that layout inflation calls.
 */
package com.selridex.app.itso.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.ReadSmartcardBinding2

/** The "hold your smartcard to the phone" panel of the card-reading sheet, with its close button. */
class ReadSmartcardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ReadSmartcardBinding2 = ReadSmartcardBinding2.inflate(LayoutInflater.from(context), this)
}
