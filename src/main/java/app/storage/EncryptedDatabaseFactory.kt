/*
 * Opens a SQLDelight driver over a SQLCipher-encrypted database file in the app context, using the
 * ticket schema and a passphrase.
 */
package app.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.android.AndroidSqliteDriver
import app.service.TicketDatabaseProvider
import di.AppContextHolder
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

object EncryptedDatabaseFactory {
fun createEncryptedDatabase(encryptionKey:String, dbName: String): SqlDriver {

    val callback = object: AndroidSqliteDriver.Callback(TicketDatabaseProvider.schema)
    {
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            // SQLite leaves foreign keys off for each connection, so they are turned on at every
            // open, after the default handling.
            db.setForeignKeyConstraintsEnabled(true)
        }
    }

    return AndroidSqliteDriver(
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
