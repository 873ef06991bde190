/*
 * Defines the SQLite schema for stored tickets and the steps that bring an older on-device
 * database up to version 10. A TicketDatabase wraps one SqlDriver, uses it as its transacter, and
 * hands the same driver to its ticket DAO and query objects. The nested Schema is what the driver
 * layer calls. create builds a fresh database by running every upgrade step in sequence. migrate
 * runs only the numbered blocks that lie above the stored version and at or below the target. Each
 * ticket row is keyed by id, trip_id and ticket_portion, its legs hang off that key, and a view
 * joins the two for reading.
 */
package app.db

import app.service.TicketDatabaseProvider
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * Fulfils TicketDatabaseProvider through the two properties below. The driver passed to
 * TransacterImpl is the same one both of those objects receive, so transactions opened through
 * this class and the statements those objects run go through one driver.
 */
internal class TicketDatabase(driver: SqlDriver) : TransacterImpl(driver), TicketDatabaseProvider {

    /**
     * Kotlin runs the TransacterImpl constructor before property initialisers, so this object is
     * handed a fully built transacter. It gets this database together with the constructor's
     * driver.
     */
    override val ticketDao = TicketDao(this, driver)
    /**
     * Built with the same two arguments as ticketDao, so both objects read and write through one
     * driver and one transacter.
     */
    override val ticketQueries = TicketQueries(this, driver)

    /**
     * SQLDelight drivers call create for a new database and migrate for one whose stored version
     * is lower than version. Whatever this object leaves behind after either path must describe
     * the same tables, columns, index and view.
     */
    object Schema : SqlDriver.Schema {

        // Bump this whenever a new upgrade block is added to migrate. The highest block is guarded by
        // oldVersion <= 9, so a database at 10 gets no upgrade steps.
        override val version: Int
            get() = 10

