/*
 * Interface over one SQLDelight database. Its companion exposes the schema and builds instances
 * from a driver, and both delegate to the createDatabase and schema extensions on the interface's
 * KClass.
 */
package app.service

import app.db.createDatabase
import app.db.schema
import app.repository.BusRepository
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

/** The ticket database: its two query objects over one driver, and its schema. */
interface TicketDatabaseProvider : Transacter {
    val ticketDao: BusRepository
    val ticketQueries: WalletTicketQueries

    companion object {
        val schema: SqlDriver.Schema
            get() = TicketDatabaseProvider::class.schema

        fun getInstance(driver: SqlDriver): TicketDatabaseProvider =
            TicketDatabaseProvider::class.createDatabase(driver)
    }
}
