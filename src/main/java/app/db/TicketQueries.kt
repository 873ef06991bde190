/*
 * Reads and writes ticket rows through a SQLDelight SqlDriver and exposes them through the
 * WalletTicketQueries interface. Reads select from TicketDetailsEntity and hand each cursor row,
 * column by column position, to a mapper supplied by the caller. Writes update, insert into or
 * delete from TicketEntity. Each read Query keeps its listeners in one of the copy-on-write lists
 * held by the class, and each write then calls notifyQueries with the lists it may affect so that
 * live queries run again. Rows are keyed by id, trip_id and ticket_portion, so saveSession must
 * create a row before the UPDATE-only writers can change it.
 */
package app.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import app.service.WalletTicketQueries
import app.service.DiscountDetail
import service.JourneyExtras
import app.service.TicketDetailsEntity
import service.TicketIdPair
import service.TicketRefPair

/**
 * database is only used to reach the listener lists through database.ticketQueries when notifying,
 * and driver runs every statement; TransacterImpl supplies notifyQueries and transaction support.
 */
internal class TicketQueries(
  private val database: TicketDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), WalletTicketQueries {
  /**
   * Listener list for the selectTickets query. Every write method below includes it in
   * notifyQueries, so a live loadRecentSearches result refreshes after any change to TicketEntity.
   */
  internal val selectTicketsQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val additionalQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for TicketsByBookingRefQuery. Like selectTicketsQueries, it is notified by every
   * write, including saveTicketContext.
   */
  internal val ticketsQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for ExcessRefsByBookingRefQuery, notified by every write except
   * saveTicketContext.
   */
  internal val excessRefsQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for selectDirectFulfilmentReferences, notified by every write except
   * saveTicketContext.
   */
  internal val directFulfilmentQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val ticketRefQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val ticketSummaryQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for getLastUpdateTime. No write method here names it in notifyQueries, so a
   * caller reads a new count only by executing the query again.
   */
  internal val countChangesQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for BarcodesByBookingRefQuery, notified by every write except saveTicketContext.
   */
  internal val barcodesQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for DiscountDetailsByBookingRefQuery, notified by every write except
   * saveTicketContext.
   */
  internal val discountDetailsQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Runs SELECT * over TicketDetailsEntity with no filter and passes all 108 columns, at positions
   * 0 to 107, to mapper. Nothing is matched by name, so adding or reordering a table column shifts
   * every later argument. Columns 0, 1, 2, 3 and 17 are read with !! and throw
   * NullPointerException if null. Flag columns become Booleans by comparing with 1: a stored 1
   * gives true, 0 or 2 give false, and NULL stays null. The integer first argument identifies the
   * statement to the driver and must stay unique among this class's statements.
   */
  public fun <T : Any> selectTickets(mapper: (
    id: String,
    delivery_type: String,
    booking_reference: String,
    Long,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    Long?,
    Long?,
    ticket_portion: String,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    Boolean?,
    Boolean?,
    Boolean?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    Long?,
    Long?,
    String?,
    String?,
    String?,
    String?,
    String?,
    Boolean?,
    Boolean?,
    Boolean?,
    String?,
    String?,
    Long?,
    Long?,
    Long?,
    Boolean?,
    Long?,
    Long?,
    String?,
    String?,
    String?,
    String?,
    Long?,
    Boolean?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    Long?,
    Boolean?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    Long?,
    String?,
    Boolean?,
    Boolean?,
    String?,
    String?,
    Boolean?,
    String?,
    Long?,
    String?,
    Boolean?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    String?,
    Long?,
  ) -> T): Query<T> = Query(1_284_602_290, selectTicketsQueries, driver, "Ticket.sq",
      "selectTickets", """
  |SELECT * FROM TicketDetailsEntity
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getLong(15),
      cursor.getLong(16),
      cursor.getString(17)!!,
      cursor.getString(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22),
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getLong(29)?.let { it == 1L },
      cursor.getLong(30)?.let { it == 1L },
      cursor.getLong(31)?.let { it == 1L },
      cursor.getString(32),
      cursor.getString(33),
      cursor.getString(34),
      cursor.getString(35),
      cursor.getString(36),
      cursor.getString(37),
      cursor.getString(38),
      cursor.getLong(39),
      cursor.getLong(40),
      cursor.getString(41),
      cursor.getString(42),
      cursor.getString(43),
      cursor.getString(44),
      cursor.getString(45),
      cursor.getLong(46)?.let { it == 1L },
      cursor.getLong(47)?.let { it == 1L },
      cursor.getLong(48)?.let { it == 1L },
      cursor.getString(49),
      cursor.getString(50),
      cursor.getLong(51),
      cursor.getLong(52),
      cursor.getLong(53),
      cursor.getLong(54)?.let { it == 1L },
      cursor.getLong(55),
      cursor.getLong(56),
      cursor.getString(57),
      cursor.getString(58),
      cursor.getString(59),
      cursor.getString(60),
      cursor.getLong(61),
      cursor.getLong(62)?.let { it == 1L },
      cursor.getString(63),
      cursor.getString(64),
      cursor.getString(65),
      cursor.getString(66),
      cursor.getString(67),
      cursor.getString(68),
      cursor.getString(69),
      cursor.getString(70),
      cursor.getString(71),
      cursor.getString(72),
      cursor.getString(73),
      cursor.getString(74),
      cursor.getString(75),
      cursor.getString(76),
      cursor.getString(77),
      cursor.getString(78),
      cursor.getLong(79),
      cursor.getLong(80)?.let { it == 1L },
      cursor.getString(81),
      cursor.getString(82),
      cursor.getString(83),
      cursor.getString(84),
      cursor.getString(85),
      cursor.getString(86),
      cursor.getString(87),
      cursor.getString(88),
      cursor.getLong(89),
      cursor.getString(90),
      cursor.getLong(91)?.let { it == 1L },
      cursor.getLong(92)?.let { it == 1L },
      cursor.getString(93),
      cursor.getString(94),
      cursor.getLong(95)?.let { it == 1L },
      cursor.getString(96),
      cursor.getLong(97),
      cursor.getString(98),
      cursor.getLong(99)?.let { it == 1L },
      cursor.getString(100),
      cursor.getString(101),
      cursor.getString(102),
      cursor.getString(103),
      cursor.getString(104),
      cursor.getString(105),
      cursor.getString(106),
      cursor.getLong(107)
    )
  }

  /**
   * Returns smartcard_fulfilment_reference for each row whose delivery_type equals the literal
   * S_TICKET. The column is read without !!, so the mapper gets null for a matching row that has
   * no reference.
   */
  public fun <T : Any> selectDirectFulfilmentReferences(mapper: (smartcard_fulfilment_reference: String?) -> T): Query<T> = Query(-1_552_564_272, directFulfilmentQueries, driver, "Ticket.sq",
      "selectDirectFulfilmentReferences", """
  |SELECT smartcard_fulfilment_reference FROM TicketDetailsEntity
  |WHERE delivery_type = "S_TICKET"
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * Builds a TicketsByBookingRefQuery and maps its rows with the same 108-column layout as
   * selectTickets. The query object keeps the two collections it is given, so each later
   * execution, including one set off by a write notification, reads their current sizes and
   * contents again.
   */
  public fun <T : Any> getTicketsByBookingRef(
    bookingRef: String,
    excessTicketRefs: Collection<String>,
    ticketIds: Collection<String>,
    mapper: (
      id: String,
      delivery_type: String,
      booking_reference: String,
      Long,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      Long?,
      Long?,
      ticket_portion: String,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      Boolean?,
      Boolean?,
      Boolean?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      Long?,
      Long?,
      String?,
      String?,
      String?,
      String?,
      String?,
      Boolean?,
      Boolean?,
      Boolean?,
      String?,
      String?,
      Long?,
      Long?,
      Long?,
      Boolean?,
      Long?,
      Long?,
      String?,
      String?,
      String?,
      String?,
      Long?,
      Boolean?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      Long?,
      Boolean?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      Long?,
      String?,
      Boolean?,
      Boolean?,
      String?,
      String?,
      Boolean?,
      String?,
      Long?,
      String?,
      Boolean?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      String?,
      Long?,
    ) -> T
  ): Query<T> {
    // This cursor-to-mapper block repeats selectTickets' column positions one for one, so a change
    // to the column layout must be made in both blocks. The non-null reads at 0, 1, 2, 3 and 17
    // throw on a NULL value.
    return TicketsByBookingRefQuery(bookingRef, excessTicketRefs, ticketIds) { cursor -> mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getLong(15),
      cursor.getLong(16),
      cursor.getString(17)!!,
      cursor.getString(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22),
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getLong(29)?.let { it == 1L },
      cursor.getLong(30)?.let { it == 1L },
      cursor.getLong(31)?.let { it == 1L },
      cursor.getString(32),
      cursor.getString(33),
      cursor.getString(34),
      cursor.getString(35),
      cursor.getString(36),
      cursor.getString(37),
      cursor.getString(38),
      cursor.getLong(39),
      cursor.getLong(40),
      cursor.getString(41),
      cursor.getString(42),
      cursor.getString(43),
      cursor.getString(44),
      cursor.getString(45),
      cursor.getLong(46)?.let { it == 1L },
      cursor.getLong(47)?.let { it == 1L },
      cursor.getLong(48)?.let { it == 1L },
      cursor.getString(49),
      cursor.getString(50),
      cursor.getLong(51),
      cursor.getLong(52),
      cursor.getLong(53),
      cursor.getLong(54)?.let { it == 1L },
      cursor.getLong(55),
      cursor.getLong(56),
      cursor.getString(57),
      cursor.getString(58),
      cursor.getString(59),
      cursor.getString(60),
      cursor.getLong(61),
      cursor.getLong(62)?.let { it == 1L },
      cursor.getString(63),
      cursor.getString(64),
      cursor.getString(65),
      cursor.getString(66),
      cursor.getString(67),
      cursor.getString(68),
      cursor.getString(69),
      cursor.getString(70),
      cursor.getString(71),
      cursor.getString(72),
      cursor.getString(73),
      cursor.getString(74),
      cursor.getString(75),
      cursor.getString(76),
      cursor.getString(77),
      cursor.getString(78),
      cursor.getLong(79),
      cursor.getLong(80)?.let { it == 1L },
      cursor.getString(81),
      cursor.getString(82),
      cursor.getString(83),
      cursor.getString(84),
      cursor.getString(85),
      cursor.getString(86),
      cursor.getString(87),
      cursor.getString(88),
      cursor.getLong(89),
      cursor.getString(90),
      cursor.getLong(91)?.let { it == 1L },
      cursor.getLong(92)?.let { it == 1L },
      cursor.getString(93),
      cursor.getString(94),
      cursor.getLong(95)?.let { it == 1L },
      cursor.getString(96),
      cursor.getLong(97),
      cursor.getString(98),
      cursor.getLong(99)?.let { it == 1L },
      cursor.getString(100),
      cursor.getString(101),
      cursor.getString(102),
      cursor.getString(103),
      cursor.getString(104),
      cursor.getString(105),
      cursor.getString(106),
      cursor.getLong(107)
    ) }
  }

  /**
   * Lists id and excess_reference for every row of bookingRef. Unlike the barcode and ticket
   * queries, this one has no delivery_type filter, so add-on rows are included. id is read with !!
   * and must not be NULL.
   */
  public fun <T : Any> getExcessRefsAndTicketIdsByBookingRef(bookingRef: String,
      mapper: (id: String, excessReference: String?) -> T): Query<T> =
      ExcessRefsByBookingRefQuery(bookingRef) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)
    )
  }

  /**
   * Returns barcode_value and ticket_number pairs for the booking, skipping rows whose
   * delivery_type is the add-on literal; both values may be null.
   */
  public fun <T : Any> getBarcodesByBookingRef(bookingRef: String,
      mapper: (barcode_value: String?, ticket_number: String?) -> T): Query<T> =
      BarcodesByBookingRefQuery(bookingRef) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)
    )
  }

  /**
   * Reads four discount columns through DiscountDetailsByBookingRefQuery. is_promo_applied becomes
   * true only when stored as 1, false for any other number, and null when NULL.
   */
  public fun <T : Any> getDiscountDetailsByBookingRef(bookingRef: String,
      mapper: (
    discount_percent: Long?,
    base_total_fare: Long?,
    total_fare: Long?,
    is_promo_applied: Boolean?,
  ) -> T): Query<T> = DiscountDetailsByBookingRefQuery(bookingRef) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getLong(2),
      cursor.getLong(3)?.let { it == 1L }
    )
  }

  /**
   * Method names on the WalletTicketQueries side do not describe these queries; each one only forwards to
   * the query named in its body.
   */
  public override fun searchBusRoutes(bookingRef: String): Query<TicketRefPair> =
      getBarcodesByBookingRef(bookingRef, ::TicketRefPair)

  /**
   * Passes the DiscountDetail constructor as mapper, so its parameters must match, in order and
   * type, discount_percent, base_total_fare, total_fare and is_promo_applied.
   */
  public override fun loadBusRoute(bookingRef: String): Query<DiscountDetail> =
      getDiscountDetailsByBookingRef(bookingRef, ::DiscountDetail)

  /**
   * Each JourneyExtras is built from the single nullable fulfilment reference of one S_TICKET row.
   */
  public override fun loadAllFavourites(): Query<JourneyExtras> =
      selectDirectFulfilmentReferences(::JourneyExtras)

  /**
   * Each TicketIdPair gets a row's id and its nullable excess_reference, in that order.
   */
  public override fun fetchDisruptions(bookingRef: String): Query<TicketIdPair> =
      getExcessRefsAndTicketIdsByBookingRef(bookingRef, ::TicketIdPair)

  /**
   * Forwards both collections unchanged. The TicketDetailsEntity constructor must accept the 108
   * columns in table order.
   */
  public override fun fetchServiceInfo(
    bookingRef: String,
    excessTicketRefs: Collection<String>,
    ticketIds: Collection<String>,
  ): Query<TicketDetailsEntity> = getTicketsByBookingRef(bookingRef, excessTicketRefs, ticketIds,
      ::TicketDetailsEntity)

  /**
   * Loads every TicketDetailsEntity row. The SQL has no WHERE or ORDER BY, so the rows come back
   * in whatever order the database returns them.
   */
  public override fun loadRecentSearches(): Query<TicketDetailsEntity> =
      selectTickets(::TicketDetailsEntity)

  /**
   * Overwrites the booking-level columns of every row with the given id and trip_id. The WHERE
   * clause has no ticket_portion, so all portions of that row change. The statement is an UPDATE
   * and changes nothing unless saveSession has already inserted a matching row. The parameters map
   * onto the 55 placeholders in SET-list order, then the two keys. Nullable Boolean flags are
   * bound as 1, 0 or NULL.
   */
  public override fun saveBooking(
    booking_reference: String,
    todCollectionStationName: String?,
    restrictions: String?,
    journeyType: String?,
    barcodeValue: String?,
    adultsCount: Long?,
    childrenCount: Long?,
    smartcardNumber: String?,
    smartcardFulfilmentReference: String?,
    smartcardCollectionLocation: String?,
    isPostSaleActive: Boolean?,
    refundStatus: String?,
    outwardPortion: String?,
    returnPortion: String?,
    hasFetchedDetails: Boolean?,
    garvoriaPrintName: String?,
    garvoriaName: String?,
    discountPercent: Long?,
    baseTotalFare: Long?,
    totalFare: Long?,
    isPromoApplied: Boolean?,
    totalFareReturn: Long?,
    baseTotalFareReturn: Long?,
    promoAppliedOn: String?,
    breakJourney: String?,
    journeyList: String?,
    legsOutward: String?,
    legsReturn: String?,
    outwardSeatPlaces: String?,
    returnSeatPlaces: String?,
    ticketCollectionCode: String?,
    bookingPrice: Long?,
    ticketPrice: Long?,
    brarozaList: String?,
    caltaRenStations: String?,
    journeyExtras: String?,
    fareBreakdown: String?,
    isBikeReserved: Boolean?,
    ticketTypeName: String?,
    ticketTypeCode: String?,
    caltaRenTotalCost: Long?,
    smartCardStatus: Boolean?,
    statusMessage: String?,
    ticket_portion: String,
    baseTicketCost: Long?,
    seasonRouteDescription: String?,
    reservationTypes: String?,
    isCojAvailable: Boolean?,
    isCancellable: Boolean?,
    zipBookingRefNumber: String?,
    originNlc: String?,
    destinationNlc: String?,
    isDelayCancelInProgress: Boolean?,
    id: String,
    trip_id: Long,
  ) {
    // The line starting with -- is a SQL comment, so its question marks are not placeholders and
    // are not part of the count of 55. Moving a column into or out of that line changes the count
    // and every later bind index.
    driver.execute(-1_887_230_689, """
        |UPDATE TicketEntity
        |SET booking_reference = ?,
        |--origin_name = ?, origin_crs = ?, origin_nlc = ?, destination_name = ?, destination_crs = ?, destination_nlc = ?,
        |tod_collection_station_name = ?, restrictions = ?, journey_type = ?, barcode_value = ?,
        |adults_count = ?, children_count = ?,
        |smartcard_number = ?, smartcard_fulfilment_reference = ?, smartcard_collection_location = ?,
        |is_post_sale_active = ?, refund_status = ?, outward_portion = ?, return_portion = ?,
        |has_fetched_details = ?, garvoria_print_name = ?, garvoria_name = ?, discount_percent =?,
        |base_total_fare = ?, total_fare = ?,is_promo_applied = ?,total_fare_return = ?,base_total_fare_return = ?,
        |promo_applied_on = ?,break_journey =?,journey_list =?,legs_outward = ?,legs_return = ?,outward_seat_places =?,
        |return_seat_places = ?,ticket_collection_code = ?,booking_price = ?,ticket_price = ?,braroza_list=?,plus_bus_stations = ?,
        |journey_extras = ?,fare_breakdown = ?,isBikeReserved = ?,ticket_type_name = ?,ticket_type_code = ?,
        |plus_bus_total_cost = ?,smart_card_status = ?,status_message = ?,ticket_portion =?,base_ticket_cost = ?,season_route_description = ?,reservation_types = ?,is_coj_available = ?,is_cancellable = ?,zip_booking_ref_number = ?,
        |origin_nlc = ?,destination_nlc = ?,is_delay_cancel_in_progress = ?
        |WHERE id = ? AND trip_id = ?
        """.trimMargin(), 55) {
          // Bind indexes 1 to 53 follow the SET list from left to right and line by line. A column
          // added to the SET list needs a new index at its position and a renumbering of every
          // bind after it.
          bindString(1, booking_reference)
          bindString(2, todCollectionStationName)
          bindString(3, restrictions)
          bindString(4, journeyType)
          bindString(5, barcodeValue)
          bindLong(6, adultsCount)
          bindLong(7, childrenCount)
          bindString(8, smartcardNumber)
          bindString(9, smartcardFulfilmentReference)
          bindString(10, smartcardCollectionLocation)
          // The Boolean conversion used for every flag: true binds 1, false binds 0, and null
          // leaves the column NULL.
          bindLong(11, isPostSaleActive?.let { if (it) 1L else 0L })
          bindString(12, refundStatus)
          bindString(13, outwardPortion)
          bindString(14, returnPortion)
          bindLong(15, hasFetchedDetails?.let { if (it) 1L else 0L })
          bindString(16, garvoriaPrintName)
          bindString(17, garvoriaName)
          bindLong(18, discountPercent)
          bindLong(19, baseTotalFare)
          bindLong(20, totalFare)
          bindLong(21, isPromoApplied?.let { if (it) 1L else 0L })
          bindLong(22, totalFareReturn)
          bindLong(23, baseTotalFareReturn)
          bindString(24, promoAppliedOn)
          bindString(25, breakJourney)
          bindString(26, journeyList)
          bindString(27, legsOutward)
          bindString(28, legsReturn)
          bindString(29, outwardSeatPlaces)
          bindString(30, returnSeatPlaces)
          bindString(31, ticketCollectionCode)
          bindLong(32, bookingPrice)
          bindLong(33, ticketPrice)
          bindString(34, brarozaList)
          // caltaRenStations is bound at the position of plus_bus_stations in the SET list.
          // caltaRenTotalCost, at index 41, is likewise bound at plus_bus_total_cost.
          bindString(35, caltaRenStations)
          bindString(36, journeyExtras)
          bindString(37, fareBreakdown)
          bindLong(38, isBikeReserved?.let { if (it) 1L else 0L })
          bindString(39, ticketTypeName)
          bindString(40, ticketTypeCode)
          bindLong(41, caltaRenTotalCost)
          bindLong(42, smartCardStatus?.let { if (it) 1L else 0L })
          bindString(43, statusMessage)
          bindString(44, ticket_portion)
          bindLong(45, baseTicketCost)
          bindString(46, seasonRouteDescription)
          bindString(47, reservationTypes)
          bindLong(48, isCojAvailable?.let { if (it) 1L else 0L })
          bindLong(49, isCancellable?.let { if (it) 1L else 0L })
          bindString(50, zipBookingRefNumber)
          bindString(51, originNlc)
          bindString(52, destinationNlc)
          bindLong(53, isDelayCancelInProgress?.let { if (it) 1L else 0L })
          // The WHERE keys are bound last, id at 54 and trip_id at 55, in the order they appear in
          // the WHERE clause.
          bindString(54, id)
          bindLong(55, trip_id)
        }
    // Runs after the UPDATE so observers query again and see the new values. It names eight lists,
    // all reached through database.ticketQueries.
    notifyQueries(-1_887_230_689) {
      database.ticketQueries.barcodesQueries + database.ticketQueries.directFulfilmentQueries +
          database.ticketQueries.discountDetailsQueries + database.ticketQueries.excessRefsQueries +
          database.ticketQueries.ticketRefQueries + database.ticketQueries.ticketsQueries +
          database.ticketQueries.ticketSummaryQueries + database.ticketQueries.selectTicketsQueries
    }
  }

  /**
   * Updates the ticket-level columns of one portion of a row, matched by id, trip_id and
   * ticket_portion. Unlike saveBooking, here ticket_portion is a key and not a value. With no
   * matching row the UPDATE changes zero rows and raises no error, so saveSession must run first.
   * The key parameters come last, matching the WHERE clause.
   */
  public override fun saveTicket(
    booking_reference: String,
    originName: String?,
    originPrintName: String?,
    originCrs: String?,
    destinationName: String?,
    destinationPrintName: String?,
    destinationCrs: String?,
    ticketTypePrintName: String?,
    garvoriaName: String?,
    garvoriaPrintName: String?,
    bookingPrice: Long?,
    price: String?,
    status: String?,
    bookingDate: String?,
    departureDateTime: String?,
    context: String?,
    readyToUseFrom: String?,
    readyToUseTo: String?,
    validFrom: String?,
    validTo: String?,
    purchasedDate: String?,
    readyToUseFromRtn: String?,
    readyToUseToRtn: String?,
    validFromRtn: String?,
    validToRtn: String?,
    ticketNumber: String?,
    routeSummary: String?,
    routePrintSummary: String?,
    purchaseStatus: String?,
    termsConditions: String?,
    isSeason: Boolean?,
    isAdvanced: Boolean?,
    ticketCollectionCode: String?,
    isAmended: Boolean?,
    isExcess: Boolean?,
    excessReference: String?,
    excessInformation: String?,
    passenger: String?,
    journeyTicketType: String?,
    outwardDepartureTime: String?,
    returnDepartureTime: String?,
    hasFetchedDetails: Boolean?,
    journeyType: String?,
    channel: String?,
    id: String,
    trip_id: Long,
    ticket_portion: String,
  ) {
    // Placeholders 1 to 44 are the SET columns and 45 to 47 are the WHERE keys, which gives the
    // count of 47 passed below.
    driver.execute(1_093_645_446, """
        |UPDATE TicketEntity
        |SET booking_reference = ?,
        |origin_name = ?, origin_print_name = ?, origin_crs = ?,
        |destination_name = ?, destination_print_name = ?, destination_crs = ?,
        | ticket_type_print_name = ?,
        |garvoria_name = ?, garvoria_print_name = ?,
        |booking_price = ?, price = ?, status = ?, booking_date = ?, departure_date_time = ?, context = ?,
        |ready_to_use_from = ?, ready_to_use_to = ?, valid_from = ?, valid_to = ?,
        |purchased_date = ?,ready_to_use_from_rtn = ?,ready_to_use_to_rtn = ?,valid_from_rtn = ?,valid_to_rtn = ?,
        |ticket_number = ?, route_summary = ?, route_print_summary = ?,
        |purchase_status = ?, terms_conditions = ?,
        |is_season = ?, is_advanced = ?,ticket_collection_code = ?,
        |is_amended = ?, is_excess = ?, excess_reference = ?, excess_information = ?,
        |passenger = ?,journey_ticket_type = ?,outward_departure_time = ?, return_departure_time = ?,has_fetched_details = ?,journey_type = ?,channel = ?
        |WHERE id = ? AND trip_id = ? AND ticket_portion = ?
        """.trimMargin(), 47) {
          // Each bind index matches its column's position in the SET list above. Adding a column
          // means renumbering every bind that follows it and raising the count of 47.
          bindString(1, booking_reference)
          bindString(2, originName)
          bindString(3, originPrintName)
          bindString(4, originCrs)
          bindString(5, destinationName)
          bindString(6, destinationPrintName)
          bindString(7, destinationCrs)
          bindString(8, ticketTypePrintName)
          bindString(9, garvoriaName)
          bindString(10, garvoriaPrintName)
          bindLong(11, bookingPrice)
          bindString(12, price)
          bindString(13, status)
          bindString(14, bookingDate)
          bindString(15, departureDateTime)
          bindString(16, context)
          bindString(17, readyToUseFrom)
          bindString(18, readyToUseTo)
          bindString(19, validFrom)
          bindString(20, validTo)
          bindString(21, purchasedDate)
          bindString(22, readyToUseFromRtn)
          bindString(23, readyToUseToRtn)
          bindString(24, validFromRtn)
          bindString(25, validToRtn)
          bindString(26, ticketNumber)
          bindString(27, routeSummary)
          bindString(28, routePrintSummary)
          bindString(29, purchaseStatus)
          bindString(30, termsConditions)
          // Flags go in as 1, 0 or NULL, the same encoding the read mappers turn back into true,
          // false or null.
          bindLong(31, isSeason?.let { if (it) 1L else 0L })
          bindLong(32, isAdvanced?.let { if (it) 1L else 0L })
          bindString(33, ticketCollectionCode)
          bindLong(34, isAmended?.let { if (it) 1L else 0L })
          bindLong(35, isExcess?.let { if (it) 1L else 0L })
          bindString(36, excessReference)
          bindString(37, excessInformation)
          bindString(38, passenger)
          bindString(39, journeyTicketType)
          bindString(40, outwardDepartureTime)
          bindString(41, returnDepartureTime)
          bindLong(42, hasFetchedDetails?.let { if (it) 1L else 0L })
          bindString(43, journeyType)
          bindString(44, channel)
          // The keys bind in WHERE order: id at 45, trip_id at 46 and ticket_portion at 47.
          bindString(45, id)
          bindLong(46, trip_id)
          bindString(47, ticket_portion)
        }
    // Notifies the same eight lists as saveBooking, so every observer that reads ticket columns
    // queries again.
    notifyQueries(1_093_645_446) {
      database.ticketQueries.barcodesQueries + database.ticketQueries.directFulfilmentQueries +
          database.ticketQueries.discountDetailsQueries + database.ticketQueries.excessRefsQueries +
          database.ticketQueries.ticketRefQueries + database.ticketQueries.ticketsQueries +
          database.ticketQueries.ticketSummaryQueries + database.ticketQueries.selectTicketsQueries
    }
  }

  /**
   * Creates the row that saveBooking, saveTicket and logEvent later update, setting only the key
   * columns, delivery_type and a literal booking_reference. Because of INSERT OR IGNORE, a call
   * that conflicts with an existing row leaves that row, including its booking_reference, as it
   * was and does not fail.
   */
  public override fun saveSession(
    id: String,
    trip_id: Long,
    delivery_type: String,
    ticket_portion: String,
  ) {
    // booking_reference is written as a fixed literal, not a bound value, so the statement has
    // only four placeholders.
    driver.execute(-1_468_864_813, """
        |INSERT OR IGNORE INTO TicketEntity(
        |id, trip_id, delivery_type, ticket_portion, booking_reference
        |)
        |VALUES (?,?,?,?, "")
      """.trimMargin(), 4) {
          // Binds in column-list order: id, trip_id, delivery_type, then ticket_portion.
          bindString(1, id)
          bindLong(2, trip_id)
          bindString(3, delivery_type)
          bindString(4, ticket_portion)
        }
    // Observers are notified even when the insert was ignored, so they may query again although no
    // row changed.
    notifyQueries(-1_468_864_813) {
      database.ticketQueries.barcodesQueries + database.ticketQueries.directFulfilmentQueries +
          database.ticketQueries.discountDetailsQueries + database.ticketQueries.excessRefsQueries +
          database.ticketQueries.ticketRefQueries + database.ticketQueries.ticketsQueries +
          database.ticketQueries.ticketSummaryQueries + database.ticketQueries.selectTicketsQueries
    }
  }

  /**
   * Deletes every TicketEntity row with no filter, then notifies all eight lists so that observers
   * see empty results.
   */
  public override fun clearLocalData() {
    // The statement has no parameters, so it takes a count of 0 and no binder block.
    driver.execute(1_852_912_970, """DELETE FROM TicketEntity""", 0)
    notifyQueries(1_852_912_970) {
      database.ticketQueries.barcodesQueries + database.ticketQueries.directFulfilmentQueries +
          database.ticketQueries.discountDetailsQueries + database.ticketQueries.excessRefsQueries +
          database.ticketQueries.ticketRefQueries + database.ticketQueries.ticketsQueries +
          database.ticketQueries.ticketSummaryQueries + database.ticketQueries.selectTicketsQueries
    }
  }

  /**
   * Runs SQLite's changes(), which counts the rows changed by the most recent INSERT, UPDATE or
   * DELETE on the same connection. For example, after a saveRecentSearch that updates three rows
   * of a booking, it returns 3; after a saveSession whose insert was ignored, it returns 0. The
   * result depends on the order of statements on that connection, so it must be executed right
   * after the write it describes.
   */
  public override fun getLastUpdateTime(): Query<Long> {
    // changes() returns an integer on its single row, so the !! read does not fail here.
    val cb: (SqlCursor) -> Long = { cursor ->
      cursor.getLong(0)!!
    }

    // Registered in countChangesQueries, which no write here notifies.
    return Query(1_463_037_549, countChangesQueries, driver, "Ticket.sq", "countChanges", """SELECT changes()""", cb)
  }

  /**
   * Sets only is_post_sale_active on one portion of a row, keyed by id, trip_id and
   * ticket_portion. Passing null writes NULL, which the mappers read back as null.
   */
  public override fun logEvent(
    is_post_sale_active: Boolean?,
    id: String,
    trip_id: Long,
    ticket_portion: String,
  ) {
    driver.execute(928_130_729, """
        |UPDATE TicketEntity
        |SET is_post_sale_active = ?
        |WHERE id = ? AND trip_id = ? AND ticket_portion = ?
        """.trimMargin(), 4) {
          // true binds 1 and false binds 0. The key columns follow at 2 to 4, in WHERE order.
          bindLong(1, is_post_sale_active?.let { if (it) 1L else 0L })
          bindString(2, id)
          bindLong(3, trip_id)
          bindString(4, ticket_portion)
        }
    notifyQueries(928_130_729) {
      database.ticketQueries.barcodesQueries + database.ticketQueries.directFulfilmentQueries +
          database.ticketQueries.discountDetailsQueries + database.ticketQueries.excessRefsQueries +
          database.ticketQueries.ticketRefQueries + database.ticketQueries.ticketsQueries +
          database.ticketQueries.ticketSummaryQueries + database.ticketQueries.selectTicketsQueries
    }
  }

