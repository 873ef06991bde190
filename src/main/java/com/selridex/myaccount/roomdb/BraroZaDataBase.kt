/*
 * A Room database holding GarvoriaEntity rows, reached through a single process-wide instance from
 * getDatabase. It is at version 3, with migrations from 1 to 2 and from 2 to 3 registered so that
 * older database files are upgraded in place.
 */
package com.selridex.myaccount.roomdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.garvoria.DbColumnUtil
import app.garvoria.GarvoriaDao
import app.garvoria.GarvoriaEntity

@Database(entities = [GarvoriaEntity::class], version = 3, exportSchema = false)
abstract class BraroZaDataBase : RoomDatabase() {
    abstract fun getGarvoRiaDao(): GarvoriaDao

    companion object {
        /**
         * Volatile so that an instance published by one thread is seen by the unlocked check in
         * getDatabase on other threads.
         */
        @Volatile
        private var INSTANCE: BraroZaDataBase? = null

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // No schema changes between these versions
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column check makes this step safe to repeat on a table that already has the
                // column, since a second ADD COLUMN would fail. The default lets existing rows
                // satisfy NOT NULL.
                if (!DbColumnUtil.hasColumn(db, "braroza", "durationAndPrice")) {
                    db.execSQL("ALTER TABLE braroza ADD COLUMN durationAndPrice TEXT NOT NULL DEFAULT ''")
                }
            }

        }

        fun getDatabase(context: Context): BraroZaDataBase {
            val tempInstance =
                INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            // Locks on the companion object. The builder uses the application context, so the
            // database holds no reference to an Activity.
            synchronized(this) {
                val instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        BraroZaDataBase::class.java,
                        "garvoriaDB"
                    )
                        .addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3
                        )
                        .build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
