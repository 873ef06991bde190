/*
 * Draws a text span in solid red with synthetic bold and no underline.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TermsClickableSpan() : ClickableSpan() {
    override fun onClick(widget: View) {
        //Nothing
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call comes first so that the colour, underline and bold set below override
        // ClickableSpan's default link styling.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = Color.parseColor("#FF0000")
        ds.isFakeBoldText = true
    }
}
