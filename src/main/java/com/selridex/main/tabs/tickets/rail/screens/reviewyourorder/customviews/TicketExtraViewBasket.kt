package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The extras of one basket entry: one [TicketExtraView] row per extra, under the entry's title.
 */
class TicketExtraViewBasket @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    class ExtraItem(
        val title: String,
        val extras: List<TicketExtraView.TicketExtraData>,
    )

    init {
        orientation = VERTICAL
    }

    fun setData(item: ExtraItem) {
        tag = item.title
        removeAllViews()
        addView(TextView(context).apply { text = item.title })
        item.extras.forEach { extra ->
            addView(TicketExtraView(context).apply { setData(extra) })
        }
    }
}
