package app.garvoria

import androidx.sqlite.db.SupportSQLiteDatabase

/** Schema checks for the migrations of the railcard database. */
object DbColumnUtil {

    /** True when [table] has a column named [column]. */
    @JvmStatic
    fun hasColumn(db: SupportSQLiteDatabase, table: String, column: String): Boolean =
        db.query("SELECT 1 FROM pragma_table_info(?) WHERE name = ?", arrayOf<Any?>(table, column)).use { cursor ->
            cursor.moveToFirst()
        }
}