        // Fresh install: replays every upgrade step from migrate in the same order. Any statement added
        // to an upgrade block must also be added here, or new installs and upgraded installs will
        // have different columns.
        override fun create(driver: SqlDriver) {
                // Base ticket table. The composite key (id, trip_id, ticket_portion) lets one
                // ticket id appear once per trip and per portion. ON CONFLICT REPLACE makes an
                // insert that repeats an existing key replace the earlier row instead of failing.
                // adults_count, children_count, is_post_sale_active and has_fetched_details read 0
                // rather than null when an insert leaves them out. IF NOT EXISTS turns this into a
                // no-op on a file that already has the table.
                driver.execute(null, "CREATE TABLE IF NOT EXISTS TicketEntity(\n" +
                        "  id TEXT NOT NULL,\n" +
                        "  delivery_type TEXT NOT NULL,\n" +
                        "  booking_reference TEXT NOT NULL,\n" +
                        "  trip_id INTEGER NOT NULL,\n" +
                        "  origin_name TEXT,\n" +
                        "  origin_print_name TEXT,\n" +
                        "  origin_crs TEXT,\n" +
                        "  destination_name TEXT,\n" +
                        "  destination_print_name TEXT,\n" +
                        "  destination_crs TEXT,\n" +
                        "  ticket_type_name TEXT,\n" +
                        "  ticket_type_print_name TEXT,\n" +
                        "  ticket_type_code TEXT,\n" +
                        "  garvoria_name TEXT,\n" +
                        "  garvoria_print_name TEXT,\n" +
                        "  booking_price INTEGER,\n" +
                        "  ticket_price INTEGER,\n" +
                        "  ticket_portion TEXT NOT NULL,\n" +
                        "  ready_to_use_from TEXT,\n" +
                        "  ready_to_use_to TEXT,\n" +
                        "  valid_from TEXT,\n" +
                        "  valid_to TEXT,\n" +
                        "  purchased_date TEXT,\n" +
                        "  ticket_number TEXT,\n" +
                        "  barcode_value TEXT,\n" +
                        "  route_summary TEXT,\n" +
                        "  route_print_summary TEXT,\n" +
                        "  purchase_status TEXT,\n" +
                        "  terms_conditions TEXT,\n" +
                        "  is_season INTEGER,\n" +
                        "  is_advanced INTEGER,\n" +
                        "  is_excess INTEGER,\n" +
                        "  excess_reference TEXT,\n" +
                        "  excess_information TEXT,\n" +
                        "  refund_status TEXT,\n" +
                        "  passenger TEXT,\n" +
                        "  tod_collection_station_name TEXT,\n" +
                        "  restrictions TEXT,\n" +
                        "  journey_type TEXT,\n" +
                        "  adults_count INTEGER DEFAULT 0,\n" +
                        "  children_count INTEGER DEFAULT 0,\n" +
                        "  smartcard_number TEXT,\n" +
                        "  smartcard_fulfilment_reference TEXT,\n" +
                        "  smartcard_collection_location TEXT,\n" +
                        "  outward_portion TEXT,\n" +
                        "  return_portion TEXT,\n" +
                        "  is_post_sale_active INTEGER DEFAULT 0,\n" +
                        "  is_amended INTEGER,\n" +
                        "  has_fetched_details INTEGER DEFAULT 0,\n" +
                        "  CONSTRAINT pk_tickets PRIMARY KEY ( id, trip_id, ticket_portion ) ON CONFLICT REPLACE\n" +
                        ")", 0)
                // Non-unique index on booking_reference, so lookups by reference need not scan the
                // whole table. Several ticket rows, for example the outward and return portions of
                // one booking, can share one reference.
                driver.execute(null, "CREATE INDEX IF NOT EXISTS  TicketEntityBookingReference ON TicketEntity(booking_reference)", 0)
                // One row per leg of a ticket portion. is_outward splits outward legs from return
                // legs, and leg_index orders them inside each group. For example, legs (is_outward
                // 1, leg_index 0) and (is_outward 0, leg_index 0) of the same ticket are two
                // distinct rows. A leg saved without is_outward counts as outward because of the
                // default 1. The foreign key must match a full TicketEntity key. ON DELETE CASCADE
                // removes a ticket's legs with it, but SQLite enforces this only while
                // foreign_keys is on for the connection.
                driver.execute(null, "CREATE TABLE IF NOT EXISTS LegEntity (\n" +
                        "\tticket_id TEXT NOT NULL,\n" +
                        "\ttrip_id INTEGER NOT NULL,\n" +
                        "\tticket_portion TEXT NOT NULL,\n" +
                        "\tis_outward INTEGER DEFAULT 1 NOT NULL,\n" +
                        "\torigin_name TEXT,\n" +
                        "\tdestination_name TEXT,\n" +
                        "\taimed_departure_time TEXT,\n" +
                        "\taimed_arrival_time TEXT,\n" +
                        "\toperator TEXT,\n" +
                        "\tmode TEXT,\n" +
                        "\treservations TEXT,\n" +
                        "\tleg_index INTEGER NOT NULL,\n" +
                        "\tCONSTRAINT pk_ticket_legs\n" +
                        "\t    PRIMARY KEY ( ticket_id, trip_id, ticket_portion, is_outward, leg_index ) ON CONFLICT REPLACE,\n" +
                        "    \tFOREIGN KEY ( ticket_id, trip_id, ticket_portion )\n" +
                        "    \tREFERENCES TicketEntity( id, trip_id, ticket_portion ) ON DELETE CASCADE\n" +
                        ")", 0)
                // The LEFT JOIN keeps tickets that have no legs, giving one row whose leg columns
                // are null. A ticket portion with three legs gives three rows that repeat every
                // ticket column, so a reader of this view gets one row per leg, not one per
                // ticket.
                driver.execute(null, "CREATE VIEW IF NOT EXISTS TicketDetailsEntity AS\n" +
                        "SELECT * FROM TicketEntity\n" +
                        "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                        "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                        "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                // From here on, each group of statements is the body of one migrate block, in the
                // same order. ALTER TABLE ADD COLUMN appends the column at the end of TicketEntity
                // and fails if a column of that name already exists. So each column may be added
                // once only, and the order of these statements fixes the final column order.
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN origin_nlc TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN destination_nlc TEXT", 0)
                // Same statements as migrate's oldVersion <= 2 block. The table is keyed on
                // booking_reference alone with ON CONFLICT REPLACE, so saving default actions for
                // a booking a second time overwrites the earlier row. With no IF NOT EXISTS, this
                // statement fails if the table is already present.
                driver.execute(null, "CREATE TABLE BookingDefaultActionsEntity(\n" +
                        " booking_reference TEXT NOT NULL,\n" +
                        " default_actions TEXT,\n" +
                        " CONSTRAINT pk_booking\n" +
                        "    PRIMARY KEY (booking_reference) ON CONFLICT REPLACE\n" +
                        ")", 0)
                // The AUTOINCREMENT id is the only key, and booking_reference is required but not
                // unique. Several action rows can therefore belong to one booking, and inserting
                // the same data twice stores two rows rather than replacing one.
                driver.execute(null, "CREATE TABLE TicketActionsEntity(\n" +
                        " id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                        " booking_reference TEXT NOT NULL,\n" +
                        " origin_nlc TEXT,\n" +
                        " destination_nlc TEXT,\n" +
                        " route_code TEXT,\n" +
                        " fare_code TEXT,\n" +
                        " price_in_pence INTEGER,\n" +
                        " actions TEXT,\n" +
                        " id_value TEXT,\n" +
                        " id_type TEXT\n" +
                        " )", 0)
                // Follows the same pattern as TicketActionsEntity: a surrogate AUTOINCREMENT id,
                // with claim_reference and booking_reference required but not unique. Repeated
                // claims for one booking are kept as separate rows.
                driver.execute(null, "CREATE TABLE ClaimEntity(\n" +
                        " id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                        " claim_reference TEXT NOT NULL,\n" +
                        " booking_reference TEXT NOT NULL,\n" +
                        " ticket_id_value TEXT,\n" +
                        " origin_name TEXT,\n" +
                        " origin_nlc TEXT,\n" +
                        " origin_crs TEXT,\n" +
                        " destination_name TEXT,\n" +
                        " destination_nlc TEXT,\n" +
                        " destination_crs TEXT,\n" +
                        " actions TEXT,\n" +
                        " claim_status TEXT,\n" +
                        " public_departure_time TEXT,\n" +
                        " public_arrival_time TEXT\n" +
                        " )", 0)
                // DROP VIEW has no IF EXISTS, so it needs the view to be present. Here it always
                // is, because the view is created earlier in this method. From here to the end,
                // every batch of TicketEntity changes is followed by this same drop and an
                // identical CREATE VIEW.
                driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                        "SELECT * FROM TicketEntity\n" +
                        "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                        "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                        "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                // Same as migrate's oldVersion <= 3 block: three fare columns, then the view is
                // rebuilt.
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN discount_percent INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN base_total_fare INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN total_fare INTEGER", 0)
                driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                        "SELECT * FROM TicketEntity\n" +
                        "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                        "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                        "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                // Same as migrate's oldVersion <= 4 block: one column, then the view is rebuilt.
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN is_promo_applied INTEGER", 0)
                driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                        "SELECT * FROM TicketEntity\n" +
                        "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                        "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                        "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                // Same as migrate's oldVersion <= 5 block. The three columns must be added in this
                // order so the column order matches upgraded databases.
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN base_total_fare_return INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN total_fare_return INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN promo_applied_on TEXT", 0)
                driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                        "SELECT * FROM TicketEntity\n" +
                        "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                        "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                        "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                // Same as migrate's oldVersion <= 6 block.
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN break_journey TEXT", 0)
                driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                        "SELECT * FROM TicketEntity\n" +
                        "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                        "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                        "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                // Same as migrate's oldVersion <= 7 block.
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN reservation_types TEXT", 0)
                driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                        "SELECT * FROM TicketEntity\n" +
                        "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                        "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                        "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                // Same as migrate's oldVersion <= 8 block. Four columns are added, then the view
                // is rebuilt.
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN ticketDetailBreakDown TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN caltaRenTotalCost INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN isBikeReserved INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN caltaRenStations TEXT", 0)
                driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                        "SELECT * FROM TicketEntity\n" +
                        "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                        "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                        "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                // Version 10 adds all the columns from here to is_delay_cancel_in_progress. Keep
                // this list identical to the oldVersion <= 9 block in migrate.
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN price TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN context TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN status TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN booking_date TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN departure_date_time TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN return_departure_time TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN outward_departure_time TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN journey_list TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN legs_outward TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN legs_return TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN outward_seat_places TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN return_seat_places TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN ticket_collection_code TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN braroza_list TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN plus_bus_stations TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN plus_bus_total_cost INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN smart_card_status INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN ready_to_use_from_rtn TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN ready_to_use_to_rtn TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN valid_from_rtn TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN valid_to_rtn TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN status_message TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN journey_ticket_type TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN fare_breakdown TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN journey_extras TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN base_ticket_cost INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN season_route_description TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN is_coj_available INTEGER", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN is_cancellable INTEGER", 0)

                // These are the last three version 10 columns, added after is_cancellable just as
                // in migrate. Because ADD COLUMN appends, the columns of a fresh install and of an
                // upgraded one end in the same order.
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN channel TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN zip_booking_ref_number TEXT", 0)
                driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN is_delay_cancel_in_progress INTEGER", 0)


                // This final rebuild comes after every TicketEntity column exists. It matches the
                // end of migrate's oldVersion <= 9 block, so both paths finish with the same view
                // text.
                driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                        "SELECT * FROM TicketEntity\n" +
                        "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                        "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                        "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
        }

