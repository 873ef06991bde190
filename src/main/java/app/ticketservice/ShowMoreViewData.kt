/*
 * List row data for the paging card that loads earlier or later services, with flags for loading,
 * whether services exist, return leg and first or last in the day.
 */
package app.ticketservice

import com.firstgreatwestern.R
import viewdata.ListItem

data class ShowMoreViewData(
    var showEarlier: Boolean,
    var isLoading: Boolean = false,
    var hasServices: Boolean = true,
    var isReturn: Boolean,
    var isFirstInday: Boolean,
    var isLastInday: Boolean
) : ListItem() {

    override val layoutId: Int = R.layout.item_paginate_services_card_update

}
