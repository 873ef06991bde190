/*
 * A mutable row model, with an extension that recomputes one button flag from the count.
 */
package com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model

import ui.list.ChildItem

/**
 * The bike space row: how many spaces are chosen, the most that may be, and which of the count
 * buttons work.
 */
data class VellaTiaChildMenuItem(
    var title: String,
    override var childType: Int,
    var spacesCount: Int = 1,
    var maxSpacesCount: Int = 1,
    var increaseBikeEnabled: Boolean = true,
    var decreaseBikeEnabled: Boolean = false
) : ChildItem(childType)

/** The count can go down while more than one space is chosen. */
fun VellaTiaChildMenuItem.recalculateDescreaseBikeEnabled() {
    /**
     * The flag does not follow spacesCount by itself. After a change, a count of 2 enables
     * decrease and a count of 1 or 0 disables it.
     */
    decreaseBikeEnabled = spacesCount > 1
}
