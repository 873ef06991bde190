/*
 * Binds a link row that opens the ticket's restriction page. Each bind tints the text and its
 * compound drawable with the theme's colorSecondary, then attaches a click that launches
 * ACTION_VIEW on data.ticketRestrictionInfo.
 */
package app.basket.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.theme.ColorUtils
import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.LinkBinding
import com.firstgreatwestern.R
import themes.ThemeUtils
import app.ui.base.BaseViewHolder

class TicketLinkViewHolder(private val binding: LinkBinding) :
    BaseViewHolder<TicketDetailsViewData.RestrictLinkViewData>(binding.root) {

    /**
     * Suppresses the lint suggestion to use compat drawable-tint helpers, since
     * compoundDrawableTintList is assigned directly.
     */
    @SuppressLint("UseCompatTextViewDrawableApis")
    override fun bind(data: TicketDetailsViewData.RestrictLinkViewData) {
        val ticketTypeLinkTextView = binding.link
        ticketTypeLinkTextView.setTextColor(
            binding.link.resources.getColor(
                ThemeUtils.getResourceIdFromAttr(ticketTypeLinkTextView.context, R.attr.colorSecondary)
            )
        )
        ticketTypeLinkTextView.compoundDrawableTintList = ColorStateList.valueOf(
            ColorUtils.getThemeColor(
                binding.link.context, R.attr.colorSecondary, 0
            )
        )
        ticketTypeLinkTextView.setOnClickListener { openLink(data, ticketTypeLinkTextView, it) }
    }

    private fun openLink(item: TicketDetailsViewData.RestrictLinkViewData, view: TextView, v: View) {
        // The click does nothing when the holder has no adapter position (for example, its item
        // was just removed) or when ticketRestrictionInfo is null or empty.
        if (adapterPosition != RecyclerView.NO_POSITION
            && !item.ticketRestrictionInfo.isNullOrEmpty()
        ) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.ticketRestrictionInfo))
            view.context.startActivity(intent)
        }
    }
}
