/*
 * Being a fun interface, it can be supplied as a Kotlin lambda, for example to
 * RemoteConfigProvider.setCallback.
 */
package app.config2

/** Told when the remote config fetch has completed and its values are active. */
fun interface Passenger2 {
    fun onFetchComplete()
}
