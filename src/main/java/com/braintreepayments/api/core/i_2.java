/*
 * Last step, from version 7 to 8: adds sessionId to analytics_event_blob, matching what
 * createAllTables declares and onValidateSchema expects.
 */
package com.braintreepayments.api.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class i_2 extends Migration {
    public i_2() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `analytics_event_blob` ADD COLUMN `sessionId` TEXT NOT NULL DEFAULT ''");
    }
}
