/*
 * Binds a list of seat and extra offers into RecyclerView rows, one SeatItemBinding per row. Each
 * row's button style comes from the item's action label. A tap on the button is routed by a
 * keyword in the title to one of three listener callbacks, each given the row's position. The
 * caller supplies the list, context and listener, and nothing here changes the list, so the row
 * count is always its current size.
 */
package app.revieworder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ticketdetails.TicketDetailsView
import app.ui.binding2.SeatItemBinding
import com.firstgreatwestern.R

/**
 * This adapter provides the list of seats and extras.
 *
 * @param itemList list of seats with info, title, description, price .e.t.c.
 * @param context used to resolve strings and colours.
 * @param listener callback listener for item clicks.
 */
class SeatListAdapter(
        private var itemList: MutableList<SeatsAndExtrasModel>,
        private var context: Context,
        private var listener: TicketDetailsView,
) : RecyclerView.Adapter<SeatListAdapter.SeatViewHolder>() {

    inner class SeatViewHolder(val binding: SeatItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Checks the keywords in order and calls only the first match, so a title containing both
     * "Seat" and "Bike" goes to setProgress. A title with none of the three keywords makes the tap
     * do nothing. Matching is a case-sensitive substring search.
     */
    private fun onItemClick(model: SeatsAndExtrasModel, adapter: SeatListAdapter, position: Int, view: View) {
        when {
            model.title.contains("Seat") -> adapter.listener.setProgress(position)
            model.title.contains("Bike") -> adapter.listener.showStepCount(position)
            model.title.contains("CaltaRen") -> adapter.listener.setSelectedTab(position)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Fills the texts and icon straight from the item, then restyles the row according to its
     * action label.
     */
    override fun onBindViewHolder(holder: SeatViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = itemList[position]
        holder.binding.apply {
            seatNameText.text = item.title
            descriptionText.text = item.description
            addButtonText.text = item.action.label()
            iconImage.setImageResource(item.icon)
            // The price is shown in notAvailableText; the empty-label branch below replaces it
            // with the not-available string.
            notAvailableText.text = item.price

            // Exact, case-sensitive comparison: "Reserved" or "Added" shows a disabled button with
            // a tick, an empty label hides the button, and any other label shows an enabled dark
            // button without a tick.
            when (item.action.label()) {
                "Reserved", "Added" -> {
                    buttonLayout.visibility = View.VISIBLE
                    buttonLayout.setBackgroundResource(R.drawable.bg_rounded_seat)
                    addButtonText.setTextColor(ContextCompat.getColor(context, R.color.seat_btn_bg))
                    tickImage.visibility = View.VISIBLE
                    notAvailableText.setTextColor(ContextCompat.getColor(context, R.color.grey_itso))
                    buttonLayout.isClickable = false
                    // Disabling the layout keeps the click listener attached below from running
                    // for items already reserved or added.
                    buttonLayout.isEnabled = false
                }
                "" -> {
                    buttonLayout.visibility = View.GONE
                    notAvailableText.text = context.getString(R.string.not_available)
                    notAvailableText.setTextColor(ContextCompat.getColor(context, R.color.rail_calling_point_delayed))
                }
                else -> {
                    buttonLayout.visibility = View.VISIBLE
                    buttonLayout.isClickable = true
                    buttonLayout.isEnabled = true
                    notAvailableText.setTextColor(ContextCompat.getColor(context, R.color.grey_itso))
                    buttonLayout.setBackgroundResource(R.drawable.bg_rounded_seat_dark)
                    addButtonText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tickImage.visibility = View.GONE
                }
            }

            if (item.isMandatory) {
                mandatoryLayout.visibility = View.VISIBLE
            } else {
                mandatoryLayout.visibility = View.GONE
            }

            // The lambda captures this bind's item and position, and onItemClick passes that
            // position to the chosen callback.
            buttonLayout.setOnClickListener {
                onItemClick(item, this@SeatListAdapter, position, it)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passes false for attachToParent because RecyclerView adds the row view to the parent
        // itself.
        val binding = SeatItemBinding.inflate(inflater, parent, false)
        return SeatViewHolder(binding)
    }

}
