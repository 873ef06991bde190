/*
 * Fills one ticket card from a JalsaTorViewData, which carries a ticket, one of its barcodes and a
 * service. bind() writes the views in a fixed order: coach and seat, tints, garvoria, dates, then
 * a layout chosen by ticket kind (Advance, Season or other), then a second branch on the "CaltaRen
 * Day" name that overrides part of what the first one set. Age group, booking or excess reference,
 * and an Aztec barcode image follow. Last comes the info button, whose click goes through
 * onInfoButtonClick to the shared TicketClickListener. The private binding extensions at the end
 * give the layout's views the names bind() uses.
 */
package app.ticket.details

import listeners.TicketClickListener
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ticketing.BarcodeEncoder
import app.ticketing.DisplayUtils
import app.ui.binding2.TicketDetailBinding
import app.util2.DateUtils2
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.ExcessStatus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TicketSeatPlaces
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import app.ui.base.BaseViewHolder
import carouselui.JalsaTorViewData

/**
 * Keeps the card binding and the listener that info clicks are forwarded to. The info button has
 * no handler until bind() has run with a ticket number.
 */
class TicketViewHolder(private val binding : TicketDetailBinding, private val clickListener : TicketClickListener) : BaseViewHolder<JalsaTorViewData>(binding.root) {

        companion object

        /**
         * Replaced with the latest data at the start of each bind().
         */
        private var currentData: JalsaTorViewData? = null


        /**
         * Picks one of the two listener callbacks by ticket name and builds its arguments. A
         * missing order id is sent as an empty string. The CaltaRen callback also receives the
         * total price as text and the purchase date in London time, in the dayMonthYear pattern.
         */
        private fun onInfoButtonClick(barcode: Barcode,
                                         viewHolder: TicketViewHolder, ticket: UnifiedTicket, ticketNumber: String, data: JalsaTorViewData, view: View) {


                // Exact, case-sensitive match on "CaltaRen Day", the same test bind() uses to pick
                // the CaltaRen layout. Any other name, including null, goes to the general info
                // callback.
                if(barcode.ticketName.equals("CaltaRen Day")){
                    viewHolder.clickListener.onCaltaRenInfoClick(
                        ticket.orderId ?: "",
                        ticketNumber,
                        ticket.totalPrice.toString(),
                        DateUtils2.convertToLondonTime(
                            ticket.purchaseDate, DateUtils2.dayMonthYear
                        ),
                        data.service.departureLocation,
                        data.barcode
                    )

                }
                else{
                    // The general callback gets only the order id, ticket number, departure
                    // location and barcode. It gets no price or purchase date.
                    viewHolder.clickListener.onInfoClick(
                        ticket.orderId ?: "",
                        ticketNumber, data.service.departureLocation, data.barcode
                    )
                }

        }


            /**
             * Reads the valid-from date in the isoDate pattern and rewrites it in London time in
             * the dayMonthShortYear pattern. bind() shows it as the ticket date and, for Season
             * tickets, as the validity value.
             */
            private fun formatValidFrom(data: JalsaTorViewData): String {

                // Both branches read the barcode's valid-from date
                val excessValidFrom = if (data.service.excessStatus == ExcessStatus.IS_EXCESS) {
                    data.barcode.validFrom
                } else {
                    data.barcode.validFrom
                }

                val validFrom = DateUtils2.reformatToLondon(excessValidFrom, DateUtils2.isoDate, DateUtils2.dayMonthShortYear)
                return validFrom
            }

            /**
             * Converts the chosen valid-to date the same way as formatValidFrom. bind() shows it
             * in the Season title and as the validity value of tickets that are neither Advance
             * nor Season.
             */
            private fun formatValidTo(data: JalsaTorViewData): String {

                // Excess tickets use the barcode's valid-to date, others the service's
                val excessValidTo = if (data.service.excessStatus == ExcessStatus.IS_EXCESS) {
                    data.barcode.validTo
                } else {
                    data.service.validTo
                }

                val validTo = DateUtils2.reformatToLondon(excessValidTo, DateUtils2.isoDate, DateUtils2.dayMonthShortYear)

                return validTo
            }

