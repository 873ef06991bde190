/*
 * Item callbacks receive the row's position, not the item itself; a link and its title may both be
 * null.
 */
package ticketdetailslist

/** Callbacks of the ticket details screen's items and dialogs. */
interface TicketDetailsItemListener {
    fun showSelectedTab()
    fun onGarvoriaClicked(position: Int)
    fun onGarvoriaDeleted(position: Int)
    fun openLink(link: String?, title: String?)
    fun onDialogDismissed()
    fun onDialogCancelled()
}
