package ticket.storage

import app.config.FeatureConfig
import app.cytania.DeliveryType
import app.cytania.RefundStatus3
import app.cytania.TicketType2
import kmm.config.CurrentTimeProvider
import kmm.config.TimeWindowChecker
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// A wallet ticket's status: a day ticket held on a smartcard or collected at the station runs on
// into the small hours after its last day; an e-ticket's window closes at its end.
class TicketValidityCalculatorTest {
    private val zone = TimeZone.currentSystemDefault()
    private fun at(day: Int, hour: Int) = LocalDate(2026, 3, day).atTime(hour, 0).toInstant(zone)

    private val clock = object : CurrentTimeProvider() {
        override fun now() = at(10, 2).toEpochMilliseconds()
    }
    private val config = object : FeatureConfig {
        override val isWelviDexEnabled = false
        override val isPiddEnabled = false
        override val piddRefreshTime = 0L
        override val isFttEnabled = false
        override val fttRefreshTime = 0L
        override val fttDepartureDisplayBuffer = 0
        override val fttArrivalDisplayBuffer = 0
        override val walletFetchExpiredTicketsLimit = 28
        override val welviDexActionsCacheDuration = 0L
        override val isTealiumEnabled = false
        override val previousTicketDateAndUrl = ""
    }
    private val calculator = TicketValidityCalculator(config, clock, TimeWindowChecker(clock))

    private fun status(delivery: DeliveryType) =
        calculator.getStatus(delivery, TicketType2.SINGLE, at(9, 6), at(9, 18), false, true)

    @Test
    fun dayTicketOnSmartcardStaysValidOvernightButETicketDoesNot() {
        assertEquals(RefundStatus3.Active.Eligible, status(DeliveryType.ACTION_LIST))
        assertEquals(RefundStatus3.Active.Eligible, status(DeliveryType.TOD))
        // ended yesterday evening, still within the 28 days after its end
        assertEquals(RefundStatus3.Inactive.Partial, status(DeliveryType.E_TICKET))
    }

    @Test
    fun noStatusWithoutBothBounds() {
        assertNull(calculator.getStatus(DeliveryType.E_TICKET, TicketType2.SINGLE, null, at(9, 18), false, true))
    }
}
