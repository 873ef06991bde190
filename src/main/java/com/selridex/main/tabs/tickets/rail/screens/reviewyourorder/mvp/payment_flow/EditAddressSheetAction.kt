/*
 * When invoked, opens the fragment's edit-address card, filled from the addressList entry at the
 * position given at construction.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.account2.Address

class EditAddressSheetAction(
    private val fragment: ReviewAndPayCardSelectionSilverFragment,
    private val position: Int
) : (Address) -> Unit {
    override fun invoke(address: Address) {
        fragment.showEditAddressCard(address = fragment.addressList[position])
    }
}
