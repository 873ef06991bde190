/*
 * Step from version 3 to 4: adds venmo_installed, and SQLite uses the non-null default to fill
 * existing rows with 0.
 */
package com.braintreepayments.api.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class e_2 extends Migration {
    public e_2() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `venmo_installed` INTEGER NOT NULL DEFAULT 0");
    }
}
