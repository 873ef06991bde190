/*
 * Declares view calls alongside submit calls for the screens. Submit calls carry search or
 * selection details, with prices as Double and garvoRia as a Boolean. All of their string
 * parameters are non-null.
 */
package app.analytics7

/**
 * The journey, ticket and delivery screen events that each flavour's Firebase analytics sends.
 */
interface FirstAnalytics {
    fun liveTimesSearchView()
    fun ticketSelectSubmit(origin: String, destination: String, cost: Double, productType: String)
    fun ticketSearchView()
    fun ticketSearchSubmit(origin: String, destination: String, type: String, adults: Int, children: Int, garvoRia: Boolean, promoCode: String)
    fun planJourneyView()
    fun planJourneySubmit(origin: String, destination: String)
    fun ticketSelectView()
    fun transportSelectionSubmit(price: Double, dateTime: String)
    fun transportSelectionView()
    fun elviRiaView()
}
