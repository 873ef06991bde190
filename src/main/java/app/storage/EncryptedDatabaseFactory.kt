package app.storage

import androidx.sqlite.db.SupportSQLiteDatabase as Database
import com.squareup.sqldelight.db.SqlDriver as DatabaseDriver
import com.squareup.sqldelight.android.AndroidSqliteDriver as EncryptedDatabase
import app.service.TicketDatabaseProvider
import di.AppContextHolder
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

object EncryptedDatabaseFactory {
fun createEncryptedDatabase(encryptionKey:String, dbName: String): DatabaseDriver {

    // Foreign keys are switched on each time the database opens, because SQLite leaves them off
    // per connection.
    val callback = object: EncryptedDatabase.Callback(TicketDatabaseProvider.schema)
    {
        override fun onOpen(db: Database) {
            super.onOpen(db)
            db.setForeignKeyConstraintsEnabled(true)
        }
    }

    return EncryptedDatabase(
        TicketDatabaseProvider.schema,
        AppContextHolder.appContext,
        dbName,
        SupportFactory(
            SQLiteDatabase.getBytes(encryptionKey.toCharArray())
        ),
        callback
    )
}
}
