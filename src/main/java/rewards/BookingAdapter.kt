/*
 * Shows a rewards history list in a RecyclerView, built from a fixed list of RewardsListItem.
 * getItemViewType turns each item's subclass into a number, onCreateViewHolder turns that number
 * into a binding and holder, and onBindViewHolder casts the holder back by the item's subclass, so
 * all three must agree. The holders are inner classes, so they share the adapter's context for
 * colours and its formatDate for dates. Only Header, DateGroup and TransactionItem rows are filled
 * with data.
 */
package rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListSectionBinding
import app.binding.RowMessageBinding
import app.binding.SummaryRowBinding
import com.firstgreatwestern.R
import com.firstgreatwestern.R.layout as LayoutIds
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class BookingAdapter(
    private val items: List<RewardsListItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

    }

    override fun getItemCount(): Int = items.size

    /**
     * This when has no else, so it compiles only while it covers every RewardsListItem subclass.
     * Each number from 0 to 4 must match a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is RewardsListItem.Header -> 0
        is RewardsListItem.DateGroup -> 1
        is RewardsListItem.TransactionItem -> 2
        is RewardsListItem.Empty -> 3
        is RewardsListItem.Loading -> 4
    }

    /**
     * Parses an ISO-8601 timestamp that carries an offset or zone and prints its day, month and
     * four-digit year in that same zone, with no conversion to the device zone. Text without an
     * offset throws DateTimeParseException, which nothing here catches, so a malformed date fails
     * the bind.
     */
    fun formatDate(inputDate: String): String {
        val zonedDateTime = ZonedDateTime.parse(inputDate)
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        return zonedDateTime.format(formatter)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 3 (Empty) inflates blankRow into BlankViewHolder, and type 4 (Loading) inflates
        // emptyRow into EmptyViewHolder. Neither holder is bound afterwards, so those rows show
        // only their layout.
        return when (viewType) {
            0 -> {
                val binding = SummaryRowBinding.inflate(inflater, parent, false)
                BookingStatusViewHolder(binding)
            }

            1 -> {
                val binding = ListSectionBinding.inflate(inflater, parent, false)
                BookingDateViewHolder(binding)
            }

            2 -> {
                val binding = RowMessageBinding.inflate(inflater, parent, false)
                ReservationViewHolder(binding)
            }
            3 -> {
               val view = inflater.inflate(LayoutIds.blankRow,parent,false)
                BlankViewHolder(view)
            }

            4 -> {
                val view = inflater.inflate(LayoutIds.emptyRow,parent,false)
                EmptyViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder for this item's view type.
        // A mismatch between the two throws ClassCastException here.
        when (val item = items[position]) {
            is RewardsListItem.Header ->
                (holder as BookingStatusViewHolder).bind(item)

            is RewardsListItem.DateGroup ->
                (holder as BookingDateViewHolder).bind(item)

            is RewardsListItem.TransactionItem ->
                (holder as ReservationViewHolder).bind(item)

            is RewardsListItem.Empty -> {}  // Do nothing for empty state
            is RewardsListItem.Loading -> {}  // Do nothing for loading state
        }
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class BlankViewHolder(view: View) : RecyclerView.ViewHolder(view)


    inner class BookingStatusViewHolder(
        private val binding: SummaryRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Only the exact, case-sensitive title "Pending" shows the right icon as a toggle. That
         * branch leaves rightRow as it was, while every other title hides both icons and rightRow.
         */
        fun bind(item: RewardsListItem.Header) {
            binding.leftText.text = item.title
            if(item.title == "Pending") {
                binding.rightIcon.visibility = View.VISIBLE
                binding.leftIcon.visibility = View.GONE
            }else{
                binding.rightIcon.visibility = View.GONE
                binding.rightRow.visibility = View.GONE
                binding.leftIcon.visibility = View.GONE
            }
            // The listener is replaced on every bind. For headers other than "Pending" the icon is
            // GONE, so it cannot be tapped.
            binding.rightIcon.setOnClickListener { toggleDetails(it) }
        }

        private fun toggleDetails(view: View) {
            // The open state is read from rightRow itself rather than stored, so the toggle
            // follows whatever bind last left visible. leftIcon appears only while the details are
            // open.
            val isExpanded = binding.rightRow.visibility == View.VISIBLE
            binding.rightRow.visibility = if (isExpanded) View.GONE else View.VISIBLE
            binding.leftIcon.visibility = if (isExpanded) View.GONE else View.VISIBLE
        }
    }

    inner class BookingDateViewHolder(
        private val binding: ListSectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: RewardsListItem.DateGroup) {
            val date = formatDate(item.bookingDate)
            binding.headerText.text = "Booking date: $date"

        }

    }

    inner class ReservationViewHolder(
        private val binding: RowMessageBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Every text, the icon and the status colour are set on each call, so a recycled row keeps
         * nothing from the item it showed before.
         */
        fun bind(item: RewardsListItem.TransactionItem) {

            var pointrefno = item.refNo
            var pointspoint = item.points
            val pointsdate = formatDate(item.travelDate)
            val journeystatus = item.journeyStatus
            val journeytype = item.journeyType
            val journey = item.journey

            binding.subtitleText.text = journey
            binding.timeText.text = "Date: $pointsdate"
            binding.titleText.text = "Reference no: $pointrefno"
            binding.actionText.text = journeytype
            // statusText shows the points when non-empty and is cleared otherwise.
            if(pointspoint.length > 0) {
            // The plus sign is added here, so points "25" shows as "+25".
            binding.statusText.text = "+$pointspoint"
            } else {
            binding.statusText.text = ""
            }

            // Statuses are matched exactly and case-sensitively. Only "Completed" gets
            // completedPointsColor, while "Pending" and every other status share pointsColor and
            // differ only in icon.
            if(journeystatus == "Completed") {
                binding.iconImage.setImageResource(R.drawable.completedIcon)
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.completedPointsColor))
            }else if (journeystatus == "Pending") {

                binding.iconImage.setImageResource(R.drawable.pendingIcon)
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.pointsColor))
            }else {

                binding.iconImage.setImageResource(R.drawable.otherStatusIcon)
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.pointsColor))
            }
        }

    }

}
