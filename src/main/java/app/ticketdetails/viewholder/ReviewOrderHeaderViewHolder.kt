package app.ticketdetails.viewholder

import androidx.core.content.ContextCompat
import app.dialog.showGroupSaveInfo
import app.ticketdetails.ReviewOrderData
import app.ui.binding2.SubHeaderSurfaceBinding
import ui.ViewUtils
import app.ui.reviewyourorder.compose.HeaderPriceContent
import app.ui.theme.getColorFromAttr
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
            setHeaderText(data.ticketName)

            // GroupSave is added to the passengers line only for group saver tickets, e.g. "2
            // adults, GroupSave".
            if (data.groupSaver)
                setBodyText(data.passengers + ", GroupSave")
            else
                setBodyText(data.passengers)

            // The info icon is shown only for group saver tickets; its dialog links to the public
            // GroupSave page.
            setInfoIcon(data.groupSaver) {
                showGroupSaveInfo(
                    context = itemView.context,
                    groupSaverColor = ContextCompat.getColor(
                        context,
                        R.color.colorTertiaryDark
                    ),
                    passengers = data.passengers
                ) {
                    ViewUtils.openLink(
                        context,
                        "https://www.nationalrail.co.uk/tickets-braroza-offers/promotions/group-save/"
                    )
                }
            }

            // One layout shows the total with two labels; the other shows the plain price and
            // colours the header with the contentLeading theme attribute.
            if (data.cojVersion) {
                setHeaderPriceContent {
                    HeaderPriceContent(
                        totalPrice = data.price,
                        priceText = data.priceLabelOne,
                        priceTextBold = data.priceLabelTwo
                    )
                }
            } else {
                setPriceText(data.price)
                setHeaderTextColored(
                    itemView.context.getColorFromAttr(R.attr.contentLeading),
                    data.price,
                    true
                )
            }
        }
    }

}
