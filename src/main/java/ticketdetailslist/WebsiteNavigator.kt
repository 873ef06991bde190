/*
 * A single call that receives a non-null url string to open.
 */
package ticketdetailslist

/** Opens a web page the ticket details screen links to. */
interface WebsiteNavigator {
    fun startWebsite(url: String)
}
