/*
 * Lets a refund step show the flow's loading state and close the whole flow through its host.
 */
package com.selridex.feature.refunds.parent

/**
 * What a step of the refund flow hands to its host: the flow's shared loading state and leaving
 * the flow.
 */
interface RefundsParentController {
    fun setLoading(loading: Boolean)

    fun closeFlow()
}
