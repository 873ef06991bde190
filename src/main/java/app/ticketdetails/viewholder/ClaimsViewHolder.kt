/*
 * Fills in the claims row of the ticket details list from the claim screen carried by its data.
 * bind sets the row label first, then lets claimScreen pick one of three binders, each setting
 * line text, a trailing action icon and a click listener on the same list item view. The view and
 * ADR states send taps to listener.showAlert with the ticket id and booking reference, and the
 * create state sends them to listener.showEmptyState. HIDDEN or a null screen returns once the
 * label is set, making no other change to the row.
 */
package app.ticketdetails.viewholder

import app.claims.ClaimScreen
import app.config2.ResourceProvider
import app.ticketdetails.TicketDetailsItem
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.WelviDexItemBinding
import com.firstgreatwestern.R
import com.selridex.designcomponents.listview.ListItemSmallView
import app.ui.base.BaseViewHolder
import utils.isTrue

class ClaimsViewHolder(
    private val binding: WelviDexItemBinding,
    private val listener: TicketDetailsView,
    private val resourceProvider: ResourceProvider
) : BaseViewHolder<TicketDetailsItem.WelviDexData>(binding.root) {

    private fun bindClaimAdrAction(data: TicketDetailsItem.WelviDexData) {
        binding.welviDexItem.run {
            setActionEnd(ListItemSmallView.ActionType.CHEVRON)
            setLine1Text(resourceProvider.getString(R.string.ticket_details_dr_view_claims_adr))
            setLine2Color(R.color.contentActionPrimary)
            setLine2Text(resourceProvider.getString(R.string.ticket_details_dr_action_submit))

            setSubmitClickListener(data.welviDexInfo.bookingRef, data.ticketId)
        }
    }

    private fun bindViewClaims(data: TicketDetailsItem.WelviDexData) {
        binding.welviDexItem.run {
            setActionEnd(ListItemSmallView.ActionType.CHEVRON)
            setLine1Text(resolveClaimsLabel(data.itsoCardNumber))

            setSubmitClickListener(data.welviDexInfo.bookingRef, data.ticketId)
        }
    }

    /**
     * Return and double-single tickets get a chevron and other tickets an external-link icon; a tap
     * goes to showEmptyState, which starts the claim (a return's journey selection, else the claim
     * website).
     */
    private fun bindCreateClaim(data: TicketDetailsItem.WelviDexData) {
        binding.welviDexItem.run {
            setLine1Text(resourceProvider.getString(R.string.ticket_details_dr_create_claim))

            if (data.isReturnOrDoubleSingle) {
                setActionEnd(ListItemSmallView.ActionType.CHEVRON)
            } else {
                setActionEnd(ListItemSmallView.ActionType.EXTERNAL_LINK)
            }

            setOpenClaimListener()
        }
    }

    /**
     * Returns the ITSO-formatted label when takeIf keeps the card number and getFormattedString
     * returns non-null, leaving through the inner return. A number dropped by the isNotEmpty
     * check, or a null formatted string, falls through to the plain view-claims label.
     */
    private fun resolveClaimsLabel(itsoCardNumber: String?): String {
        itsoCardNumber.takeIf { it?.isNotEmpty().isTrue() }
            ?.let { itso ->
                resourceProvider.getFormattedString(
                    R.string.ticket_details_dr_view_claims_itso, itso
                )?.let { return it }
            }
        return resourceProvider.getString(R.string.ticket_details_dr_view_claims)
    }

    private fun setOpenClaimListener() {
        binding.welviDexItem.setClickListener {
            listener.showEmptyState()
        }
    }

    private fun setSubmitClickListener(bookingRef: String, ticketId: String) {
        binding.welviDexItem.setClickListener {
            // ticketId goes first and bookingRef second, the reverse of this method's own
            // parameter order.
            listener.showAlert(ticketId,bookingRef)
        }
    }

    override fun bind(data: TicketDetailsItem.WelviDexData) {
        binding.welviDexItem.setLabelText(
            resourceProvider.getString(R.string.ticket_details_dr_label)
        )
        when (data.welviDexInfo.claimScreen) {
            ClaimScreen.CREATE_CLAIM -> bindCreateClaim(data)
            ClaimScreen.VIEW_CLAIMS -> bindViewClaims(data)
            ClaimScreen.VIEW_CLAIMS_ADR -> bindClaimAdrAction(data)
            ClaimScreen.HIDDEN, null -> return
        }
    }
}
