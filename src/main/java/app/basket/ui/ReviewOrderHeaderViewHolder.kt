/*
 * Binds the order-review sub-header: the ticket name as header, passengers as body, an optional
 * info icon and the price. The price layout depends on isCojVersion: either a composed price block
 * with two labels, or plain price text plus header colouring.
 */
package app.basket.ui

import androidx.core.content.ContextCompat
import app.dialog.showGroupSaveInfo
import app.ticketdetails.ReviewOrderData
import app.ui.binding2.SubHeaderSurfaceBinding
import com.firstgreatwestern.R
import themes.ThemeUtils
import app.ui.base.BaseViewHolder
import ui.ViewUtils
import ui.reviewyourorder.compose.HeaderPriceContent

class ReviewOrderHeaderViewHolder(private val binding: SubHeaderSurfaceBinding) :
    BaseViewHolder<ReviewOrderData.ReviewOrderHeaderData>(binding.root) {

    override fun bind(data: ReviewOrderData.ReviewOrderHeaderData) {
        val subHeader = binding.subHeaderSurface

        subHeader.setHeaderTextWithStyledSuffix(data.ticketName)

        if (data.isGroupSaver) {
            // GroupSave tickets get ", GroupSave" appended, e.g. "2 adults" becomes "2 adults,
            // GroupSave".
            subHeader.setBodyText("${data.passengers}, GroupSave")
        } else {
            subHeader.setBodyText(data.passengers)
        }

        // isGroupSaver is passed as the icon flag. A click opens the GroupSave info dialog with
        // the tertiary dark colour and the passengers text, and the dialog's action opens a web
        // page through ViewUtils.openLink.
        subHeader.setInfoIcon(data.isGroupSaver){
            itemView.context.showGroupSaveInfo(ContextCompat.getColor(subHeader.context, com.firstgreatwestern.R.color.colorTertiaryDark), data.passengers, action = {ViewUtils.openLink(subHeader.context, "https://www.nationalrail.co.uk/tickets-braroza-offers/promotions/group-save/")})
        }



        if (data.isCojVersion) {
            subHeader.setHeaderPriceContent{
                HeaderPriceContent(data.price,data.priceLabelOne,data.priceLabelTwo)
            }
        } else {
            // On the non-COJ path, the price is set as text and passed, with the colour resource
            // resolved from the contentLeading theme attribute, to the header colouring call.
            subHeader.setPriceText(data.price)
            subHeader.setHeaderTextColored(
                ThemeUtils.getResourceIdFromAttr(itemView.context, R.attr.contentLeading), data.price, true
            )
        }

    }
}
