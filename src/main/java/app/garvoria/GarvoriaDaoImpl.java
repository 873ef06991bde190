/*
 * Maps GarvoriaEntity objects to rows of the SQLite table `braroza` through Room, and maps rows
 * back to entities. Writes go through adapters and a shared statement that are built once in the
 * constructor and reused. Each adapter binds the entity's getters to numbered placeholders in one
 * fixed column order, and the two list fields pass through a shared JsonConverter as JSON text.
 * Reads find each column's index by name, rebuild every field (null-checked strings, JSON lists, a
 * 0/1 flag) and pass them to the GarvoriaEntity constructor. Most methods are suspend calls run
 * through CoroutinesRoom, getBraroza returns a Flow that runs its query again when the table
 * changes, and getCachedBraroza blocks the calling thread.
 */
package app.garvoria;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.api.model.DurationAndPriceData;
import app.api.model.LayoutElementsDetailData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Silences unchecked-cast and deprecation warnings for every member of the class, including the
 * anonymous adapter subclasses and callables below, not just one method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GarvoriaDaoImpl implements GarvoriaDao {
  // One converter instance is shared by the insert and update binders and by all three readers.
  // Text written by layoutElementsToJson and durationAndPriceToJson is read back by
  // jsonToLayoutElements and jsonToDurationAndPrice, so changing the format on one side without
  // the other breaks the round trip.
  private final JsonConverter converters = new JsonConverter();

  // The database that every adapter, shared statement and query here runs against. Transactions
  // are begun and ended on it directly in the write methods.
  private final RoomDatabase database;

  // Holds the INSERT text and its binder; saveBraroza runs it once for each element of the list it
  // is given.
  private final EntityInsertionAdapter<GarvoriaEntity> insertionAdapter;

  // Holds the delete-by-id statement; only the id of the entity passed to it is used, so its other
  // fields have no effect on which row goes.
  private final EntityDeletionOrUpdateAdapter<GarvoriaEntity> deletionAdapter;

  // Holds the full-row UPDATE used by saveGarvoria, which finds the row by id and overwrites every
  // column with the entity's values.
  private final EntityDeletionOrUpdateAdapter<GarvoriaEntity> updateAdapter;

  // Wraps the clear-table SQL so it is compiled once and then borrowed and returned through
  // acquire and release on each call to clearBraroza.
  private final SharedSQLiteStatement deleteAllStatement;

  // Only stores the database and builds the adapters and statements; no SQL runs until a method
  // uses one. The database passed in as __db must hold a `braroza` table with all 25 columns named
  // in the SQL below.
  public GarvoriaDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Insert adapter: createQuery supplies the SQL once, and bind fills its placeholders for each
    // entity written.
    this.insertionAdapter = new EntityInsertionAdapter<GarvoriaEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder positions that bind uses: 1 is id, 23 and 24
        // are the JSON columns, and 25 is isChecked. nullif(?, 0) stores an id of 0 as NULL, so
        // for an INTEGER PRIMARY KEY column SQLite picks the next rowid. OR ABORT makes a
        // duplicate key fail the statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `braroza` (`id`,`garvoRiaId`,`description`,`garvoriaNumber`,`startDate`,`endDate`,`status`,`statusText`,`statusTextColour`,`statusBackgroundColour`,`showViewGarvoriaButton`,`brandId`,`garvoriaType`,`issuedToName1`,`backgroundColourTop`,`backgroundColourBottom`,`garvoriaIDDetail`,`garvoriaTypeDetail`,`garvoriaStartDateTimeDetail`,`garvoriaEndDateTimeDetail`,`seasonTicketEndTimeDetail`,`descriptionDetail`,`layoutElementsDetail`,`durationAndPrice`,`isChecked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 25 placeholders from the entity in the INSERT column order. A getter bound at
      // the wrong index would quietly write its value into a different column, because every one
      // of them is bound as text.
      @Override
      protected void bind(SupportSQLiteStatement statement,
          GarvoriaEntity entity) {
        // The id is a primitive and is bound as a long without a null check; a value of 0 reaches
        // the nullif in the SQL.
        statement.bindLong(1, entity.getId());
        // Each nullable string is bound with bindNull when it is null. The column then holds SQL
        // NULL, which the readers' isNull checks turn back into a Java null. Positions 2 to 22
        // repeat this pattern.
        if (entity.getGarvoRiaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGarvoRiaId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getGarvoriaNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGarvoriaNumber());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEndDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatusText());
        }
        if (entity.getStatusTextColour() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStatusTextColour());
        }
        if (entity.getStatusBackgroundColour() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStatusBackgroundColour());
        }
        if (entity.getShowViewGarvoriaButton() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getShowViewGarvoriaButton());
        }
        if (entity.getBrandId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBrandId());
        }
        if (entity.getGarvoriaType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getGarvoriaType());
        }
        if (entity.getIssuedToName1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIssuedToName1());
        }
        if (entity.getBackgroundColourTop() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBackgroundColourTop());
        }
        if (entity.getBackgroundColourBottom() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBackgroundColourBottom());
        }
        if (entity.getGarvoriaIDDetail() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getGarvoriaIDDetail());
        }
        if (entity.getGarvoriaTypeDetail() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getGarvoriaTypeDetail());
        }
        if (entity.getGarvoriaStartDateTimeDetail() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGarvoriaStartDateTimeDetail());
        }
        if (entity.getGarvoriaEndDateTimeDetail() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getGarvoriaEndDateTimeDetail());
        }
        if (entity.getSeasonTicketEndTimeDetail() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSeasonTicketEndTimeDetail());
        }
        if (entity.getDescriptionDetail() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDescriptionDetail());
        }
        // The layout elements list is turned into JSON text first; if the converter returns null,
        // position 23 is stored as SQL NULL.
        final String _tmp = converters.layoutElementsToJson(entity.getLayoutElementsDetail());
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp);
        }
        // Same treatment for the duration and price list at position 24, using the converter's
        // matching encode method.
        final String _tmp_1 = converters.durationAndPriceToJson(entity.getDurationAndPrice());
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_1);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. loadGarvoria's `isChecked =
        // 1` filter and the readers' nonzero test both depend on this encoding.
        final int _tmp_2 = entity.isChecked() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
      }
    };
    // Delete adapter: the row is found only by its id column.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GarvoriaEntity>(__db) {
      @Override
      protected String createQuery() {
        // If no row has the given id, nothing is removed and no error is raised; rows with other
        // ids are untouched.
        return "DELETE FROM `braroza` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          GarvoriaEntity entity) {
        // The statement has a single placeholder, filled with the entity's id.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter whose SQL rewrites every column of the row it finds by id.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GarvoriaEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 25 SET placeholders follow the insert's column order, and a 26th placeholder feeds
        // the WHERE clause. Because the same id fills both, the row keeps its id. An entity whose
        // id matches no row changes nothing and raises no error; a constraint violation aborts the
        // statement.
        return "UPDATE OR ABORT `braroza` SET `id` = ?,`garvoRiaId` = ?,`description` = ?,`garvoriaNumber` = ?,`startDate` = ?,`endDate` = ?,`status` = ?,`statusText` = ?,`statusTextColour` = ?,`statusBackgroundColour` = ?,`showViewGarvoriaButton` = ?,`brandId` = ?,`garvoriaType` = ?,`issuedToName1` = ?,`backgroundColourTop` = ?,`backgroundColourBottom` = ?,`garvoriaIDDetail` = ?,`garvoriaTypeDetail` = ?,`garvoriaStartDateTimeDetail` = ?,`garvoriaEndDateTimeDetail` = ?,`seasonTicketEndTimeDetail` = ?,`descriptionDetail` = ?,`layoutElementsDetail` = ?,`durationAndPrice` = ?,`isChecked` = ? WHERE `id` = ?";
      }

      // Binds the same 25 values at the same positions as the insert binder, then the id again at
      // position 26. Both binders must stay in step with their own SQL text if a column is added
      // or moved.
      @Override
      protected void bind(SupportSQLiteStatement statement,
          GarvoriaEntity entity) {
        // Unlike the insert, there is no nullif here, so the id is written back exactly as the
        // entity holds it.
        statement.bindLong(1, entity.getId());
        // Same null handling as the insert binder: a null field becomes SQL NULL at its position,
        // for positions 2 to 22.
        if (entity.getGarvoRiaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGarvoRiaId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getGarvoriaNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGarvoriaNumber());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEndDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatusText());
        }
        if (entity.getStatusTextColour() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStatusTextColour());
        }
        if (entity.getStatusBackgroundColour() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStatusBackgroundColour());
        }
        if (entity.getShowViewGarvoriaButton() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getShowViewGarvoriaButton());
        }
        if (entity.getBrandId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBrandId());
        }
        if (entity.getGarvoriaType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getGarvoriaType());
        }
        if (entity.getIssuedToName1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIssuedToName1());
        }
        if (entity.getBackgroundColourTop() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBackgroundColourTop());
        }
        if (entity.getBackgroundColourBottom() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBackgroundColourBottom());
        }
        if (entity.getGarvoriaIDDetail() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getGarvoriaIDDetail());
        }
        if (entity.getGarvoriaTypeDetail() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getGarvoriaTypeDetail());
        }
        if (entity.getGarvoriaStartDateTimeDetail() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGarvoriaStartDateTimeDetail());
        }
        if (entity.getGarvoriaEndDateTimeDetail() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getGarvoriaEndDateTimeDetail());
        }
        if (entity.getSeasonTicketEndTimeDetail() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSeasonTicketEndTimeDetail());
        }
        if (entity.getDescriptionDetail() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDescriptionDetail());
        }
        // Encodes the list with the same converter as inserts, so updated and inserted rows decode
        // the same way when read.
        final String _tmp = converters.layoutElementsToJson(entity.getLayoutElementsDetail());
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp);
        }
        final String _tmp_1 = converters.durationAndPriceToJson(entity.getDurationAndPrice());
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_1);
        }
        // The flag is stored as 1 or 0, matching the insert, so a row's checked state survives an
        // update unchanged in form.
        final int _tmp_2 = entity.isChecked() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
        // The 26th placeholder is the WHERE match. For example, an entity with id 7 overwrites the
        // row whose id is 7.
        statement.bindLong(26, entity.getId());
      }
    };
    // Shared statement with fixed SQL and no placeholders, compiled on first use.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. The table name is not quoted here,
        // unlike in the adapters, and SQLite accepts both forms.
        final String _query = "DELETE FROM braroza";
        return _query;
      }
    };
  }

  // Writes one entity through the update adapter inside a transaction and reports completion
  // through the continuation. It never inserts: if no row has the entity's id, the table stays the
  // same. To add new rows, saveBraroza has to be used.
  @Override
  public Object saveGarvoria(final GarvoriaEntity garvoria, Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom that the callable uses a transaction, so Room runs it on
    // its transaction dispatcher rather than on the caller's thread.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The steps run in a fixed order: begin, write, mark successful, end. If handle throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
        // change back.
        database.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here, so a caller cannot
          // tell whether any row matched.
          updateAdapter.handle(garvoria);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction, so either every element is stored or none is. An
  // empty list opens and commits a transaction without writing anything. A duplicate id, whether
  // against an existing row or within the list itself, makes OR ABORT throw, and the whole batch
  // rolls back.
  @Override
  public Object saveBraroza(final List<GarvoriaEntity> braroza, Continuation<? super Unit> $completion) {
    // Runs on Room's transaction dispatcher, as in saveGarvoria, because the callable opens its
    // own transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // Loops over the list, binding and running one compiled INSERT for each element in list
          // order.
          insertionAdapter.insert(braroza);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table inside a transaction and completes the continuation with Unit.
  @Override
  public Object clearBraroza(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The borrowed statement must go back to the shared wrapper. The outer finally releases it
        // even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          // The transaction sits inside the statement's try, so it ends, committing or rolling
          // back, before the statement is released.
          database.beginTransaction();
          try {
            // The returned count of deleted rows is ignored; clearing an already empty table
            // deletes 0 rows and is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends until it has read the checked entity, returning null when no row is checked.
  @Override
  public Object loadGarvoria(Continuation<? super GarvoriaEntity> $completion) {
    // The filter has no ORDER BY or LIMIT. When several rows have isChecked = 1, only the first
    // row the cursor returns is used, and the query does not fix which row that is.
    final String _sql = "SELECT * FROM braroza where isChecked = 1";
    // The 0 argument count matches the query, which has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute, which ties it to cancellation of the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a plain read without a transaction, so it runs on Room's query
    // dispatcher.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<GarvoriaEntity>() {
      @Override
      public GarvoriaEntity call() {
        // The false flag returns the live cursor rather than a copy held in memory; the finally
        // block below closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are found by name once, before any row is read. getColumnIndexOrThrow throws
          // if a column is missing, so a schema without one of these 25 columns fails here instead
          // of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGarvoRiaId = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoRiaId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGarvoriaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaNumber");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTextColour");
          final int _cursorIndexOfStatusBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "statusBackgroundColour");
          final int _cursorIndexOfShowViewGarvoriaButton = CursorUtil.getColumnIndexOrThrow(_cursor, "showViewGarvoriaButton");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfGarvoriaType = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaType");
          final int _cursorIndexOfIssuedToName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedToName1");
          final int _cursorIndexOfBackgroundColourTop = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColourTop");
          final int _cursorIndexOfBackgroundColourBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColourBottom");
          final int _cursorIndexOfGarvoriaIdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaIDDetail");
          final int _cursorIndexOfGarvoriaTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaTypeDetail");
          final int _cursorIndexOfGarvoriaStartDateTimeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaStartDateTimeDetail");
          final int _cursorIndexOfGarvoriaEndDateTimeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaEndDateTimeDetail");
          final int _cursorIndexOfSeasonTicketEndTimeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonTicketEndTimeDetail");
          final int _cursorIndexOfDescriptionDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionDetail");
          final int _cursorIndexOfLayoutElementsDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutElementsDetail");
          final int _cursorIndexOfDurationAndPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "durationAndPrice");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final GarvoriaEntity _result;
          // moveToFirst is false on an empty result, which leads to a null result. When it is
          // true, only this first row is turned into an entity.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read with getInt, so a NULL in that column would come back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpGarvoRiaId;
            // Each string column is tested with isNull before reading, so SQL NULL maps to a Java
            // null. The same check repeats for every nullable text column that follows.
            if (_cursor.isNull(_cursorIndexOfGarvoRiaId)) {
              _tmpGarvoRiaId = null;
            } else {
              _tmpGarvoRiaId = _cursor.getString(_cursorIndexOfGarvoRiaId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpGarvoriaNumber;
            if (_cursor.isNull(_cursorIndexOfGarvoriaNumber)) {
              _tmpGarvoriaNumber = null;
            } else {
              _tmpGarvoriaNumber = _cursor.getString(_cursorIndexOfGarvoriaNumber);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpStatusTextColour;
            if (_cursor.isNull(_cursorIndexOfStatusTextColour)) {
              _tmpStatusTextColour = null;
            } else {
              _tmpStatusTextColour = _cursor.getString(_cursorIndexOfStatusTextColour);
            }
            final String _tmpStatusBackgroundColour;
            if (_cursor.isNull(_cursorIndexOfStatusBackgroundColour)) {
              _tmpStatusBackgroundColour = null;
            } else {
              _tmpStatusBackgroundColour = _cursor.getString(_cursorIndexOfStatusBackgroundColour);
            }
            final String _tmpShowViewGarvoriaButton;
            if (_cursor.isNull(_cursorIndexOfShowViewGarvoriaButton)) {
              _tmpShowViewGarvoriaButton = null;
            } else {
              _tmpShowViewGarvoriaButton = _cursor.getString(_cursorIndexOfShowViewGarvoriaButton);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final String _tmpGarvoriaType;
            if (_cursor.isNull(_cursorIndexOfGarvoriaType)) {
              _tmpGarvoriaType = null;
            } else {
              _tmpGarvoriaType = _cursor.getString(_cursorIndexOfGarvoriaType);
            }
            final String _tmpIssuedToName1;
            if (_cursor.isNull(_cursorIndexOfIssuedToName1)) {
              _tmpIssuedToName1 = null;
            } else {
              _tmpIssuedToName1 = _cursor.getString(_cursorIndexOfIssuedToName1);
            }
            final String _tmpBackgroundColourTop;
            if (_cursor.isNull(_cursorIndexOfBackgroundColourTop)) {
              _tmpBackgroundColourTop = null;
            } else {
              _tmpBackgroundColourTop = _cursor.getString(_cursorIndexOfBackgroundColourTop);
            }
            final String _tmpBackgroundColourBottom;
            if (_cursor.isNull(_cursorIndexOfBackgroundColourBottom)) {
              _tmpBackgroundColourBottom = null;
            } else {
              _tmpBackgroundColourBottom = _cursor.getString(_cursorIndexOfBackgroundColourBottom);
            }
            final String _tmpGarvoriaIdDetail;
            if (_cursor.isNull(_cursorIndexOfGarvoriaIdDetail)) {
              _tmpGarvoriaIdDetail = null;
            } else {
              _tmpGarvoriaIdDetail = _cursor.getString(_cursorIndexOfGarvoriaIdDetail);
            }
            final String _tmpGarvoriaTypeDetail;
            if (_cursor.isNull(_cursorIndexOfGarvoriaTypeDetail)) {
              _tmpGarvoriaTypeDetail = null;
            } else {
              _tmpGarvoriaTypeDetail = _cursor.getString(_cursorIndexOfGarvoriaTypeDetail);
            }
            final String _tmpGarvoriaStartDateTimeDetail;
            if (_cursor.isNull(_cursorIndexOfGarvoriaStartDateTimeDetail)) {
              _tmpGarvoriaStartDateTimeDetail = null;
            } else {
              _tmpGarvoriaStartDateTimeDetail = _cursor.getString(_cursorIndexOfGarvoriaStartDateTimeDetail);
            }
            final String _tmpGarvoriaEndDateTimeDetail;
            if (_cursor.isNull(_cursorIndexOfGarvoriaEndDateTimeDetail)) {
              _tmpGarvoriaEndDateTimeDetail = null;
            } else {
              _tmpGarvoriaEndDateTimeDetail = _cursor.getString(_cursorIndexOfGarvoriaEndDateTimeDetail);
            }
            final String _tmpSeasonTicketEndTimeDetail;
            if (_cursor.isNull(_cursorIndexOfSeasonTicketEndTimeDetail)) {
              _tmpSeasonTicketEndTimeDetail = null;
            } else {
              _tmpSeasonTicketEndTimeDetail = _cursor.getString(_cursorIndexOfSeasonTicketEndTimeDetail);
            }
            final String _tmpDescriptionDetail;
            if (_cursor.isNull(_cursorIndexOfDescriptionDetail)) {
              _tmpDescriptionDetail = null;
            } else {
              _tmpDescriptionDetail = _cursor.getString(_cursorIndexOfDescriptionDetail);
            }
            final java.util.ArrayList<LayoutElementsDetailData> _tmpLayoutElementsDetail;
            final String _tmp;
            // The JSON column is read as text, or as null when the column is NULL, and only then
            // given to the converter.
            if (_cursor.isNull(_cursorIndexOfLayoutElementsDetail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLayoutElementsDetail);
            }
            // The converter's decoded result, whatever it makes of a null or malformed string, is
            // passed straight to the entity unchecked.
            _tmpLayoutElementsDetail = converters.jsonToLayoutElements(_tmp);
            final java.util.ArrayList<DurationAndPriceData> _tmpDurationAndPrice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDurationAndPrice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDurationAndPrice);
            }
            // Decodes the duration and price JSON the same way, with the converter's matching
            // decode method.
            _tmpDurationAndPrice = converters.jsonToDurationAndPrice(_tmp_1);
            final boolean _tmpIsChecked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
            // Any nonzero value counts as true, so a stored 1 gives true, as would 2; only 0 gives
            // false.
            _tmpIsChecked = _tmp_2 != 0;
            // The constructor arguments follow the table's column order, with id first and
            // isChecked last. Reordering the entity's constructor parameters means reordering this
            // list in all three readers.
            _result = new GarvoriaEntity(_tmpId,_tmpGarvoRiaId,_tmpDescription,_tmpGarvoriaNumber,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpStatusText,_tmpStatusTextColour,_tmpStatusBackgroundColour,_tmpShowViewGarvoriaButton,_tmpBrandId,_tmpGarvoriaType,_tmpIssuedToName1,_tmpBackgroundColourTop,_tmpBackgroundColourBottom,_tmpGarvoriaIdDetail,_tmpGarvoriaTypeDetail,_tmpGarvoriaStartDateTimeDetail,_tmpGarvoriaEndDateTimeDetail,_tmpSeasonTicketEndTimeDetail,_tmpDescriptionDetail,_tmpLayoutElementsDetail,_tmpDurationAndPrice,_tmpIsChecked);
          } else {
            // No checked row was found, so the caller receives null through the continuation.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the one-shot statement is returned to Room's pool, in that
          // order, even if reading a row threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the whole table on the calling thread, blocking it until every row has been converted.
  @Override
  public List<GarvoriaEntity> getCachedBraroza() {
    // DESC on a 0/1 column puts checked rows before unchecked ones, and the order within each
    // group is not fixed. For example, rows with ids 1, 2 and 3 where only id 2 is checked come
    // back as 2 first, then 1 and 3 in either order.
    final String _sql = "SELECT * FROM braroza ORDER BY isChecked DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when the calling thread is inside a suspending Room transaction, where this blocking
    // read is not allowed.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column lookups by name, with the same missing-column rule as in loadGarvoria.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGarvoRiaId = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoRiaId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfGarvoriaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaNumber");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
      final int _cursorIndexOfStatusTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTextColour");
      final int _cursorIndexOfStatusBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "statusBackgroundColour");
      final int _cursorIndexOfShowViewGarvoriaButton = CursorUtil.getColumnIndexOrThrow(_cursor, "showViewGarvoriaButton");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfGarvoriaType = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaType");
      final int _cursorIndexOfIssuedToName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedToName1");
      final int _cursorIndexOfBackgroundColourTop = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColourTop");
      final int _cursorIndexOfBackgroundColourBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColourBottom");
      final int _cursorIndexOfGarvoriaIdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaIDDetail");
      final int _cursorIndexOfGarvoriaTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaTypeDetail");
      final int _cursorIndexOfGarvoriaStartDateTimeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaStartDateTimeDetail");
      final int _cursorIndexOfGarvoriaEndDateTimeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaEndDateTimeDetail");
      final int _cursorIndexOfSeasonTicketEndTimeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonTicketEndTimeDetail");
      final int _cursorIndexOfDescriptionDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionDetail");
      final int _cursorIndexOfLayoutElementsDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutElementsDetail");
      final int _cursorIndexOfDurationAndPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "durationAndPrice");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<GarvoriaEntity> _result = new ArrayList<GarvoriaEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while (_cursor.moveToNext()) {
        final GarvoriaEntity _item;
        final int _tmpId;
        // A NULL id would read back as 0 here, as in loadGarvoria.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpGarvoRiaId;
        // Same null-checked string read as in loadGarvoria, repeated for each text column of the
        // row.
        if (_cursor.isNull(_cursorIndexOfGarvoRiaId)) {
          _tmpGarvoRiaId = null;
        } else {
          _tmpGarvoRiaId = _cursor.getString(_cursorIndexOfGarvoRiaId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpGarvoriaNumber;
        if (_cursor.isNull(_cursorIndexOfGarvoriaNumber)) {
          _tmpGarvoriaNumber = null;
        } else {
          _tmpGarvoriaNumber = _cursor.getString(_cursorIndexOfGarvoriaNumber);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStatusText;
        if (_cursor.isNull(_cursorIndexOfStatusText)) {
          _tmpStatusText = null;
        } else {
          _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
        }
        final String _tmpStatusTextColour;
        if (_cursor.isNull(_cursorIndexOfStatusTextColour)) {
          _tmpStatusTextColour = null;
        } else {
          _tmpStatusTextColour = _cursor.getString(_cursorIndexOfStatusTextColour);
        }
        final String _tmpStatusBackgroundColour;
        if (_cursor.isNull(_cursorIndexOfStatusBackgroundColour)) {
          _tmpStatusBackgroundColour = null;
        } else {
          _tmpStatusBackgroundColour = _cursor.getString(_cursorIndexOfStatusBackgroundColour);
        }
        final String _tmpShowViewGarvoriaButton;
        if (_cursor.isNull(_cursorIndexOfShowViewGarvoriaButton)) {
          _tmpShowViewGarvoriaButton = null;
        } else {
          _tmpShowViewGarvoriaButton = _cursor.getString(_cursorIndexOfShowViewGarvoriaButton);
        }
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        final String _tmpGarvoriaType;
        if (_cursor.isNull(_cursorIndexOfGarvoriaType)) {
          _tmpGarvoriaType = null;
        } else {
          _tmpGarvoriaType = _cursor.getString(_cursorIndexOfGarvoriaType);
        }
        final String _tmpIssuedToName1;
        if (_cursor.isNull(_cursorIndexOfIssuedToName1)) {
          _tmpIssuedToName1 = null;
        } else {
          _tmpIssuedToName1 = _cursor.getString(_cursorIndexOfIssuedToName1);
        }
        final String _tmpBackgroundColourTop;
        if (_cursor.isNull(_cursorIndexOfBackgroundColourTop)) {
          _tmpBackgroundColourTop = null;
        } else {
          _tmpBackgroundColourTop = _cursor.getString(_cursorIndexOfBackgroundColourTop);
        }
        final String _tmpBackgroundColourBottom;
        if (_cursor.isNull(_cursorIndexOfBackgroundColourBottom)) {
          _tmpBackgroundColourBottom = null;
        } else {
          _tmpBackgroundColourBottom = _cursor.getString(_cursorIndexOfBackgroundColourBottom);
        }
        final String _tmpGarvoriaIdDetail;
        if (_cursor.isNull(_cursorIndexOfGarvoriaIdDetail)) {
          _tmpGarvoriaIdDetail = null;
        } else {
          _tmpGarvoriaIdDetail = _cursor.getString(_cursorIndexOfGarvoriaIdDetail);
        }
        final String _tmpGarvoriaTypeDetail;
        if (_cursor.isNull(_cursorIndexOfGarvoriaTypeDetail)) {
          _tmpGarvoriaTypeDetail = null;
        } else {
          _tmpGarvoriaTypeDetail = _cursor.getString(_cursorIndexOfGarvoriaTypeDetail);
        }
        final String _tmpGarvoriaStartDateTimeDetail;
        if (_cursor.isNull(_cursorIndexOfGarvoriaStartDateTimeDetail)) {
          _tmpGarvoriaStartDateTimeDetail = null;
        } else {
          _tmpGarvoriaStartDateTimeDetail = _cursor.getString(_cursorIndexOfGarvoriaStartDateTimeDetail);
        }
        final String _tmpGarvoriaEndDateTimeDetail;
        if (_cursor.isNull(_cursorIndexOfGarvoriaEndDateTimeDetail)) {
          _tmpGarvoriaEndDateTimeDetail = null;
        } else {
          _tmpGarvoriaEndDateTimeDetail = _cursor.getString(_cursorIndexOfGarvoriaEndDateTimeDetail);
        }
        final String _tmpSeasonTicketEndTimeDetail;
        if (_cursor.isNull(_cursorIndexOfSeasonTicketEndTimeDetail)) {
          _tmpSeasonTicketEndTimeDetail = null;
        } else {
          _tmpSeasonTicketEndTimeDetail = _cursor.getString(_cursorIndexOfSeasonTicketEndTimeDetail);
        }
        final String _tmpDescriptionDetail;
        if (_cursor.isNull(_cursorIndexOfDescriptionDetail)) {
          _tmpDescriptionDetail = null;
        } else {
          _tmpDescriptionDetail = _cursor.getString(_cursorIndexOfDescriptionDetail);
        }
        final java.util.ArrayList<LayoutElementsDetailData> _tmpLayoutElementsDetail;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLayoutElementsDetail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLayoutElementsDetail);
        }
        // The JSON text, or null, is decoded by the shared converter into the layout elements
        // list.
        _tmpLayoutElementsDetail = converters.jsonToLayoutElements(_tmp);
        final java.util.ArrayList<DurationAndPriceData> _tmpDurationAndPrice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDurationAndPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDurationAndPrice);
        }
        _tmpDurationAndPrice = converters.jsonToDurationAndPrice(_tmp_1);
        final boolean _tmpIsChecked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
        // A nonzero stored flag becomes true.
        _tmpIsChecked = _tmp_2 != 0;
        _item = new GarvoriaEntity(_tmpId,_tmpGarvoRiaId,_tmpDescription,_tmpGarvoriaNumber,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpStatusText,_tmpStatusTextColour,_tmpStatusBackgroundColour,_tmpShowViewGarvoriaButton,_tmpBrandId,_tmpGarvoriaType,_tmpIssuedToName1,_tmpBackgroundColourTop,_tmpBackgroundColourBottom,_tmpGarvoriaIdDetail,_tmpGarvoriaTypeDetail,_tmpGarvoriaStartDateTimeDetail,_tmpGarvoriaEndDateTimeDetail,_tmpSeasonTicketEndTimeDetail,_tmpDescriptionDetail,_tmpLayoutElementsDetail,_tmpDurationAndPrice,_tmpIsChecked);
        // Items are appended in cursor order, so the list keeps the checked-first ordering from
        // the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow below, this statement is used once and can go back to the pool right away.
      _statement.release();
    }
  }

  // Returns a Flow that runs the query again whenever the `braroza` table is invalidated,
  // including by the insert, update and delete methods here, so collectors see each change as a
  // new list.
  @Override
  public Flow<List<GarvoriaEntity>> getBraroza() {
    // Same ordering as getAllBraroza: checked rows first, the rest in no set order.
    final String _sql = "SELECT * FROM braroza ORDER BY isChecked DESC";
    // Acquired once and reused every time the Flow re-runs the query, so it is not released inside
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists `braroza`. Any write that invalidates that table, including the
    // adapters and clear statement here, causes call to run again and emit a new list. The false
    // flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"braroza"}, new Callable<List<GarvoriaEntity>>() {
      @Override
      public List<GarvoriaEntity> call() {
        // Each emission opens a fresh cursor on the same statement, so every list reflects the
        // table at that moment.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up again on each emission, because every run gets a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGarvoRiaId = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoRiaId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGarvoriaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaNumber");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfStatusTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTextColour");
          final int _cursorIndexOfStatusBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "statusBackgroundColour");
          final int _cursorIndexOfShowViewGarvoriaButton = CursorUtil.getColumnIndexOrThrow(_cursor, "showViewGarvoriaButton");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfGarvoriaType = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaType");
          final int _cursorIndexOfIssuedToName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedToName1");
          final int _cursorIndexOfBackgroundColourTop = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColourTop");
          final int _cursorIndexOfBackgroundColourBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColourBottom");
          final int _cursorIndexOfGarvoriaIdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaIDDetail");
          final int _cursorIndexOfGarvoriaTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaTypeDetail");
          final int _cursorIndexOfGarvoriaStartDateTimeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaStartDateTimeDetail");
          final int _cursorIndexOfGarvoriaEndDateTimeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "garvoriaEndDateTimeDetail");
          final int _cursorIndexOfSeasonTicketEndTimeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonTicketEndTimeDetail");
          final int _cursorIndexOfDescriptionDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionDetail");
          final int _cursorIndexOfLayoutElementsDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutElementsDetail");
          final int _cursorIndexOfDurationAndPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "durationAndPrice");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final List<GarvoriaEntity> _result = new ArrayList<GarvoriaEntity>(_cursor.getCount());
          // Reads every row in the order set by the query, one row per loop.
          while (_cursor.moveToNext()) {
            final GarvoriaEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpGarvoRiaId;
            if (_cursor.isNull(_cursorIndexOfGarvoRiaId)) {
              _tmpGarvoRiaId = null;
            } else {
              _tmpGarvoRiaId = _cursor.getString(_cursorIndexOfGarvoRiaId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpGarvoriaNumber;
            if (_cursor.isNull(_cursorIndexOfGarvoriaNumber)) {
              _tmpGarvoriaNumber = null;
            } else {
              _tmpGarvoriaNumber = _cursor.getString(_cursorIndexOfGarvoriaNumber);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpStatusTextColour;
            if (_cursor.isNull(_cursorIndexOfStatusTextColour)) {
              _tmpStatusTextColour = null;
            } else {
              _tmpStatusTextColour = _cursor.getString(_cursorIndexOfStatusTextColour);
            }
            final String _tmpStatusBackgroundColour;
            if (_cursor.isNull(_cursorIndexOfStatusBackgroundColour)) {
              _tmpStatusBackgroundColour = null;
            } else {
              _tmpStatusBackgroundColour = _cursor.getString(_cursorIndexOfStatusBackgroundColour);
            }
            final String _tmpShowViewGarvoriaButton;
            if (_cursor.isNull(_cursorIndexOfShowViewGarvoriaButton)) {
              _tmpShowViewGarvoriaButton = null;
            } else {
              _tmpShowViewGarvoriaButton = _cursor.getString(_cursorIndexOfShowViewGarvoriaButton);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final String _tmpGarvoriaType;
            if (_cursor.isNull(_cursorIndexOfGarvoriaType)) {
              _tmpGarvoriaType = null;
            } else {
              _tmpGarvoriaType = _cursor.getString(_cursorIndexOfGarvoriaType);
            }
            final String _tmpIssuedToName1;
            if (_cursor.isNull(_cursorIndexOfIssuedToName1)) {
              _tmpIssuedToName1 = null;
            } else {
              _tmpIssuedToName1 = _cursor.getString(_cursorIndexOfIssuedToName1);
            }
            final String _tmpBackgroundColourTop;
            if (_cursor.isNull(_cursorIndexOfBackgroundColourTop)) {
              _tmpBackgroundColourTop = null;
            } else {
              _tmpBackgroundColourTop = _cursor.getString(_cursorIndexOfBackgroundColourTop);
            }
            final String _tmpBackgroundColourBottom;
            if (_cursor.isNull(_cursorIndexOfBackgroundColourBottom)) {
              _tmpBackgroundColourBottom = null;
            } else {
              _tmpBackgroundColourBottom = _cursor.getString(_cursorIndexOfBackgroundColourBottom);
            }
            final String _tmpGarvoriaIdDetail;
            if (_cursor.isNull(_cursorIndexOfGarvoriaIdDetail)) {
              _tmpGarvoriaIdDetail = null;
            } else {
              _tmpGarvoriaIdDetail = _cursor.getString(_cursorIndexOfGarvoriaIdDetail);
            }
            final String _tmpGarvoriaTypeDetail;
            if (_cursor.isNull(_cursorIndexOfGarvoriaTypeDetail)) {
              _tmpGarvoriaTypeDetail = null;
            } else {
              _tmpGarvoriaTypeDetail = _cursor.getString(_cursorIndexOfGarvoriaTypeDetail);
            }
            final String _tmpGarvoriaStartDateTimeDetail;
            if (_cursor.isNull(_cursorIndexOfGarvoriaStartDateTimeDetail)) {
              _tmpGarvoriaStartDateTimeDetail = null;
            } else {
              _tmpGarvoriaStartDateTimeDetail = _cursor.getString(_cursorIndexOfGarvoriaStartDateTimeDetail);
            }
            final String _tmpGarvoriaEndDateTimeDetail;
            if (_cursor.isNull(_cursorIndexOfGarvoriaEndDateTimeDetail)) {
              _tmpGarvoriaEndDateTimeDetail = null;
            } else {
              _tmpGarvoriaEndDateTimeDetail = _cursor.getString(_cursorIndexOfGarvoriaEndDateTimeDetail);
            }
            final String _tmpSeasonTicketEndTimeDetail;
            if (_cursor.isNull(_cursorIndexOfSeasonTicketEndTimeDetail)) {
              _tmpSeasonTicketEndTimeDetail = null;
            } else {
              _tmpSeasonTicketEndTimeDetail = _cursor.getString(_cursorIndexOfSeasonTicketEndTimeDetail);
            }
            final String _tmpDescriptionDetail;
            if (_cursor.isNull(_cursorIndexOfDescriptionDetail)) {
              _tmpDescriptionDetail = null;
            } else {
              _tmpDescriptionDetail = _cursor.getString(_cursorIndexOfDescriptionDetail);
            }
            final java.util.ArrayList<LayoutElementsDetailData> _tmpLayoutElementsDetail;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLayoutElementsDetail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLayoutElementsDetail);
            }
            // JSON decoding is the same as in the other readers, so an entity emitted here matches
            // one from getCachedBraroza for the same row.
            _tmpLayoutElementsDetail = converters.jsonToLayoutElements(_tmp);
            final java.util.ArrayList<DurationAndPriceData> _tmpDurationAndPrice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDurationAndPrice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDurationAndPrice);
            }
            _tmpDurationAndPrice = converters.jsonToDurationAndPrice(_tmp_1);
            final boolean _tmpIsChecked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
            // A nonzero value becomes true, as in the other readers.
            _tmpIsChecked = _tmp_2 != 0;
            _item = new GarvoriaEntity(_tmpId,_tmpGarvoRiaId,_tmpDescription,_tmpGarvoriaNumber,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpStatusText,_tmpStatusTextColour,_tmpStatusBackgroundColour,_tmpShowViewGarvoriaButton,_tmpBrandId,_tmpGarvoriaType,_tmpIssuedToName1,_tmpBackgroundColourTop,_tmpBackgroundColourBottom,_tmpGarvoriaIdDetail,_tmpGarvoriaTypeDetail,_tmpGarvoriaStartDateTimeDetail,_tmpGarvoriaEndDateTimeDetail,_tmpSeasonTicketEndTimeDetail,_tmpDescriptionDetail,_tmpLayoutElementsDetail,_tmpDurationAndPrice,_tmpIsChecked);
            // Each entity is appended in cursor order, so collectors see checked rows first.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement has to stay valid for the next
          // emission.
          _cursor.close();
        }
      }

      // The shared statement goes back to the pool only when this callable is garbage collected,
      // that is, after nothing references the Flow's query any longer.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: the GarvoriaConverters used above is created directly in this class
  // rather than supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
