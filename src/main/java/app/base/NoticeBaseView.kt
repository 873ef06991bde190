/*
 * One hook with no arguments; each implementer decides how the opening is recorded.
 */
package app.base

/** What every notice screen's tracking offers: the screen being opened. */
interface NoticeBaseView {
    fun trackPaymentCardsOpened()
}
