/*
 * Fills a header row with a service's departure date and a summary of adult, child and garvoria
 * passenger counts, both as visible text and as a spoken content description.
 */
package app.ticketing.servicecard

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemHeaderDatePassengerCountBinding
import app.util2.DateUtils2
import pricing.PriceFormatter
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.TicketService
import promo.PromoCodeStatus

class ServiceDetailsViewHolder(val binding: ItemHeaderDatePassengerCountBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindService(
        service: TicketService,
        adultCount: Int,
        childCount: Int,
        garvoriaCount: Int,
        promoStatus: PromoCodeStatus,
        promoCode: String,
        onDismiss: () -> Unit
    ) {

        // The departure time is converted to London time and shown in the short weekday-day-month
        // format.
        binding.date.text = DateUtils2.convertToLondonTime(service.departureTime, DateUtils2.weekdayDayMonth)

        // The accessibility description uses the long date format with the same passenger summary
        // shown on screen, so screen readers hear the fuller date.
        binding.layout.contentDescription = itemView.context.getString(
            R.string.content_description_select_service_info1,
            DateUtils2.convertToLondonTime(service.departureTime, DateUtils2.longWeekdayDayMonth),
            PriceFormatter.formatPassengers(binding.details.context.resources, adultCount, childCount, garvoriaCount)
        )
        binding.details.text = PriceFormatter.formatPassengers(
            binding.details.context.resources, adultCount, childCount, garvoriaCount)

    }
}
