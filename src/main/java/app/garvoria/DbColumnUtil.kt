package app.garvoria

import androidx.sqlite.db.SupportSQLiteDatabase as Database

/** Checks whether [column] already exists in [table]. */
fun hasColumn(db: Database, table: String, column: String): Boolean {
    val c = db.query("PRAGMA table_info($table)")
    c.use {
        val idx = it.getColumnIndex("name")
        while (it.moveToNext()) {
            if (it.getString(idx) == column) return true
        }
    }
    return false
}
