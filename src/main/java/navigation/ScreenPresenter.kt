/*
 * A single call sets both the title and whether a back button shows.
 */
package navigation

/** The host of the ticket-buying screens: shows the title of the screen on top in its toolbar. */
interface ScreenPresenter {
    fun setToolbarTitle(title: String, showBackButton: Boolean)
}
