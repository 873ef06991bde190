/*
 * Callback interface through which the garvoria card payment screen notifies its host activity.
 */
package app.obteza

/**
 * Implemented by the activity that hosts the garvoria card payment screen, told when the user
 * closes the garvoria journey from it.
 */
interface PaymentCallbacks {
    fun onGarvoriaJourneyClosed()
}
