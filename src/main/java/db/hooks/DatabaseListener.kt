package db.hooks

import androidx.sqlite.db.SupportSQLiteDatabase as Database

interface DatabaseListener {
    /**
     * Empty default body, so implementers override only the callbacks they need.
     */
    fun onOpen(db: Database) {}

}
