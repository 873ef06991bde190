package app.db

import app.service.TicketDatabaseProvider
import database.DatabaseDriver
import kotlin.reflect.KClass as KClassRef

val KClassRef<TicketDatabaseProvider>.schema: DatabaseDriver.Schema
    get() = TicketDatabase.SchemaCallback

fun KClassRef<TicketDatabaseProvider>.createDatabase(driver: DatabaseDriver): TicketDatabaseProvider {
    return TicketDatabase(driver)
}
