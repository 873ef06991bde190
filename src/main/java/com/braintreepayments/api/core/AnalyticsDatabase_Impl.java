/*
 * Implements the Room database that holds the analytics_event_blob table at schema version 8.
 * createOpenHelper wires the callbacks Room runs on open. It creates the tables for a new file,
 * runs the c_2 to i_2 migrations from getAutoMigrations for an older one, then checks the live
 * table against the expected columns. G lazily shares one p6.e_2 bound to this database.
 */
package com.braintreepayments.api.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  /**
   * Volatile so that a thread taking the unlocked path in G sees a fully built instance.
   */
  private volatile p6.d_2 r;

  @Override
  public p6.d_2 G() {
    // The second null check inside the lock stops two racing threads from each creating an
    // instance.
    if (r != null) {
      return r;
    } else {
      synchronized(this) {
        if(r == null) {
          r = new p6.e_2(this);
        }
        return r;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only changes to analytics_event_blob are tracked.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "analytics_event_blob");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 8 must equal the end version of the last migration, i_2, so that a file at version 1
    // can be walked up to it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_event_blob` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json_string` TEXT NOT NULL, `sessionId` TEXT NOT NULL DEFAULT '')");
        // Row 42 keeps the identity hash, which Room compares on later opens to catch a schema
        // that changed without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '312082ac4a200e3aa820a34e9dbf6e7a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `analytics_event_blob`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and the tracker are set before user callbacks run, so a callback that queries
        // or observes tables finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAnalyticsEventBlob = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, type, not-null, primary-key position, default and origin; _id is
        // the only key column, at position 1.
        _columnsAnalyticsEventBlob.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsAnalyticsEventBlob.put("json_string", new TableInfo.Column("json_string", "TEXT", true, 0, null, 1));
        // This default must read the same as the DEFAULT clause in createAllTables and in i_2, or
        // the comparison below fails.
        _columnsAnalyticsEventBlob.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsEventBlob = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsEventBlob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsEventBlob = new TableInfo("analytics_event_blob", _columnsAnalyticsEventBlob, _foreignKeysAnalyticsEventBlob, _indicesAnalyticsEventBlob);
        final TableInfo _existingAnalyticsEventBlob = TableInfo.read(_db, "analytics_event_blob");
        // A mismatch returns both descriptions in a failed result, and Room then refuses to open
        // the database.
        if (!_infoAnalyticsEventBlob.equals(_existingAnalyticsEventBlob)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics_event_blob(com.braintreepayments.api.core.AnalyticsEventBlob).\n"
                  + " Expected:\n" + _infoAnalyticsEventBlob + "\n"
                  + " Found:\n" + _existingAnalyticsEventBlob);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "312082ac4a200e3aa820a34e9dbf6e7a", "a938c8c551e4e2c52c551405340ca69d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _db = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Room chains these by each migration's start and end version, so a file at version 3 runs
    // e_2, f_2, g_2, h_2 and i_2 in turn.
    _autoMigrations.add(new c_2());
    _autoMigrations.add(new d_2());
    _autoMigrations.add(new e_2());
    _autoMigrations.add(new f_2());
    _autoMigrations.add(new g_2());
    _autoMigrations.add(new h_2());
    _autoMigrations.add(new i_2());
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because h_2, the only migration with a spec, constructs that spec itself.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the type G returns, and the value is the list that p6.e_2.d() supplies.
    _typeConvertersMap.put(p6.d_2.class, p6.e_2.d());
    return _typeConvertersMap;
  }
}
