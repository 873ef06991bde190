/*
 * Implements the delay-repay store on SQLDelight's driver. Each read returns a Query that
 * registers in one of three listener lists, one per table. Each write runs its statement and then
 * notifies that table's list, so live queries run again and see the change. Rows come back from
 * cursors by column position through the private mapper functions. Inserts list no columns, so
 * every argument must be bound in the table's exact column order. deleteAll clears the three
 * tables in one transaction and notifies all three lists.
 */
package app.db

import app.repository.BusRepository
import app.service.BookingEntity
import app.service.BookingTicket
import app.service.TicketEntity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * The delay-repay store: BookingDefaultActionsEntity (a booking's default actions),
 * TicketActionsEntity (a ticket's actions) and ClaimEntity (a booking's claims), with the
 * listener lists each read query registers in so that writes re-run them.
 */
internal class TicketDao(
  private val database: TicketDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), BusRepository {
  /**
   * Listeners for BookingDefaultActionsEntity. Copy-on-write, so a query can register while a
   * notification is walking the list.
   */
  internal val bookingQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners for ClaimEntity reads; insertBooking and deleteAll notify them.
   */
  internal val claimQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners for TicketActionsEntity reads; insertTicket and deleteAll notify them.
   */
  internal val ticketActionQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0, the booking reference, must be non-null or !! throws; column 1, the default actions,
   * may be null.
   */
  private fun booking(cursor: SqlCursor) = BookingEntity(cursor.getString(0)!!, cursor.getString(1))

  /**
   * Columns 0 to 2 (id, claim reference, booking reference) must be non-null; the other eleven
   * text columns may be null. The order matches insertBooking's arguments.
   */
  private fun claim(cursor: SqlCursor) = BookingTicket(
    cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!, cursor.getString(3),
    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
    cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11),
    cursor.getString(12), cursor.getString(13)
  )

  /**
   * Columns 0 and 1 (id and booking reference) must be non-null; column 6 is the price read as a
   * Long, and every other column is text.
   */
  private fun ticketActions(cursor: SqlCursor) = TicketEntity(
    cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2), cursor.getString(3),
    cursor.getString(4), cursor.getString(5), cursor.getLong(6), cursor.getString(7),
    cursor.getString(8), cursor.getString(9)
  )

  /**
   * Uses ByStringQuery with a null identifier, so the driver does not cache the statement.
   */
  override fun selectBookingByReference(bookingReference: String): Query<BookingEntity> =
    ByStringQuery(bookingQueries, "SELECT * FROM BookingDefaultActionsEntity WHERE booking_reference = ?",
      bookingReference, ::booking)

  /**
   * A fixed identifier lets the driver reuse the prepared statement; the name and file label
   * appear only in toString and logs.
   */
  override fun selectAllBookings(): Query<BookingEntity> = Query(-1_310_204_811, bookingQueries, driver,
    "TicketActions.sq", "selectAllBookings", "SELECT * FROM BookingDefaultActionsEntity", ::booking)

  /** Saves a booking's default actions; a second save of the same booking replaces its row. */
  override fun updateDestination(bookingReference: String, defaultActions: String?) {
    driver.execute(-1_310_204_812, "INSERT INTO BookingDefaultActionsEntity VALUES (?, ?)", 2) {
      bindString(1, bookingReference)
      bindString(2, defaultActions)
    }
    // Passes only the booking listeners to be run again; claim and ticket queries stay as they
    // are.
    notifyQueries(-1_310_204_812) { bookingQueries }
  }

  override fun selectBookingTicketBySelectedOffer(bookingReference: String): Query<BookingTicket> =
    ByStringQuery(claimQueries, "SELECT * FROM ClaimEntity WHERE booking_reference = ?", bookingReference, ::claim)

  override fun selectBookingTicketByOutboundOffer(claimReference: String): Query<BookingTicket> =
    ByStringQuery(claimQueries, "SELECT * FROM ClaimEntity WHERE claim_reference = ?", claimReference, ::claim)

  override fun selectAllBookingTickets(): Query<BookingTicket> = Query(-1_310_204_813, claimQueries, driver,
    "TicketActions.sq", "selectAllBookingTickets", "SELECT * FROM ClaimEntity", ::claim)

  /** Saves one claim; a null id takes the next free one. The arguments follow ClaimEntity's columns. */
  override fun insertBooking(
    id: Long?, claimReference: String, bookingReference: String, ticketIdValue: String?,
    originName: String?, originNlc: String?, originCrs: String?, destinationName: String?,
    destinationNlc: String?, destinationCrs: String?, actions: String?, claimStatus: String?,
    publicDepartureTime: String?, publicArrivalTime: String?
  ) {
    // Binds the id as a Long at index 1, then the thirteen texts in order from index 2, so
    // claimReference lands at 2 and publicArrivalTime at 14.
    driver.execute(-1_310_204_814, "INSERT INTO ClaimEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 14) {
      bindLong(1, id)
      listOf(claimReference, bookingReference, ticketIdValue, originName, originNlc, originCrs,
        destinationName, destinationNlc, destinationCrs, actions, claimStatus, publicDepartureTime,
        publicArrivalTime).forEachIndexed { i, value -> bindString(i + 2, value) }
    }
    notifyQueries(-1_310_204_814) { claimQueries }
  }

  override fun selectAllTickets(): Query<TicketEntity> = Query(-1_310_204_815, ticketActionQueries, driver,
    "TicketActions.sq", "selectAllTickets", "SELECT * FROM TicketActionsEntity", ::ticketActions)

  override fun selectTicketsByIds(idValues: Collection<String>): Query<TicketEntity> =
    object : Query<TicketEntity>(ticketActionQueries, ::ticketActions) {
      // The placeholder count follows the collection size, so the SQL text varies and the
      // statement is run with a null identifier rather than cached. Values are bound from index 1
      // in the collection's iteration order.
      override fun execute(): SqlCursor = driver.executeQuery(null,
        "SELECT * FROM TicketActionsEntity WHERE id_value IN ${createArguments(idValues.size)}", idValues.size) {
        idValues.forEachIndexed { i, value -> bindString(i + 1, value) }
      }

      override fun toString(): String = "TicketActions.sq:selectTicketsByIds"
    }

  override fun selectTicketByPassenger(bookingReference: String): Query<TicketEntity> =
    ByStringQuery(ticketActionQueries, "SELECT * FROM TicketActionsEntity WHERE booking_reference = ?",
      bookingReference, ::ticketActions)

  /** Saves one ticket's actions; a null id takes the next free one. The arguments follow TicketActionsEntity's columns. */
  override fun insertTicket(
    id: Long?, bookingReference: String, originNlc: String?, destinationNlc: String?, routeCode: String?,
    fareCode: String?, priceInPence: Long?, actions: String?, idValue: String?, idType: String?
  ) {
    // Binding order follows the columns: id at 1, five texts at 2 to 6, the price as a Long at 7,
    // then actions, idValue and idType at 8 to 10.
    driver.execute(-1_310_204_816, "INSERT INTO TicketActionsEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 10) {
      bindLong(1, id)
      listOf(bookingReference, originNlc, destinationNlc, routeCode, fareCode)
        .forEachIndexed { i, value -> bindString(i + 2, value) }
      bindLong(7, priceInPence)
      listOf(actions, idValue, idType).forEachIndexed { i, value -> bindString(i + 8, value) }
    }
    notifyQueries(-1_310_204_816) { ticketActionQueries }
  }

  /** Empties all three delay-repay tables in one transaction. */
  override fun deleteAll() {
    // The three deletes run in one transaction, so a failure in one leaves none of the tables
    // emptied.
    transaction {
      listOf("BookingDefaultActionsEntity", "TicketActionsEntity", "ClaimEntity")
        .forEach { driver.execute(null, "DELETE FROM $it", 0) }
    }
    // Notifies after the transaction, running again every query of all three tables.
    notifyQueries(-1_310_204_817) { bookingQueries + claimQueries + ticketActionQueries }
  }

  /**
   * A query with one text parameter, used for every lookup by a single reference. It registers in
   * the given list, binds the value at index 1 each time it runs, and uses a null identifier so
   * the driver does not cache the statement.
   */
  private inner class ByStringQuery<out T : Any>(
    queries: MutableList<Query<*>>,
    private val sql: String,
    private val value: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(queries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null, sql, 1) { bindString(1, value) }

    override fun toString(): String = "TicketActions.sq:$sql"
  }
}
