/*
 * Reads the body of a remote text request on the IO dispatcher and returns it as a string, or null
 * when any exception is thrown, such as when there is no network.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

object DeviceIpAddressCoroutine {

    suspend fun getDeviceIpAddress() = withContext(Dispatchers.IO) {
        return@withContext try {
            URL("https://api.ipify.org").readText()
        } catch (e: Exception) {
            null
        }
    }
}