        // Runs every schema step that lies between the old and the new version.
        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
                // Each guard reads oldVersion <= k && newVersion > k, so a block runs for exactly
                // the steps the upgrade crosses. For example, oldVersion 7 and newVersion 10 run
                // the blocks for 7, 8 and 9 in that order: reservation_types, then four columns,
                // then thirty-two. oldVersion 10 runs none. An oldVersion of 0 also enters this
                // first block. Later blocks alter TicketEntity and drop the view, so the blocks
                // must stay in ascending order.
                if (oldVersion <= 1 && newVersion > 1) {
                    driver.execute(null, "PRAGMA foreign_keys=1", 0)
                    // IF NOT EXISTS lets this step run even if these tables were already created.
                    // The column list must match the one in create.
                    driver.execute(null, "CREATE TABLE IF NOT EXISTS TicketEntity(\n" +
                            "  id TEXT NOT NULL,\n" +
                            "  delivery_type TEXT NOT NULL,\n" +
                            "  booking_reference TEXT NOT NULL,\n" +
                            "  trip_id INTEGER NOT NULL,\n" +
                            "  origin_name TEXT,\n" +
                            "  origin_print_name TEXT,\n" +
                            "  origin_crs TEXT,\n" +
                            "  destination_name TEXT,\n" +
                            "  destination_print_name TEXT,\n" +
                            "  destination_crs TEXT,\n" +
                            "  ticket_type_name TEXT,\n" +
                            "  ticket_type_print_name TEXT,\n" +
                            "  ticket_type_code TEXT,\n" +
                            "  garvoria_name TEXT,\n" +
                            "  garvoria_print_name TEXT,\n" +
                            "  booking_price INTEGER,\n" +
                            "  ticket_price INTEGER,\n" +
                            "  ticket_portion TEXT NOT NULL,\n" +
                            "  ready_to_use_from TEXT,\n" +
                            "  ready_to_use_to TEXT,\n" +
                            "  valid_from TEXT,\n" +
                            "  valid_to TEXT,\n" +
                            "  purchased_date TEXT,\n" +
                            "  ticket_number TEXT,\n" +
                            "  barcode_value TEXT,\n" +
                            "  route_summary TEXT,\n" +
                            "  route_print_summary TEXT,\n" +
                            "  purchase_status TEXT,\n" +
                            "  terms_conditions TEXT,\n" +
                            "  is_season INTEGER,\n" +
                            "  is_advanced INTEGER,\n" +
                            "  is_excess INTEGER,\n" +
                            "  excess_reference TEXT,\n" +
                            "  excess_information TEXT,\n" +
                            "  refund_status TEXT,\n" +
                            "  passenger TEXT,\n" +
                            "  tod_collection_station_name TEXT,\n" +
                            "  restrictions TEXT,\n" +
                            "  journey_type TEXT,\n" +
                            "  adults_count INTEGER DEFAULT 0,\n" +
                            "  children_count INTEGER DEFAULT 0,\n" +
                            "  smartcard_number TEXT,\n" +
                            "  smartcard_fulfilment_reference TEXT,\n" +
                            "  smartcard_collection_location TEXT,\n" +
                            "  outward_portion TEXT,\n" +
                            "  return_portion TEXT,\n" +
                            "  is_post_sale_active INTEGER DEFAULT 0,\n" +
                            "  is_amended INTEGER,\n" +
                            "  has_fetched_details INTEGER DEFAULT 0,\n" +
                            "  CONSTRAINT pk_tickets PRIMARY KEY ( id, trip_id, ticket_portion ) ON CONFLICT REPLACE\n" +
                            ")", 0)
                    // Same index as in create. IF NOT EXISTS keeps this harmless when the index is
                    // already there.
                    driver.execute(null, "CREATE INDEX IF NOT EXISTS  TicketEntityBookingReference ON TicketEntity(booking_reference)", 0)
                    // Must stay identical to LegEntity in create. As with TicketEntity above, IF
                    // NOT EXISTS skips the whole statement if the table exists, leaving that
                    // table's columns and keys as they were.
                    driver.execute(null, "CREATE TABLE IF NOT EXISTS LegEntity (\n" +
                            "\tticket_id TEXT NOT NULL,\n" +
                            "\ttrip_id INTEGER NOT NULL,\n" +
                            "\tticket_portion TEXT NOT NULL,\n" +
                            "\tis_outward INTEGER DEFAULT 1 NOT NULL,\n" +
                            "\torigin_name TEXT,\n" +
                            "\tdestination_name TEXT,\n" +
                            "\taimed_departure_time TEXT,\n" +
                            "\taimed_arrival_time TEXT,\n" +
                            "\toperator TEXT,\n" +
                            "\tmode TEXT,\n" +
                            "\treservations TEXT,\n" +
                            "\tleg_index INTEGER NOT NULL,\n" +
                            "\tCONSTRAINT pk_ticket_legs\n" +
                            "\t    PRIMARY KEY ( ticket_id, trip_id, ticket_portion, is_outward, leg_index ) ON CONFLICT REPLACE,\n" +
                            "    \tFOREIGN KEY ( ticket_id, trip_id, ticket_portion )\n" +
                            "    \tREFERENCES TicketEntity( id, trip_id, ticket_portion ) ON DELETE CASCADE\n" +
                            ")", 0)
                    // Created only when missing. Every later block drops and recreates it, which
                    // relies on it existing after this step.
                    driver.execute(null, "CREATE VIEW IF NOT EXISTS TicketDetailsEntity AS\n" +
                            "SELECT * FROM TicketEntity\n" +
                            "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                            "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                            "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                }
                // Version 2 step. Each statement here needs its column or table not to exist yet,
                // because neither ALTER TABLE ADD COLUMN nor these CREATE TABLE statements
                // tolerate a duplicate. This block can therefore run at most once on a given
                // database.
                if (oldVersion <= 2 && newVersion > 2) {
                    driver.execute(null, "PRAGMA foreign_keys=1", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN origin_nlc TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN destination_nlc TEXT", 0)
                    // Same keyed-and-replacing booking table as in create, where the earlier
                    // comments on key and conflict behaviour apply.
                    driver.execute(null, "CREATE TABLE BookingDefaultActionsEntity(\n" +
                            " booking_reference TEXT NOT NULL,\n" +
                            " default_actions TEXT,\n" +
                            " CONSTRAINT pk_booking\n" +
                            "    PRIMARY KEY (booking_reference) ON CONFLICT REPLACE\n" +
                            ")", 0)
                    // Same multi-row actions table as in create. There is no uniqueness beyond the
                    // AUTOINCREMENT id.
                    driver.execute(null, "CREATE TABLE TicketActionsEntity(\n" +
                            " id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                            " booking_reference TEXT NOT NULL,\n" +
                            " origin_nlc TEXT,\n" +
                            " destination_nlc TEXT,\n" +
                            " route_code TEXT,\n" +
                            " fare_code TEXT,\n" +
                            " price_in_pence INTEGER,\n" +
                            " actions TEXT,\n" +
                            " id_value TEXT,\n" +
                            " id_type TEXT\n" +
                            " )", 0)
                    // Same claims table as in create. Only the AUTOINCREMENT id is unique.
                    driver.execute(null, "CREATE TABLE ClaimEntity(\n" +
                            " id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                            " claim_reference TEXT NOT NULL,\n" +
                            " booking_reference TEXT NOT NULL,\n" +
                            " ticket_id_value TEXT,\n" +
                            " origin_name TEXT,\n" +
                            " origin_nlc TEXT,\n" +
                            " origin_crs TEXT,\n" +
                            " destination_name TEXT,\n" +
                            " destination_nlc TEXT,\n" +
                            " destination_crs TEXT,\n" +
                            " actions TEXT,\n" +
                            " claim_status TEXT,\n" +
                            " public_departure_time TEXT,\n" +
                            " public_arrival_time TEXT\n" +
                            " )", 0)
                    // This DROP VIEW needs the view to exist, which block 1 or an earlier install
                    // guarantees for any database that reaches this step.
                    driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                    driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                            "SELECT * FROM TicketEntity\n" +
                            "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                            "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                            "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                }
                // Version 4 step. It adds discount_percent, base_total_fare and total_fare, which
                // are null on rows saved before the upgrade, then rebuilds the view.
                if (oldVersion <= 3 && newVersion > 3) {
                    driver.execute(null, "PRAGMA foreign_keys=1", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN discount_percent INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN base_total_fare INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN total_fare INTEGER", 0)
                    driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                    driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                            "SELECT * FROM TicketEntity\n" +
                            "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                            "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                            "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                }
                // Version 5 step. One column is added, and it is null on existing rows until they
                // are written again.
                if (oldVersion <= 4 && newVersion > 4) {
                    driver.execute(null, "PRAGMA foreign_keys=1", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN is_promo_applied INTEGER", 0)
                    driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                    driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                            "SELECT * FROM TicketEntity\n" +
                            "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                            "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                            "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                }
                // Version 6 step. The three columns are added in the same order as in create.
                if (oldVersion <= 5 && newVersion > 5) {
                    driver.execute(null, "PRAGMA foreign_keys=1", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN base_total_fare_return INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN total_fare_return INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN promo_applied_on TEXT", 0)
                    driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                    driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                            "SELECT * FROM TicketEntity\n" +
                            "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                            "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                            "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                }
                // Version 7 step.
                if (oldVersion <= 6 && newVersion > 6) {
                    driver.execute(null, "PRAGMA foreign_keys=1", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN break_journey TEXT", 0)
                    driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                    driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                            "SELECT * FROM TicketEntity\n" +
                            "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                            "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                            "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                }
                // Version 8 step. As in every block, the view is rebuilt only after the column
                // exists.
                if (oldVersion <= 7 && newVersion > 7) {
                    driver.execute(null, "PRAGMA foreign_keys=1", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN reservation_types TEXT", 0)
                    driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                    driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                            "SELECT * FROM TicketEntity\n" +
                            "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                            "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                            "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                }
                // Version 9 step. These four column names are camelCase, unlike most others. Any
                // query text that refers to them must use exactly these spellings.
                if (oldVersion <= 8 && newVersion > 8) {
                    driver.execute(null, "PRAGMA foreign_keys=1", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN ticketDetailBreakDown TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN caltaRenTotalCost INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN isBikeReserved INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN caltaRenStations TEXT", 0)
                    driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                    driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                            "SELECT * FROM TicketEntity\n" +
                            "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                            "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                            "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                }
                // Version 10 step, the highest one, which is why version returns 10. Its
                // thirty-two columns must match create one for one and in the same order. A column
                // added here but not there, or the reverse, would leave fresh and upgraded
                // installs with different tables. A new version 11 needs a block guarded by
                // oldVersion <= 10 added below this one.
                if (oldVersion <= 9 && newVersion > 9) {
                    driver.execute(null, "PRAGMA foreign_keys=1", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN price TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN context TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN status TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN booking_date TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN departure_date_time TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN return_departure_time TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN outward_departure_time TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN journey_list TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN legs_outward TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN legs_return TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN outward_seat_places TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN return_seat_places TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN ticket_collection_code TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN braroza_list TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN plus_bus_stations TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN plus_bus_total_cost INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN smart_card_status INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN ready_to_use_from_rtn TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN ready_to_use_to_rtn TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN valid_from_rtn TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN valid_to_rtn TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN status_message TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN journey_ticket_type TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN fare_breakdown TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN journey_extras TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN base_ticket_cost INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN season_route_description TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN is_coj_available INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN is_cancellable INTEGER", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN channel TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN zip_booking_ref_number TEXT", 0)
                    driver.execute(null, "ALTER TABLE TicketEntity ADD COLUMN is_delay_cancel_in_progress INTEGER", 0)
                    // The view is rebuilt last, so it is defined over the finished table, just as
                    // at the end of create.
                    driver.execute(null, "DROP VIEW TicketDetailsEntity", 0)
                    driver.execute(null, "CREATE VIEW TicketDetailsEntity AS\n" +
                            "SELECT * FROM TicketEntity\n" +
                            "LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id\n" +
                            "AND TicketEntity.trip_id = LegEntity.trip_id\n" +
                            "AND TicketEntity.ticket_portion = LegEntity.ticket_portion", 0)
                }
        }
    }
}
