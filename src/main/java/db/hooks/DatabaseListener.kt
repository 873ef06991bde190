/*
 * Declares an optional hook run when a database is opened; the default does nothing.
 */
package db.hooks

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseListener {
    fun onOpen(db: SupportSQLiteDatabase) {}

}
