/*
 * Binds the review-order header: ticket name, passenger text, an info icon for group-saver
 * tickets, and the price. The icon opens a group-save dialog whose action opens a web page.
 * isCojVersion chooses between a Compose price block with two labels and plain price text with a
 * theme-coloured header.
 */
package app.ticketdetails.viewholder

import androidx.core.content.ContextCompat
import app.dialog.showGroupSaveInfo
import app.ticketdetails.ReviewOrderData
import app.ui.binding2.SubHeaderSurfaceBinding
import ui.ViewUtils
import ui.reviewyourorder.compose.HeaderPriceContent
import themes.ThemeUtils
import com.firstgreatwestern.R
import app.ui.base.BaseViewHolder

/**
 * Display the ticket summary information
 */
class ReviewOrderHeaderViewHolder(
    private val binding: SubHeaderSurfaceBinding
) : BaseViewHolder<ReviewOrderData.ReviewOrderHeaderData>(binding.root) {

    override fun bind(data: ReviewOrderData.ReviewOrderHeaderData) {
        binding.subHeaderSurface.apply {
            setHeaderTextWithStyledSuffix(data.ticketName)

            if (data.isGroupSaver)
                // Group-saver tickets get a fixed suffix, e.g. "2 adults" becomes "2 adults,
                // GroupSave".
                setBodyText(data.passengers + ", GroupSave")
            else
                setBodyText(data.passengers)

            // isGroupSaver is passed as the icon's flag. The dialog gets the tertiary dark colour
            // and the passenger text without the suffix.
            setInfoIcon(data.isGroupSaver) {
                itemView.context.showGroupSaveInfo(
                    color = ContextCompat.getColor(
                        context,
                        R.color.colorTertiaryDark
                    ),
                    passengerValue = data.passengers
                ) {
                    ViewUtils.openLink(
                        context,
                        "https://www.nationalrail.co.uk/tickets-braroza-offers/promotions/group-save/"
                    )
                }
            }

            if (data.isCojVersion) {
                setHeaderPriceContent {
                    HeaderPriceContent(
                        priceText = data.price,
                        subText = data.priceLabelOne,
                        extraText = data.priceLabelTwo
                    )
                }
            } else {
                setPriceText(data.price)
                // The colour comes from the theme's contentLeading attribute, resolved at bind
                // time.
                setHeaderTextColored(
                    ThemeUtils.getResourceIdFromAttr(itemView.context, R.attr.contentLeading),
                    data.price,
                    true
                )
            }
        }
    }

}
