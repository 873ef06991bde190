/*
 * Names each combination of the three travel classes as one case of a closed type, so a `when`
 * over the cases needs no else branch. Each case is a plain class, made anew at each use. Equality
 * and hashing therefore go by the case's name alone, and the types list is never compared.
 */
package com.selridex.app.model.selvodor

/** A class of travel that a service can have seats in. */
enum class TicketAvailabilityType {
    STANDARD,
    STANDARD_PREMIUM,
    FIRST_CLASS,
}

/**
 * Which classes of a service can be booked: one case for each combination, with its fixed name
 * and its classes in ascending order.
 */
sealed class TicketAvailability(val name: String, val types: List<TicketAvailabilityType>) {
    /**
     * None carries an empty list, so a loop over its types does nothing.
     */
    class None : TicketAvailability(TICKET_AVAILABILITY_NAME_NONE, emptyList())
    class Standard : TicketAvailability(TICKET_AVAILABILITY_NAME_STANDARD, listOf(TicketAvailabilityType.STANDARD))
    class StandardPremium :
        TicketAvailability(TICKET_AVAILABILITY_NAME_STANDARD_PREMIUM, listOf(TicketAvailabilityType.STANDARD_PREMIUM))
    class FirstClass : TicketAvailability(TICKET_AVAILABILITY_NAME_FIRST_CLASS, listOf(TicketAvailabilityType.FIRST_CLASS))
    class StandardAndStandardPremium : TicketAvailability(
        TICKET_AVAILABILITY_NAME_STANDARD_AND_STANDARD_PREMIUM,
        listOf(TicketAvailabilityType.STANDARD, TicketAvailabilityType.STANDARD_PREMIUM),
    )
    class StandardAndFirstClass : TicketAvailability(
        TICKET_AVAILABILITY_NAME_STANDARD_AND_FIRST_CLASS,
        listOf(TicketAvailabilityType.STANDARD, TicketAvailabilityType.FIRST_CLASS),
    )
    class StandardPremiumAndFirstClass : TicketAvailability(
        TICKET_AVAILABILITY_NAME_STANDARD_PREMIUM_AND_FIRST_CLASS,
        listOf(TicketAvailabilityType.STANDARD_PREMIUM, TicketAvailabilityType.FIRST_CLASS),
    )
    class All : TicketAvailability(
        TICKET_AVAILABILITY_NAME_ALL,
        listOf(TicketAvailabilityType.STANDARD, TicketAvailabilityType.STANDARD_PREMIUM, TicketAvailabilityType.FIRST_CLASS),
    )

    /**
     * Compares names only, so None() == None() is true even though they are two separate objects;
     * without this the cases would compare by identity.
     */
    override fun equals(other: Any?): Boolean = other is TicketAvailability && other.name == name

    /**
     * Hashes the same name that equals compares, so equal cases fall in the same HashMap or
     * HashSet bucket.
     */
    override fun hashCode(): Int = name.hashCode()
}
