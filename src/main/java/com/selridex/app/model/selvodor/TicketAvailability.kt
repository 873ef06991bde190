/*
 * Converts between lists of ticket availability types, the eight TicketAvailability variants and
 * FareClassType values. A list of types is resolved to a variant by matching it against each
 * variant's own types. A variant then expands to its fare classes, either as a full list or as a
 * single representative class.
 */
package com.selridex.app.model.selvodor

import com.selridex.app.provider.model.FareClassType

/**
 * Builds one instance of each variant and returns the first whose types equals the receiver under
 * ==, or null when none match.
 */
fun List<TicketAvailabilityType>.getTicketAvailabilityByTypes(): TicketAvailability? = listOf(
    TicketAvailability.None(),
    TicketAvailability.Standard(),
    TicketAvailability.StandardPremium(),
    TicketAvailability.FirstClass(),
    TicketAvailability.StandardAndStandardPremium(),
    TicketAvailability.StandardAndFirstClass(),
    TicketAvailability.StandardPremiumAndFirstClass(),
    TicketAvailability.All()
).find { this == it.types }

const val TICKET_AVAILABILITY_NAME_NONE = "None"
const val TICKET_AVAILABILITY_NAME_STANDARD = "Standard"
const val TICKET_AVAILABILITY_NAME_STANDARD_PREMIUM = "StandardPremium"
const val TICKET_AVAILABILITY_NAME_FIRST_CLASS = "FirstClass"
const val TICKET_AVAILABILITY_NAME_STANDARD_AND_STANDARD_PREMIUM = "StandardAndStandardPremium"
const val TICKET_AVAILABILITY_NAME_STANDARD_AND_FIRST_CLASS = "StandardAndFirstClass"
const val TICKET_AVAILABILITY_NAME_STANDARD_PREMIUM_AND_FIRST_CLASS = "StandardPremiumAndFirstClass"
const val TICKET_AVAILABILITY_NAME_ALL = "All"

/**
 * For two-class variants this returns the first class of toFareClassTypes, e.g.
 * StandardPremiumAndFirstClass gives STANDARD_PREMIUM. All returns null, the same as None, rather
 * than STANDARD.
 */
fun TicketAvailability.toFareClassType(): FareClassType? = when (this) {
    is TicketAvailability.None -> null
    is TicketAvailability.Standard -> FareClassType.STANDARD
    is TicketAvailability.StandardPremium -> FareClassType.STANDARD_PREMIUM
    is TicketAvailability.FirstClass -> FareClassType.FIRST_CLASS
    is TicketAvailability.StandardAndStandardPremium -> FareClassType.STANDARD
    is TicketAvailability.StandardAndFirstClass -> FareClassType.STANDARD
    is TicketAvailability.StandardPremiumAndFirstClass -> FareClassType.STANDARD_PREMIUM
    is TicketAvailability.All -> null
}

/**
 * Classes are always listed in the order STANDARD, STANDARD_PREMIUM, FIRST_CLASS, and None yields
 * an empty list.
 */
fun TicketAvailability.toFareClassTypes(): List<FareClassType> = when (this) {
    is TicketAvailability.None -> listOf()
    is TicketAvailability.Standard -> listOf(FareClassType.STANDARD)
    is TicketAvailability.StandardPremium -> listOf(FareClassType.STANDARD_PREMIUM)
    is TicketAvailability.FirstClass -> listOf(FareClassType.FIRST_CLASS)
    is TicketAvailability.StandardAndStandardPremium -> listOf(FareClassType.STANDARD, FareClassType.STANDARD_PREMIUM)
    is TicketAvailability.StandardAndFirstClass -> listOf(FareClassType.STANDARD, FareClassType.FIRST_CLASS)
    is TicketAvailability.StandardPremiumAndFirstClass -> listOf(
        FareClassType.STANDARD_PREMIUM,
        FareClassType.FIRST_CLASS
    )
    is TicketAvailability.All -> listOf(
        FareClassType.STANDARD,
        FareClassType.STANDARD_PREMIUM,
        FareClassType.FIRST_CLASS
    )
}
