/*
 * Contract splitting header work into id lookup, view holder creation and binding by row position.
 */
package app.itembinder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes and binds the header of a list whose rows fall into groups; rows of a group share an id. */
interface ItemBinder<VH : RecyclerView.ViewHolder> {
    fun getItemId(position: Int): Long

    fun createHolder(parent: ViewGroup): VH

    fun onBindHeaderViewHolder(holder: VH, position: Int)
}
