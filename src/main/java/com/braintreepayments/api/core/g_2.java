/*
 * Step from version 5 to 6: adds start_time, end_time and endpoint to analytics_event.
 */
package com.braintreepayments.api.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class g_2 extends Migration {
    public g_2() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // SQLite's ADD COLUMN takes one column per statement, hence three statements; old rows get
        // -1 for both time columns.
        db.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `start_time` INTEGER DEFAULT -1");
        db.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `end_time` INTEGER DEFAULT -1");
        db.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `endpoint` TEXT DEFAULT NULL");
    }
}
