package app.db

import app.service.TicketDatabaseProvider
import com.squareup.sqldelight.db.SqlDriver as DatabaseDriver
import kotlin.reflect.KClass as KClassRef

val KClassRef<TicketDatabaseProvider>.schema: DatabaseDriver.Schema
    get() = TicketDatabase.Schema

fun KClassRef<TicketDatabaseProvider>.createDatabase(driver: DatabaseDriver): TicketDatabaseProvider {
    return TicketDatabase(driver)
}
