/*
 * Step from version 6 to 7: replaces analytics_event, and all its rows, with a new
 * analytics_event_blob table. It then runs the spec's post-migration hook.
 */
package com.braintreepayments.api.core;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class h_2 extends Migration {

    private final AutoMigrationSpec c;

    public h_2() {
        super(6, 7);
        this.c = new AnalyticsDatabase.b_2();
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE `analytics_event`");
        // sessionId is absent here because i_2 adds it in the next step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_event_blob` (`json_string` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        c.onPostMigrate(db);
    }
}
