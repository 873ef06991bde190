package com.selridex.kmm.wallet.data.remote

/**
 * An exception representing api error status
 */
data class NetworkException(
    val code: Int = -1,
    val description: String
) : Exception()
