package app.vellatia.ui

import android.content.Context
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem
import ui.list.ChildItem
import ui.list.ExpandableGroup
import ui.list.NamedGroup

/**
 * Builds the fixed list data for the bike-space screen. It holds one named group whose only child
 * is a single VellaTiaChildMenuItem.
 */
object VellaTiaItems {

    fun createItems(context: Context): List<ExpandableGroup> {
        val allItems = mutableListOf<ExpandableGroup>()

        val item = VellaTiaChildMenuItem(context.resources.getString(R.string.bike_space_reservation_header), 1)
        // The group heading and the child title come from separate string resources, and the child
        // list is mutable.
        allItems.add(NamedGroup(context.getString(R.string.bike_space_reservation_how_many), mutableListOf<ChildItem>(item)))

        return allItems
    }
}
