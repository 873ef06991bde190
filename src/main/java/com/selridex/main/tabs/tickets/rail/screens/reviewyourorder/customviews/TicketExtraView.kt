/*
 * Shows one basket extra as a row with an icon, a title, an optional subtitle with detail or a
 * note, and a chevron. setData fills every view from a TicketExtraData, sets the click handlers
 * and builds the container's content description. applyRippleBackground only swaps the container
 * background, which setData never touches, so the two calls work in either order. The extension
 * properties at the end map the binding's layout-named views to the names setData uses.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.firstgreatwestern.R
import app.ui.binding2.TicketBasketExtraBinding

class TicketExtraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The subtitle outranks the note, and the detail is shown only along with a subtitle.
     * primaryAction makes the whole row tappable, and secondaryAction, when present, takes the
     * chevron tap.
     */
    class TicketExtraData(
        @DrawableRes val iconRes: Int,
        val title: String,
        val subtitle: String? = null,
        val detail: String? = null,
        val note: String? = null,
        val primaryAction: (() -> Unit)? = null,
        val secondaryAction: (() -> Unit)? = null,
        val highlighted: Boolean = false,
        val smartCard: Boolean = false
    )

    val binding = TicketBasketExtraBinding.inflate(LayoutInflater.from(context), this, true)

    private var lastData: TicketExtraData? = null

    fun applyRippleBackground() {
        binding.container.background =
                ContextCompat.getDrawable(context, R.drawable.selectable_item_ripple_primary_rounded_bottom)
    }

    fun setData(data: TicketExtraData) {

        val description = StringBuilder()

        // The tag holds the title, so findViewWithTag with the same title finds this row.
        tag = data.title
        binding.title.text = data.title
        // The description joins title, subtitle and detail with single spaces, for example
        // "Delivery First class post"; the note is never added.
        description.append(data.title)

        // setOnClickListener also makes the container clickable. Without a primary action,
        // clicking and focus are turned off instead.
        if (data.primaryAction != null) {
            binding.actionButton.isGone = true
            binding.container.setOnClickListener { data.primaryAction.invoke() }
        } else {
            binding.container.isClickable = false
            binding.container.isFocusable = false
            binding.actionButton.isGone = true
        }
        // The chevron's final visibility is set only here: it is shown just when the title equals
        // the ticket delivery string resource, and hidden otherwise.
        if (data.title == resources.getString(R.string.ticket_basket_extra_title_ticket_delivery)) {
            binding.actionButton.isVisible = true
        } else {
            binding.actionButton.isGone = true
        }

        binding.icon.setImageDrawable((ContextCompat.getDrawable(context, data.iconRes)))
        // Smart card extras tint the icon with the smart card logo colour; all others use the
        // primary colour.
        if (data.smartCard) {
            binding.icon.setColorFilter(ResourcesCompat.getColor(resources, R.color.itso_smartcard_logo, null))
        } else {
            binding.icon.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        }

        // When both subtitle and note are null, none of the three text views is changed, so they
        // keep whatever an earlier setData call left.
        if (data.subtitle != null) {
            binding.subtitle.text = data.subtitle
            description.append(" ").append(data.subtitle)
            binding.subtitle.isVisible = true
            if (data.detail != null) {
                binding.detail.text = data.detail
                description.append(" ").append(data.detail)
                binding.detail.isVisible = true
            } else {
                binding.detail.isGone = true
            }
            binding.note.isGone = true
        } else if (data.note != null) {
            binding.subtitle.isGone = true
            binding.detail.isGone = true
            binding.note.text = data.note
            binding.note.isVisible = true
        }

        // The chevron tap runs secondaryAction if set, otherwise primaryAction, and otherwise the
        // listener is cleared.
        if (data.secondaryAction != null) {
            binding.actionButton.setOnClickListener { data.secondaryAction.invoke() }
        } else if (data.primaryAction != null) {
            binding.actionButton.setOnClickListener { data.primaryAction.invoke() }
        } else {
            binding.actionButton.setOnClickListener(null)
        }
        // A highlighted note uses contentActionPrimary; any other note uses the alert colour.
        if (data.highlighted) {
            val alert = ContextCompat.getColor(context, R.color.contentActionPrimary)
            binding.note.setTextColor(alert)
        } else {
            val alert = ContextCompat.getColor(context, R.color.alert)
            binding.note.setTextColor(alert)
        }
        lastData = data

        // Screen readers read this combined text for the container.
        binding.container.contentDescription = description.toString()
    }
}

// The row's views under the names setData uses; the binding names them after the layout ids.
private val TicketBasketExtraBinding.title get() = titleText
private val TicketBasketExtraBinding.icon get() = extraIcon
private val TicketBasketExtraBinding.subtitle get() = descriptionLine1
private val TicketBasketExtraBinding.detail get() = descriptionLine2
private val TicketBasketExtraBinding.note get() = descriptionWarning
private val TicketBasketExtraBinding.actionButton get() = chevronIcon
