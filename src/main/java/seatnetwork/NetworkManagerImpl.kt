/*
 * cancel uses clear, which disposes every held request but leaves the container usable for new
 * ones.
 */
package seatnetwork

import io.reactivex.disposables.CompositeDisposable
import network.NetworkManager

/**
 * The seat preference screen's pending requests, disposed together when the screen closes.
 */
class NetworkManagerImpl : NetworkManager {
    private val disposables = CompositeDisposable()

    override fun cancel() = disposables.clear()
}
