/*
 * List row data for one ticket service card that records direction, single/bookable flags and
 * highlight and expand state. Its serviceId is the absolute hash of the departure time formatted
 * in London time, so two services whose formatted times match share an id.
 */
package app.ticketservice

import app.util2.DateUtils2
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.TicketService
import viewdata.ListItem
import kotlin.math.abs

open class ServiceCardViewData(
    val service: TicketService,
    private val serviceCode: String?,
    val isSingle: Boolean = false,
    val isOutbound: Boolean = false,
    val isBookable: Boolean = false,
    var isHighlighted: Boolean = false,
    var isExpanded: Boolean = false
) : ListItem() {

    /**
     * Not a constructor parameter, so each new instance starts unselected and must be set
     * afterwards.
     */
    var isSelected : Boolean = false

    override val layoutId = R.layout.item_service_card_update

    // Id derived from the formatted departure time
    val serviceId: Long
        get() = abs(DateUtils2.convertToLondonTime(service.departureTime, DateUtils2.weekdayDayMonth).hashCode()).toLong()
}
