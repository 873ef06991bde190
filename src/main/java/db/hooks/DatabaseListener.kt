package db.hooks

import database.Database

interface DatabaseListener {
    /**
     * Empty default body, so implementers override only the callbacks they need.
     */
    fun onOpen(db: Database) {}

}
