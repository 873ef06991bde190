/*
 * Wires Room to one SQLite table and its lazily built DAO. createOpenHelper wraps a RoomOpenHelper
 * delegate in a helper made by the configured factory, so the delegate's create, drop, validate
 * and lifecycle steps run only when the database is first opened. On open, the delegate stores the
 * database and starts the invalidation tracker that createInvalidationTracker supplies, and it
 * forwards each lifecycle event to any registered callbacks. No auto-migrations or specs are
 * declared, and the only type converters reported are those the DAO implementation asks for.
 */
package com.selridex.myaccount.roomdb;

import androidx.room.InvalidationTracker;

import app.garvoria.GarvoriaDao;
import app.garvoria.GarvoriaDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for the single braroza table at schema version 3.
 */
public final class BraroZaDataBase_Impl extends BraroZaDataBase {
  /**
   * Volatile so the double-checked lazy creation in getGarvoRiaDao publishes a fully built DAO to
   * other threads.
   */
  private volatile GarvoriaDao _garvoRiaDao;

  @Override
  public GarvoriaDao getGarvoRiaDao() {
    // Fast path: once the DAO exists, callers read the volatile field without taking the lock.
    if (_garvoRiaDao != null) {
      return _garvoRiaDao;
    } else {
      // Second null check under the lock means only one GarvoriaDaoImpl is ever created, even with
      // concurrent first calls.
      synchronized(this) {
        if(_garvoRiaDao == null) {
          _garvoRiaDao = new GarvoriaDaoImpl(this);
        }
        return _garvoRiaDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, since the delete, checkpoint and vacuum below all
    // block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through Room's beginTransaction rather than the raw database lets the invalidation
      // tracker see the change to braroza.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `braroza`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the DELETE throws; without setTransactionSuccessful having run, ending the
      // transaction rolls the delete back.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this call is nested inside another transaction and
      // endTransaction only closed the inner level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; only
    // "braroza" is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "braroza");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 and the first hash string must match the value createAllTables writes into
    // room_master_table; RoomOpenHelper compares the stored hash on open to spot a schema that
    // changed without a matching migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and NOT NULL flags here must stay in step with the expected
        // TableInfo in onValidateSchema, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `braroza` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `garvoRiaId` TEXT NOT NULL, `description` TEXT NOT NULL, `garvoriaNumber` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `status` TEXT NOT NULL, `statusText` TEXT NOT NULL, `statusTextColour` TEXT NOT NULL, `statusBackgroundColour` TEXT NOT NULL, `showViewGarvoriaButton` TEXT NOT NULL, `brandId` TEXT NOT NULL, `garvoriaType` TEXT NOT NULL, `issuedToName1` TEXT NOT NULL, `backgroundColourTop` TEXT NOT NULL, `backgroundColourBottom` TEXT NOT NULL, `garvoriaIDDetail` TEXT NOT NULL, `garvoriaTypeDetail` TEXT NOT NULL, `garvoriaStartDateTimeDetail` TEXT NOT NULL, `garvoriaEndDateTimeDetail` TEXT NOT NULL, `seasonTicketEndTimeDetail` TEXT NOT NULL, `descriptionDetail` TEXT NOT NULL, `layoutElementsDetail` TEXT NOT NULL, `durationAndPrice` TEXT NOT NULL, `isChecked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash; INSERT OR REPLACE keeps a single row even if table
        // creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '820a0bb6925daf5c6a553e6c5e5d4eaa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: the data table is dropped first, then each callback is
        // told so it can react.
        _db.execSQL("DROP TABLE IF EXISTS `braroza`");
        // The null check covers a database built with no callbacks registered.
        if (mCallbacks != null) {
          for (Callback _cb : mCallbacks) {
            _cb.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (Callback _cb : mCallbacks) {
            _cb.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised and callbacks run, so both work
        // against this opened instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (Callback _cb : mCallbacks) {
            _cb.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {

      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After any migration, FTS content-sync triggers are dropped; this schema declares no FTS
        // tables of its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 25 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsBraroza = new HashMap<String, TableInfo.Column>(25);
        // Arguments are name, type, NOT NULL, primary-key position, default value and origin flag;
        // only id has position 1, every other column has 0, meaning it is not part of the key.
        _columnsBraroza.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBraroza.put("garvoRiaId", new TableInfo.Column("garvoRiaId", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("garvoriaNumber", new TableInfo.Column("garvoriaNumber", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("statusText", new TableInfo.Column("statusText", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("statusTextColour", new TableInfo.Column("statusTextColour", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("statusBackgroundColour", new TableInfo.Column("statusBackgroundColour", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("showViewGarvoriaButton", new TableInfo.Column("showViewGarvoriaButton", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("garvoriaType", new TableInfo.Column("garvoriaType", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("issuedToName1", new TableInfo.Column("issuedToName1", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("backgroundColourTop", new TableInfo.Column("backgroundColourTop", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("backgroundColourBottom", new TableInfo.Column("backgroundColourBottom", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("garvoriaIDDetail", new TableInfo.Column("garvoriaIDDetail", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("garvoriaTypeDetail", new TableInfo.Column("garvoriaTypeDetail", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("garvoriaStartDateTimeDetail", new TableInfo.Column("garvoriaStartDateTimeDetail", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("garvoriaEndDateTimeDetail", new TableInfo.Column("garvoriaEndDateTimeDetail", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("seasonTicketEndTimeDetail", new TableInfo.Column("seasonTicketEndTimeDetail", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("descriptionDetail", new TableInfo.Column("descriptionDetail", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("layoutElementsDetail", new TableInfo.Column("layoutElementsDetail", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("durationAndPrice", new TableInfo.Column("durationAndPrice", "TEXT", true, 0, null, 1));
        _columnsBraroza.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBraroza = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBraroza = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBraroza = new TableInfo("braroza", _columnsBraroza, _foreignKeysBraroza, _indicesBraroza);
        // Reads the table's real columns, foreign keys and indices from the open database; equals
        // compares all of them, so an extra index or a changed type also fails.
        final TableInfo _existingBraroza = TableInfo.read(_db, "braroza");
        // On mismatch, opening the database fails with this message, which prints the expected and
        // the found schema side by side.
        if (!_infoBraroza.equals(_existingBraroza)) {
          return new RoomOpenHelper.ValidationResult(false, "braroza(com.selridex.myaccount.roomdb.GarvoriaEntity).\n"
                  + " Expected:\n" + _infoBraroza + "\n"
                  + " Found:\n" + _existingBraroza);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "820a0bb6925daf5c6a553e6c5e5d4eaa", "0f3610eb5f6b162c02c808a699cf3014");
    // Only the context, the database name and the callback are set; the factory taken from the
    // configuration decides how the helper is actually built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so any schema change must rely on migrations supplied through the
    // configuration.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes its implementation needs, so Room can check them
    // against the converters given to the builder.
    _typeConvertersMap.put(GarvoriaDao.class, GarvoriaDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