/**
 * Sets purchase_status on every row with this booking_reference, so all tickets and portions of
 * the booking get the same status. A reference with no rows changes nothing.
 */
public override fun saveRecentSearch(
    purchase_status: String?,
    booking_reference: String,
  ) {
    driver.execute(-268445380, """
        |UPDATE TicketEntity
        |SET purchase_status = ?
        |WHERE booking_reference = ?
        """.trimMargin(), 2) {
          // The status binds first, then the booking reference for the WHERE clause.
          bindString(1, purchase_status)
          bindString(2, booking_reference)
        }
    notifyQueries(-268445380) {
      database.ticketQueries.barcodesQueries + database.ticketQueries.directFulfilmentQueries +
          database.ticketQueries.discountDetailsQueries + database.ticketQueries.excessRefsQueries +
          database.ticketQueries.ticketRefQueries + database.ticketQueries.ticketsQueries +
          database.ticketQueries.ticketSummaryQueries + database.ticketQueries.selectTicketsQueries
    }
  }


  /**
   * Links one ticket of a booking to the context its details were fetched under.
   */
  public override fun saveTicketContext(
    context: String?,
    booking_reference: String,
    id: String,
  ) {
    // Only the row matching both booking_reference and id changes, so other tickets of the same
    // booking keep their own context.
    driver.execute(null, """
        |UPDATE TicketEntity
        |SET context = ?
        |WHERE booking_reference = ? AND id = ?
        """.trimMargin(), 3) {
          bindString(1, context)
          bindString(2, booking_reference)
          bindString(3, id)
        }
    // Only the two lists whose queries select every column are notified. The barcode, discount,
    // excess-reference and fulfilment queries select fixed columns that do not include context.
    notifyQueries(-1_415_026_351) {
      database.ticketQueries.ticketsQueries + database.ticketQueries.selectTicketsQueries
    }
  }

  /**
   * Writes valid_from_rtn and valid_to_rtn on every row of the booking. Passing null for either
   * one sets that column to NULL on all those rows.
   */
  public override fun saveDeviceToken(
    validFromRtn: String?,
    validToRtn: String?,
    bookingRef: String,
  ) {
    driver.execute(86_460_225, """
        |UPDATE TicketEntity
        |SET valid_from_rtn = ?,
        |    valid_to_rtn = ?
        |WHERE booking_reference = ?
        """.trimMargin(), 3) {
          // The two values bind in SET order, and bookingRef binds third for the WHERE clause.
          bindString(1, validFromRtn)
          bindString(2, validToRtn)
          bindString(3, bookingRef)
        }
    // Notifies all eight lists, like the other writes that change more than context.
    notifyQueries(86_460_225) {
      database.ticketQueries.barcodesQueries + database.ticketQueries.directFulfilmentQueries +
          database.ticketQueries.discountDetailsQueries + database.ticketQueries.excessRefsQueries +
          database.ticketQueries.ticketRefQueries + database.ticketQueries.ticketsQueries +
          database.ticketQueries.ticketSummaryQueries + database.ticketQueries.selectTicketsQueries
    }
  }

  /**
   * Runs its SELECT again on each execute, binding bookingRef each time. Passing barcodesQueries
   * to Query is what lets the write notifications reach its listeners.
   */
  private inner class BarcodesByBookingRefQuery<out T : Any>(
    public val bookingRef: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(barcodesQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-2_073_176_095, """
    |SELECT barcode_value,ticket_number FROM TicketDetailsEntity
    |WHERE (booking_reference = ?)
    |AND (delivery_type != "_addon")
    """.trimMargin(), 1) {
      bindString(1, bookingRef)
    }

    /**
     * toString returns the query label given here; the driver does not use it to run the query.
     */
    override fun toString(): String = "Ticket.sq:getBarcodesByBookingRef"
  }

  /**
   * Returns the four discount columns for the rows matched by its single bound value. It listens
   * through discountDetailsQueries.
   */
  private inner class DiscountDetailsByBookingRefQuery<out T : Any>(
    public val bookingRef: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(discountDetailsQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1_187_560_491, """
    |SELECT discount_percent, base_total_fare, total_fare,is_promo_applied FROM TicketDetailsEntity
    |WHERE (id = ?)
    """.trimMargin(), 1) {
      bindString(1, bookingRef)
    }

    override fun toString(): String = "Ticket.sq:getDiscountDetailsByBookingRef"
  }

  /**
   * Listens through excessRefsQueries. Unlike BarcodesByBookingRefQuery, its SQL has no
   * delivery_type condition.
   */
  private inner class ExcessRefsByBookingRefQuery<out T : Any>(
    public val bookingRef: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(excessRefsQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1_086_956_392, """
    |SELECT id, excess_reference FROM TicketDetailsEntity
    |WHERE booking_reference = ?
    """.trimMargin(), 1) {
      bindString(1, bookingRef)
    }

    override fun toString(): String = "Ticket.sq:getExcessRefsAndTicketIdsByBookingRef"
  }

  /**
   * Keeps the booking reference and the two collections. Each execute builds SQL whose IN groups
   * grow with the sizes of those collections.
   */
  private inner class TicketsByBookingRefQuery<out T : Any>(
    public val bookingRef: String,
    public val excessTicketRefs: Collection<String>,
    public val ticketIds: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(ticketsQueries, mapper) {
    /**
     * All five OR conditions sit inside one pair of parentheses before the AND, so the add-on
     * exclusion applies to every branch.
     */
    override fun execute(): SqlCursor {
      // createArguments returns a parenthesized list with one ? for each element. The excess list
      // appears twice in the SQL, but its placeholder string is built once and used in both
      // places.
      val excessTicketRefsPlaceholders = createArguments(count = excessTicketRefs.size)
      val ticketIdsPlaceholders = createArguments(count = ticketIds.size)
      // The SQL text changes with the sizes of the collections, so no fixed statement identifier
      // is passed. The parameter count must equal the number of ? in the text: two single
      // placeholders, two excess groups and one ticketIds group.
      return driver.executeQuery(null, """
      |SELECT * FROM TicketDetailsEntity
      |WHERE (booking_reference = ?
      |OR booking_reference IN $excessTicketRefsPlaceholders -- return amended Tod ticket with new excess ticket
      |OR id IN $excessTicketRefsPlaceholders -- return amended E-Ticket ticket with new excess ticket
      |OR excess_reference = ? -- return new excess ticket with amended TOD ticket
      |OR excess_reference IN $ticketIdsPlaceholders) -- return new excess ticket with amended E-Ticket
      |AND (delivery_type != "_addon")
      """.trimMargin(), 2 + excessTicketRefs.size + excessTicketRefs.size + ticketIds.size) {
        bindString(1, bookingRef)
        // excessTicketRefs fill both the booking_reference IN and the id IN lists,
        // then bookingRef is bound again for excess_reference = ?
        var index = 2
        // Worked example: with bookingRef R, excessTicketRefs [A, B] and ticketIds [X], the count
        // is 2 + 2 + 2 + 1 = 7. The binds go 1=R, 2=A, 3=B, 4=A, 5=B, 6=R, 7=X, which matches the
        // placeholder order in the SQL.
        excessTicketRefs.forEach { bindString(index++, it) }
        excessTicketRefs.forEach { bindString(index++, it) }
        bindString(index++, bookingRef)
        // ticketIds fill the last group, for excess_reference IN. With an empty ticketIds nothing
        // is bound here, and the last index used is 2 + 2 × the size of excessTicketRefs.
        ticketIds.forEach { bindString(index++, it) }
      }
    }

    /**
     * Gives the file and query name, the same label style that the simple Query factory calls
     * receive.
     */
    override fun toString(): String = "Ticket.sq:getTicketsByBookingRef"
  }
}