            /**
             * Later sections can overwrite earlier ones. The Season branch replaces the garvoria
             * text with the photo id, and the CaltaRen Day branch hides or relabels views that the
             * ticket-kind branch has just set. Keep the sections in this order when changing them.
             */
            override fun bind( data: JalsaTorViewData) {
                val ticket = data.ticket
                val barcode = data.barcode
                val service = data.service
                val context = itemView.context
                // May be null; it is read only when the barcode carries no garvoria of its own.
                val braroza = data.ticket.garvoriaList

                currentData = data

                // --- Coach and seat ---
                println("numbernumber==" + barcode.coach + "==" + barcode.number)
                // Coach and number always come straight from the barcode. Whether their rows show
                // is decided later by the ticket kind.
                binding.coachValue.text = barcode.coach
                binding.numberValue.text = barcode.number

                // --- Labels ---
                binding.seatLabel.text = "SEAT"
                // Default labels; the Advance branch replaces VALID UNTIL with DEPART.
                binding.validUntilLabel.text = "VALID UNTIL"
                binding.coachLabel.text = "COACH"
                // --- Background tints ---
                val bgColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ticket_details_background_prod))
                // All five containers take the same colour resource, whatever the ticket kind.
                binding.ticketHeader.backgroundTintList = bgColor
                binding.ticketBody.backgroundTintList = bgColor
                binding.validityBar.backgroundTintList = bgColor
                binding.caltaRenBar.backgroundTintList = bgColor
                binding.footer.backgroundTintList = bgColor


                // --- Garvoria ---
                if (!TextUtils.isEmpty(barcode.garvoria)) {
                    // A garvoria on the barcode puts its name into both views.
                    binding.ticketBraroza1.text = barcode.garvoriaName
                    binding.ticketEvletra.text = binding.ticketBraroza1.text
                } else {
                    // Fall back to the description of the passenger's garvoria
                    val labelText = braroza?.filter { it.passengerId == barcode.passengerId }?.firstOrNull()?.description
                    // Only the first garvoria whose passengerId matches the barcode's is used. A
                    // null list, no match or an empty description shows "-" in both views. A found
                    // description goes into ticketBraroza1 only and leaves ticketEvletra as it
                    // was.
                    if (labelText.isNullOrEmpty()) {
                        binding.ticketBraroza1.text = "-"
                        binding.ticketEvletra.text = "-"
                    } else {
                        binding.ticketBraroza1.text = labelText
                    }
                }

                // --- Ticket date ---
                binding.ticketDate.text = formatValidFrom(data)
                // Visible by default; the Season branch hides it again, and the CaltaRen branch
                // replaces its text.
                binding.ticketDate.visibility = View.VISIBLE

                // --- Ticket details: single vs advance ---
                val ticketName = data.barcode.ticketName
                // Matches "Advance" anywhere in the name, ignoring case, so "Off-Peak ADVANCE
                // Single" qualifies. This test runs before the Season check, so a Season ticket
                // whose name contains the word still gets the Advance layout. A null name moves on
                // to the Season check.
                if (ticketName != null && ticketName.contains("Advance", true)) {
                    binding.journeyTitle.text = context.getString(R.string.ticket_details_journey_advance, data.service.departureCRS, data.service.arrivalCRS)
                    // For Advance tickets the value column holds the reservation time, in London
                    // time with the time24Alt pattern, not a validity date.
                    binding.ticketDateValue.text = DateUtils2.convertToLondonTime(data.barcode.ticketReservation, DateUtils2.time24Alt)
                    binding.validUntilLabel.gravity = Gravity.START
                    binding.ticketDateValue.gravity = Gravity.START
                    binding.reservationLabel.text = "RESERVATION"
                    binding.reservationValue.text = "See itinerary"
                    binding.validUntilLabel.text = "DEPART"
                    // The leg list for the barcode's direction decides the rows. It must not be
                    // null, because the !! throws and bind() stops partway.
                    if(data.barcode.isOutward){
                        val legs = ticket.outwardLegs!!
                        // With two or more legs, for example a journey with a change, the coach
                        // and seat rows are swapped for the reservation row that points to the
                        // itinerary. One leg or an empty list shows coach and seat instead.
                        if (legs.size > 1) {
                            binding.couchLL.visibility = View.GONE
                            binding.seatLL.visibility = View.GONE
                            binding.reservationLL.visibility = View.VISIBLE
                        } else {
                            binding.couchLL.visibility = View.VISIBLE
                            binding.seatLL.visibility = View.VISIBLE
                            binding.reservationLL.visibility = View.GONE
                        }
                    }
                    else{
                        val legs = ticket.returnLegs!!
                        if (legs.size > 1) {
                            binding.couchLL.visibility = View.GONE
                            binding.seatLL.visibility = View.GONE
                            binding.reservationLL.visibility = View.VISIBLE
                        } else {
                            binding.couchLL.visibility = View.VISIBLE
                            binding.seatLL.visibility = View.VISIBLE
                            binding.reservationLL.visibility = View.GONE
                        }
                    }
                } else if (data.barcode.ticketType == Ticket.TicketType.SEASON) {
                    // The title carries the valid-to date and the value column the valid-from
                    // date. The garvoria view is reused for the photocard id under a photocard
                    // label.
                    binding.journeyTitle.text = context.getString(R.string.ticket_details_season_validity_until, formatValidTo(data))
                    binding.ticketDateValue.text = formatValidFrom(data)
                    binding.photocardLabel.setText(R.string.ticket_details_photocard)
                    binding.ticketBraroza1.text = barcode.photoId
                    binding.ticketEvletra.visibility = View.VISIBLE
                    binding.arrowIcon.setImageResource(R.drawable.ic_ticket_arrow_season)
                    binding.ticketDate.visibility = View.GONE
                } else {
                    // Any other ticket uses the same journey string as Advance, with departure and
                    // arrival CRS codes. It shows the formatted valid-to date and always the coach
                    // and seat rows.
                    binding.journeyTitle.text = context.getString(R.string.ticket_details_journey_advance, data.service.departureCRS, data.service.arrivalCRS)
                    binding.ticketDateValue.text = formatValidTo(data)
                    binding.couchLL.visibility = View.VISIBLE
                    binding.seatLL.visibility = View.VISIBLE
                    binding.reservationLL.visibility = View.GONE
                }
                binding.ticketNumberValue.text = data.barcode.ticketNumber

                // Station names are recased, so "LONDON PADDINGTON" becomes "London paddington". A
                // null name stays null, and the CRS codes are shown as given.
                binding.walletOriginText.text = service.walletOrigin?.capitalizeFirst()
                binding.walletOriginCrs.text = service.walletOriginCrs
                binding.walletDestinationText.text = service.walletDestination?.capitalizeFirst()
                binding.walletDestinationCrs.text = service.walletDestinationCrs

                // --- Ticket name ---
                binding.ticketNameText.text = data.barcode.ticketName

                // Exact, case-sensitive match on the name "CaltaRen Day". The Advance check at 132
                // instead ignores case and matches any substring.
                if(barcode.ticketName.equals("CaltaRen Day")){
                    // Hides the station and journey fields, swaps the validity bar for the
                    // CaltaRen bar, and shows a single valid-on date in their place.
                    binding.walletOriginText.visibility = View.GONE
                    binding.walletDestinationText.visibility = View.GONE
                    binding.arrowIcon.visibility = View.INVISIBLE
                    binding.ticketBraroza1.visibility = View.INVISIBLE
                    binding.journeyTitle.visibility = View.INVISIBLE
                    binding.ticketDateValue.visibility = View.INVISIBLE
                    binding.walletDestinationCrs.visibility = View.GONE
                    binding.arrowIcon.visibility = View.GONE
                    // The ticket date stays visible from earlier but now carries fixed text
                    // instead of the valid-from date.
                    binding.ticketDate.text = "National Rail"
                    // Strips the "+BUS" marker from the destination. For example, "BATH SPA+BUS"
                    // becomes "Bath spa CaltaRen". A null destination gives " CaltaRen".
                    binding.routeText.text = (barcode.destination?.replace("+BUS", "") ?: "").capitalizeFirst() + " CaltaRen"
                    binding.validOnLabel.text = "VALID ON"
                    // The valid-on date always comes from the barcode's valid-to, whatever the
                    // excess status, in the dayMonthYearAlt pattern.
                    binding.validOnValue.text = DateUtils2.reformatToLondon(barcode.validTo, DateUtils2.isoDate, DateUtils2.dayMonthYearAlt)
                    binding.validityBar.visibility = View.GONE
                    binding.caltaRenBar.visibility = View.VISIBLE
                    binding.validOnDivider.visibility = View.VISIBLE
                    binding.validOnLabel.visibility = View.VISIBLE
                    binding.validOnValue.visibility = View.VISIBLE
                    binding.routeSummaryLabel.visibility = View.GONE
                    binding.routeSummary.visibility = View.GONE
                    binding.extraRow.visibility = View.GONE
                    binding.couchLL.visibility = View.GONE
                    binding.seatLL.visibility = View.GONE

                    // Only the CaltaRen layout uses this logo. Every other branch resets it below.
                    binding.logoImage.setImageResource(R.drawable.logo_rails)

                }
                else{
                    // Sets the views the CaltaRen branch hides back to visible and its own rows
                    // back to gone. This way the standard card doesn't depend on what an earlier
                    // bind of this holder left.
                    binding.logoImage.setImageResource(R.drawable.ic_networkrail)
                    binding.validityBar.visibility = View.VISIBLE
                    binding.caltaRenBar.visibility = View.GONE
                    binding.railRow.visibility = View.VISIBLE
                    binding.caltaRenBar.visibility = View.GONE
                    // Only the standard layout fills the route summary text.
                    binding.routeSummary.text = barcode.routePrintSummary
                    binding.walletDestinationCrs.visibility = View.VISIBLE
                    binding.validityBar.visibility = View.VISIBLE
                    binding.walletOriginText.visibility = View.VISIBLE
                    binding.walletDestinationText.visibility = View.VISIBLE
                    binding.arrowIcon.visibility = View.VISIBLE
                    binding.ticketBraroza1.visibility = View.VISIBLE
                    binding.journeyTitle.visibility = View.VISIBLE
                    binding.ticketDateValue.visibility = View.VISIBLE
                    binding.walletDestinationCrs.visibility = View.VISIBLE
                    binding.arrowIcon.visibility = View.VISIBLE
                    binding.validOnDivider.visibility = View.GONE
                    binding.validOnLabel.visibility = View.GONE
                    binding.validOnValue.visibility = View.GONE
                    binding.routeSummaryLabel.visibility = View.VISIBLE
                    binding.routeSummary.visibility = View.VISIBLE
                }

                // --- Age group ---
                val ageGroupText = when (barcode.ageGroup) {
                    // Both adult codes map to the adult label and both child codes to the child
                    // label. Any other value, including null, shows the invalid-status string.
                    TicketSeatPlaces.AgeGroupBarcode.ADULT, TicketSeatPlaces.AgeGroupBarcode.ADULTBARCODE -> context.getString(R.string.tickets_type_adult)
                    TicketSeatPlaces.AgeGroupBarcode.CHILD, TicketSeatPlaces.AgeGroupBarcode.CHILDBARCODE -> context.getString(R.string.tickets_type_child)
                    else -> context.getString(R.string.ticket_status_invalid)

                }
                binding.ageGroupText.text = ageGroupText


                // Booking / Excess reference
                val showBooking = data.hasOrderReference || barcode.isExcess
                binding.bookingLabel.visibility = if (showBooking) View.VISIBLE else View.INVISIBLE
                binding.bookingValue.visibility = if (showBooking) View.VISIBLE else View.INVISIBLE
                when {
                    data.hasOrderReference -> {
                        binding.bookingLabel.text = context.getString(R.string.ticket_booking_reference)
                        // A missing order id shows "-", while a missing excess reference shows an
                        // empty value.
                        binding.bookingValue.text = ticket.orderId ?: "-"
                    }
                    barcode.isExcess -> {
                        binding.bookingLabel.text = context.getString(R.string.ticket_details_validity_with)
                        binding.bookingValue.text = barcode.excessReference ?: ""
                    }
                }

                // --- Barcode ---
                try {
                    // The barcode_size integer is read as dp and converted to pixels, and that one
                    // value is used for both sides of a square bitmap.
                    val size = DisplayUtils.dpToPx(
                        context.resources.getInteger(R.integer.barcode_size).toFloat(), context
                    ).toInt()

                    // TextUtils.isEmpty treats null and "" alike, so either shows the placeholder
                    // instead of an image.
                    if (TextUtils.isEmpty(barcode.code)) {
                        binding.ticketBarcodeEmpty.visibility = View.VISIBLE
                        binding.ticketBarcodeImage.visibility = View.GONE
                    } else {
                        binding.ticketBarcodeEmpty.visibility = View.GONE
                        binding.ticketBarcodeImage.visibility = View.VISIBLE
                        // A WriterException thrown while encoding skips to the catch. The image
                        // view is then left visible with whatever bitmap it already held.
                        binding.ticketBarcodeImage.setImageBitmap(
                            BarcodeEncoder.encodeBitmap(barcode.code, BarcodeFormat.AZTEC, size, size)
                        )
                    }
                } catch (e: WriterException) {
                    // Encoding failed; the barcode image stays empty
                }

                // Info button
                val ticketNumber = data.barcode.ticketNumber
                // Without a ticket number no click handler is installed, since both callbacks need
                // one.
                if(ticketNumber != null) {
                    // The button is made visible only for tickets without an order reference.
                    // bind() does not hide it here, so otherwise it keeps its current visibility.
                    if(!data.hasOrderReference) {
                        binding.buttonInfo.visibility = View.VISIBLE
                    }
                    val viewHolder = this
                    // The lambda captures this bind's barcode, ticket and data, so a click reports
                    // the ticket last bound. Each later bind with a ticket number replaces the
                    // listener.
                    binding.buttonInfo.setOnClickListener {
                        onInfoButtonClick(barcode, viewHolder, ticket, ticketNumber, data, it)
                    }
                }

            }


}

