/*
 * Extensions on the provider's KClass return the TicketDatabase schema and wrap a supplied
 * SqlDriver in a new TicketDatabase.
 */
package app.db

import app.service.TicketDatabaseProvider
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

val KClass<TicketDatabaseProvider>.schema: SqlDriver.Schema
    get() = TicketDatabase.Schema

fun KClass<TicketDatabaseProvider>.createDatabase(driver: SqlDriver): TicketDatabaseProvider {
    return TicketDatabase(driver)
}
