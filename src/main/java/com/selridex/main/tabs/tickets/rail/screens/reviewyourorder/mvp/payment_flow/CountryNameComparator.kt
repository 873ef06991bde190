/*
 * Sorts CountryItem values by countryName in natural order, with a null name first.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

class CountryNameComparator : Comparator<CountryItem> {
    override fun compare(o1: CountryItem, o2: CountryItem) =
        compareValues(o1.countryName, o2.countryName)
}
