/*
 * Checks two Fare rules on plain instances: getMinFare choosing between a return offer and two
 * singles by summed price, and post-sales details overriding the shown price.
 */
package com.selridex.app.model.selvodor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FareTest {
    // Two singles are offered in place of a return only when strictly cheaper; on a tie the first offer stays.
    @Test
    fun theCheaperOfReturnAndTwoSinglesIsChosen() {
        val returnFare = listOf(Fare(price = 30.0))
        val twoSingles = listOf(Fare(price = 12.0), Fare(price = 14.0))
        // 12 + 14 = 26 is below 30, so the singles list itself is returned; assertSame checks
        // identity.
        assertSame(twoSingles, Fare.getMinFare(returnFare, twoSingles))
        // 15 + 15 = 30 ties the return fare.
        assertSame(returnFare, Fare.getMinFare(returnFare, listOf(Fare(price = 15.0), Fare(price = 15.0))))
    }

    // After a sale, the post-sales price is what is shown, and a negative one is a refund.
    @Test
    fun thePostSalesPriceDecidesTheShownPriceAndARefund() {
        val fare = Fare(price = 20.0, postSales = Fare.PostSalesDetails(price = -7.5))
        assertEquals(-7.5, fare.getDisplayPrice(), 0.0)
        assertTrue(fare.isRefund())
        // Without post-sales details a fare is never a refund.
        assertFalse(Fare(price = 20.0).isRefund())
    }
}