// The card's views under the names bind() reads them by; the binding names them after the layout's ids.
private val TicketDetailBinding.ageGroupText get() = ticketAgeGroup
private val TicketDetailBinding.arrowIcon get() = arrow
private val TicketDetailBinding.bookingLabel get() = bookingReferenceLabel
private val TicketDetailBinding.bookingValue get() = ticketOrderId
/**
 * Shown only for a CaltaRen Day ticket; validityBar is shown in every other case.
 */
private val TicketDetailBinding.caltaRenBar get() = tickedDetailsContainer2
private val TicketDetailBinding.coachLabel get() = couchLabel
private val TicketDetailBinding.coachValue get() = couchValue
private val TicketDetailBinding.couchLL get() = couchLayout
private val TicketDetailBinding.extraRow get() = plusDataLayout
private val TicketDetailBinding.footer get() = ticketDetailsBottomContainer
private val TicketDetailBinding.journeyTitle get() = ticketJourney
private val TicketDetailBinding.logoImage get() = ticketIcon
private val TicketDetailBinding.numberValue get() = seatValue
private val TicketDetailBinding.photocardLabel get() = ticketBrarozaLabel
/**
 * Made visible only by the standard, non-CaltaRen branch.
 */
private val TicketDetailBinding.railRow get() = lindata
private val TicketDetailBinding.reservationLL get() = reservationLayout
private val TicketDetailBinding.routeSummary get() = ticketRoute
private val TicketDetailBinding.routeSummaryLabel get() = ticketRouteLabel
private val TicketDetailBinding.routeText get() = ticketRouteBus
private val TicketDetailBinding.seatLL get() = seatLayout
private val TicketDetailBinding.ticketBody get() = ticketDetailsMidContainer
private val TicketDetailBinding.ticketBraroza1 get() = ticketBraroza
private val TicketDetailBinding.ticketDateValue get() = ticketValidity
private val TicketDetailBinding.ticketHeader get() = ticketDetailsTopContainer
private val TicketDetailBinding.ticketNameText get() = ticketType
private val TicketDetailBinding.ticketNumberValue get() = ticketNumber
private val TicketDetailBinding.validOnDivider get() = departLayout
private val TicketDetailBinding.validOnLabel get() = departLabel
/**
 * Holds the CaltaRen valid-on date.
 */
private val TicketDetailBinding.validOnValue get() = ticketOriginCrs1
private val TicketDetailBinding.validUntilLabel get() = ticketValidityLabel
private val TicketDetailBinding.validityBar get() = tickedDetailsContainer1
private val TicketDetailBinding.walletDestinationCrs get() = ticketDestinationCrs
private val TicketDetailBinding.walletDestinationText get() = ticketDestination
private val TicketDetailBinding.walletOriginCrs get() = ticketOriginCrs
private val TicketDetailBinding.walletOriginText get() = ticketOrigin
