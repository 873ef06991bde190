/*
 * Asks the user to confirm deleting an address in a dialog that cannot be cancelled. On
 * confirmation it shows the fragment's loader and passes a DeleteAddressRequest to the fragment's
 * presenter.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import app.account2.Address
import app.account3.DeleteAddressRequest
import app.dialog.DialogFactory

class DeleteAddressSheetAction(private val fragment: ReviewAndPayCardSelectionSilverFragment,  private val position: Int) : (Address) -> Unit {
    override fun invoke(address: Address) {
        val context = fragment.requireContext()
        val builder = DialogFactory.createBuilder(context)
            .setCancelable(false)

        builder.setTitle("Delete address")
        // The name comes from addressList at the stored position, or "this address" when addressee
        // is null. The request below uses the id of the Address passed to invoke instead.
        builder.setMessage("Are you sure you want to delete ${fragment.addressList[position].addressee ?: "this address"}")

        builder.setNegativeButton("Cancel") { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        builder.setPositiveButton("Yes, delete") { dialog, who ->
            dialog.dismiss()
            fragment.showLoader()
            fragment.presenter.deleteAddress(DeleteAddressRequest(address.id))
        }

        builder.show()
    }
}
