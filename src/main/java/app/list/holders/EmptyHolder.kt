/*
 * Holder for rows that show no data. bind ignores every item.
 */
package app.list.holders

import android.view.View
import app.selvodor.fares.SelvoDorItem

class EmptyHolder(itemView: View) : BaseItemHolder(itemView) {

    // no-op
    override fun bind(data: SelvoDorItem) {}
}
