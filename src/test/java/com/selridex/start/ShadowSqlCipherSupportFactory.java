/*
 * A Robolectric shadow of SupportFactory.create answers every request for an open helper with a
 * new FrameworkSQLiteOpenHelperFactory's helper, built from the same configuration.
 */
package com.selridex.start;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import net.sqlcipher.database.SupportFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * JVM set-up: SQLCipher's native library is built for Android devices only, so on the JVM the
 * wallet database opens through the framework SQLite that Robolectric runs natively (in the
 * test's sandbox, without the cipher). Registered in robolectric.properties.
 */
@Implements(SupportFactory.class)
public class ShadowSqlCipherSupportFactory {

    @Implementation
    protected SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The configuration's name, version and callbacks pass through unchanged.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
