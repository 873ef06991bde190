/*
 * Base for the list's view holders. Each subclass fills its view from one SelvoDorItem in bind.
 */
package app.list.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.selvodor.fares.SelvoDorItem

abstract class BaseItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: SelvoDorItem)
}
