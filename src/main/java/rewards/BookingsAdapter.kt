/*
 * Shows a booking history as a RecyclerView list that mixes section headers and transaction cards
 * from one flat list of RewardsRow values. getItemViewType maps each row's subtype to a view-type
 * number, onCreateViewHolder inflates the binding for that number, and onBindViewHolder casts the
 * holder back and fills it, so all three must agree on the numbers 1 and 2. Both holders format
 * dates through reformatDate, and the card holder reads its colours through the adapter's context.
 */
package rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding
import app.binding.ListSectionBinding
import com.firstgreatwestern.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class BookingsAdapter(
    private val items: List<RewardsRow>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Parses an ISO zoned timestamp that carries an offset or zone, such as one ending in Z or
     * +01:00, and prints it as day/month/year; any text that fails to parse, including a plain
     * date with no zone, is returned unchanged instead of throwing.
     */
    private fun reformatDate(input: String): String {
        return try {
            val zonedDateTime = ZonedDateTime.parse(input)
            zonedDateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        } catch (e: Exception) {
            input // fallback to raw
        }
    }


    override fun getItemCount(): Int = items.size

    /**
     * 1 means a header row and 2 a transaction card; onCreateViewHolder must use the same numbers,
     * and any other row subtype throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is RewardsRow.BookingReferenceGroup -> 1
            is RewardsRow.TransactionItem -> 2
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    /**
     * The casts hold because each holder was created for the view type that getItemViewType
     * returned for this row's subtype.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is RewardsRow.BookingReferenceGroup -> (holder as DateViewHolder).bind(item)
            is RewardsRow.TransactionItem -> (holder as DetailViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> DateViewHolder(ListSectionBinding.inflate(inflater, parent, false))
            2 -> DetailViewHolder(ItemCardBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Header row that shows the group's booking date, reformatted when it parses as a zoned
     * timestamp.
     */
    inner class DateViewHolder(private val binding: ListSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RewardsRow.BookingReferenceGroup) {
           binding.headerText.text = "Booking date: ${reformatDate(item.bookngDate)}"
        }
    }

    inner class DetailViewHolder(private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is set on each bind, including the points text and colour below, because a
         * holder can be reused for a different row.
         */
        fun bind(item: RewardsRow.TransactionItem) {
            binding.value.text = item.journey
            binding.titleText.text = "Date: ${reformatDate(item.travelDate)}"
            binding.label.text = "Reference no: ${item.refNo}"
            binding.footerText.text = item.journeyType

            // Empty points clear the text, so a recycled view does not show
            // another row's points.
            if(item.points.isNotEmpty()) {
                binding.subtitleText.text = "+${item.points}"
            } else {
                binding.subtitleText.text = ""
            }
            // Status is compared exactly and case-sensitively: only "Completed" gets the complete
            // icon and green points text; "Pending" gets the pending icon, and every other value,
            // null included, gets the cancel icon, both with dark grey text.
            val status = item.journeyStatus
            if (status == "Completed") {
                binding.image.setImageResource(R.drawable.e_tickets_journey_complete)
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.brand_green_100))

            } else if (status == "Pending") {
                binding.image.setImageResource(R.drawable.e_tickets_journey_pending)
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.brand_dark_grey))

            } else{
                binding.image.setImageResource(R.drawable.e_tickets_journey_cancel)
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.brand_dark_grey))

            }
        }
    }
}
