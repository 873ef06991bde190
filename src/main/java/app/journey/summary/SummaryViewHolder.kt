/*
 * The adapter calls bind with any item of the sealed type, so each subclass receives the sealed
 * item rather than its own item type.
 */
package app.journey.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the journey summary list, bound from its item. */
abstract class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(galneTorAdapterData: GalneTorAdapterData)
}
