/*
 * Singleton handler for pre-auth responses; invoke passes each response straight to a private
 * method that branches on response.isSuccessful.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes.RavelinPreAuthResponse

import retrofit2.Response

object RavelinPreAuthResponseHandler : (Response<RavelinPreAuthResponse>) -> Unit {
    override fun invoke(response: Response<RavelinPreAuthResponse>) {
        handleRavelinPreAuthResponse(response)
    }

    private fun handleRavelinPreAuthResponse(response: Response<RavelinPreAuthResponse>) {
        if (response.isSuccessful) {
        } else {
        }
    }
}
