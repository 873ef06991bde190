/*
 * Checks seatsLeftMessage against a proxy resource provider that turns the count it is passed into
 * "<n> tickets left".
 */
package app.ticketing

import app.config2.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

// A service card warns how few seats are left only when the alert says so with a count.
class SeatsLeftMessageTest {
    /**
     * The proxy ignores the resource id and formats only its second argument, the count, into "<n>
     * tickets left". Any call with fewer than two arguments would throw.
     */
    private val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourceProvider::class.java)) { _, _, args ->
        "${args[1]} tickets left"
    } as ResourceProvider

    @Test
    fun aSeatsLeftAlertBecomesTheCountedWarning() {
        // "3 tickets left" shows that the count 3 was taken from the alert text.
        assertEquals("3 tickets left", seatsLeftMessage("Only 3 left at this price!", resources))
        // A number that is not a seat count, or the wording without a number, both give null.
        assertNull(seatsLeftMessage("Busy train, 3 coaches", resources))
        assertNull(seatsLeftMessage("Few seats left", resources))
    }
}
