/*
 * Shows each Carriage as a centred TextView built in code. setItems replaces the whole list, and
 * each bind sets the view's text and its spoken description.
 */
package cx

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ticket.capacity.Carriage

/**
 * The carriages of a train in a row, each shown by its text; its capacity text, when it has one,
 * is what a screen reader says for it.
 */
class CarriageAdapter : RecyclerView.Adapter<CarriageAdapter.CarriageViewHolder>() {

    private var items: List<Carriage> = emptyList()

    fun setItems(carriages: List<Carriage>, notify: Boolean) {
        items = carriages
        // With notify false, the list is swapped without a redraw, so the caller must refresh the
        // adapter itself.
        if (notify) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarriageViewHolder =
        CarriageViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER })

    override fun onBindViewHolder(holder: CarriageViewHolder, position: Int) = holder.bind(items[position])

    class CarriageViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun bind(carriage: Carriage) {
            textView.text = carriage.displayText
            // capacityText is a string resource id. Without one, the description is set to null,
            // so a reused view never keeps the previous carriage's description.
            textView.contentDescription = carriage.capacityText?.let { textView.context.getString(it) }
        }
    }
}
