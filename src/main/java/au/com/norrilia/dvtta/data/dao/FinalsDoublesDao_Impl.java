/*
 * Stores and reads finals_doubles rows, each holding an optional Desc, a FixtureDetailID and
 * HomeWin and AwayWin values. Writes are suspending calls, each run inside its own transaction, so
 * a batch either lands whole or not at all. Inserts replace conflicting rows, while updates and
 * entity deletes match rows by id. Three shared DELETE statements clear the whole table, one id,
 * or every row of one fixture. Reads come in two forms. Flows keep a bound query and re-run it
 * after any write to finals_doubles, while suspending reads run once and release their query
 * straight away.
 */
package au.com.norrilia.dvtta.data.dao;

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

import au.com.norrilia.dvtta.data.tables.FinalsDoubles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FinalsDoublesDao_Impl implements FinalsDoublesDao {
  // All adapters and shared statements below are tied to this database. Its change tracking is
  // what re-runs the Flow reads after a write.
  private final RoomDatabase __db;

  // Used by both the single insert and the list insert, binding five columns per row.
  private final EntityInsertionAdapter<FinalsDoubles> __insertionAdapterOfFinalsDoubles;

  // Deletes by id only. It binds just the entity's id, so the other fields of the passed object
  // play no part.
  private final EntityDeletionOrUpdateAdapter<FinalsDoubles> __deletionAdapterOfFinalsDoubles;

  // Rewrites every column of the row whose id equals the passed entity's id.
  private final EntityDeletionOrUpdateAdapter<FinalsDoubles> __updateAdapterOfFinalsDoubles;

  // Compiled once and lent to deleteAllFinalsDoubles. Each acquire there is matched by a release
  // in a finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFinalsDoubles;

  // Takes one id argument, bound fresh after each acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFinalsDoublesById;

  // Removes all rows for one FixtureDetailID in a single statement, whether that is zero, one or
  // many rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFinalsDoublesByFixtureDetailId;

  public FinalsDoublesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFinalsDoubles = new EntityInsertionAdapter<FinalsDoubles>(__db) {
      @Override
      protected String createQuery() {
        // `Desc` stays quoted here and in the update: DESC is an SQL keyword.
        return "INSERT OR REPLACE INTO `finals_doubles` (`id`,`Desc`,`FixtureDetailID`,`HomeWin`,`AwayWin`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinalsDoubles value) {
        stmt.bindLong(1, value.getId());
        // Desc is the only nullable column. A null description is stored as SQL NULL instead of
        // being passed to bindString.
        if (value.getDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesc());
        }
        stmt.bindLong(3, value.getFixtureDetailID());
        stmt.bindLong(4, value.getHomeWin());
        stmt.bindLong(5, value.getAwayWin());
      }
    };
    this.__deletionAdapterOfFinalsDoubles = new EntityDeletionOrUpdateAdapter<FinalsDoubles>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `finals_doubles` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinalsDoubles value) {
        // The DELETE has one placeholder, so only the id is bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFinalsDoubles = new EntityDeletionOrUpdateAdapter<FinalsDoubles>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT means a constraint failure throws and undoes this statement. An entity whose id
        // is not in the table matches no row and changes nothing, without an error.
        return "UPDATE OR ABORT `finals_doubles` SET `id` = ?,`Desc` = ?,`FixtureDetailID` = ?,`HomeWin` = ?,`AwayWin` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinalsDoubles value) {
        stmt.bindLong(1, value.getId());
        if (value.getDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesc());
        }
        stmt.bindLong(3, value.getFixtureDetailID());
        stmt.bindLong(4, value.getHomeWin());
        stmt.bindLong(5, value.getAwayWin());
        // Position 6 is the WHERE placeholder and gets the same id as position 1, so the row is
        // rewritten in place. For example, an entity with id 7 updates row 7 and keeps id 7.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllFinalsDoubles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM finals_doubles";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFinalsDoublesById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM finals_doubles WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFinalsDoublesByFixtureDetailId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM finals_doubles WHERE FixtureDetailID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFinalsDoubles(final FinalsDoubles finalsDoubles,
      final Continuation<? super Unit> $completion) {
    // The caller suspends while Room runs the callable off the caller's thread, with true marking
    // it as a write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFinalsDoubles.insert(finalsDoubles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertFinalsDoublesList(final List<FinalsDoubles> finalsDoublesList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction. An empty list commits nothing, and a
          // failure partway rolls back the rows this call already wrote.
          __insertionAdapterOfFinalsDoubles.insert(finalsDoublesList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFinalsDoublesById(final long id,
      final Continuation<? super FinalsDoubles> $completion) {
    final String _sql = "SELECT * FROM finals_doubles WHERE id = ?";
    // This query belongs to this call alone and goes back to Room's pool in the finally after its
    // one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancelling the coroutine interrupt the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FinalsDoubles>() {
      @Override
      public FinalsDoubles call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "Desc");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfHomeWin = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeWin");
          final int _cursorIndexOfAwayWin = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayWin");
          final FinalsDoubles _result;
          // Returns null when no row has this id; otherwise the first row is mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDesc;
            // A NULL Desc is read back as Java null without calling getString. This mirrors the
            // null branch on the write side.
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final int _tmpHomeWin;
            _tmpHomeWin = _cursor.getInt(_cursorIndexOfHomeWin);
            final int _tmpAwayWin;
            _tmpAwayWin = _cursor.getInt(_cursorIndexOfAwayWin);
            _result = new FinalsDoubles(_tmpId,_tmpDesc,_tmpFixtureDetailID,_tmpHomeWin,_tmpAwayWin);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<FinalsDoubles>> getFinalsDoublesByFixtureDetailId(final long fixtureDetailId) {
    final String _sql = "SELECT * FROM finals_doubles WHERE FixtureDetailID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fixtureDetailId);
    // Re-runs on any change to finals_doubles, including writes for other fixtures, and emits the
    // current rows for this fixtureDetailId each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"finals_doubles"}, new Callable<List<FinalsDoubles>>() {
      @Override
      public List<FinalsDoubles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "Desc");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfHomeWin = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeWin");
          final int _cursorIndexOfAwayWin = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayWin");
          // Sized from getCount. A fixture with no rows yields an empty list.
          final List<FinalsDoubles> _result = new ArrayList<FinalsDoubles>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FinalsDoubles _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final int _tmpHomeWin;
            _tmpHomeWin = _cursor.getInt(_cursorIndexOfHomeWin);
            final int _tmpAwayWin;
            _tmpAwayWin = _cursor.getInt(_cursorIndexOfAwayWin);
            _item = new FinalsDoubles(_tmpId,_tmpDesc,_tmpFixtureDetailID,_tmpHomeWin,_tmpAwayWin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable object is finalized, because every re-run of the Flow
        // reuses the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Object getFinalsDoublesByFixtureDetailIdSuspend(final long fixtureDetailId,
      final Continuation<? super List<FinalsDoubles>> $completion) {
    // Same SQL as the Flow variant, but answered once and not watched afterwards.
    final String _sql = "SELECT * FROM finals_doubles WHERE FixtureDetailID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fixtureDetailId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FinalsDoubles>>() {
      @Override
      public List<FinalsDoubles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "Desc");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfHomeWin = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeWin");
          final int _cursorIndexOfAwayWin = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayWin");
          final List<FinalsDoubles> _result = new ArrayList<FinalsDoubles>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FinalsDoubles _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final int _tmpHomeWin;
            _tmpHomeWin = _cursor.getInt(_cursorIndexOfHomeWin);
            final int _tmpAwayWin;
            _tmpAwayWin = _cursor.getInt(_cursorIndexOfAwayWin);
            _item = new FinalsDoubles(_tmpId,_tmpDesc,_tmpFixtureDetailID,_tmpHomeWin,_tmpAwayWin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here after one run, since nothing runs this query again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<FinalsDoubles>> getAllFinalsDoubles() {
    final String _sql = "SELECT * FROM finals_doubles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the whole table, so every write emits the full list again. There is no ORDER BY, so
    // row order is not fixed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"finals_doubles"}, new Callable<List<FinalsDoubles>>() {
      @Override
      public List<FinalsDoubles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "Desc");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfHomeWin = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeWin");
          final int _cursorIndexOfAwayWin = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayWin");
          final List<FinalsDoubles> _result = new ArrayList<FinalsDoubles>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FinalsDoubles _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final int _tmpHomeWin;
            _tmpHomeWin = _cursor.getInt(_cursorIndexOfHomeWin);
            final int _tmpAwayWin;
            _tmpAwayWin = _cursor.getInt(_cursorIndexOfAwayWin);
            _item = new FinalsDoubles(_tmpId,_tmpDesc,_tmpFixtureDetailID,_tmpHomeWin,_tmpAwayWin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept alive until finalization for the same reason as the other Flows: each table change
        // runs the same query object again.
        _statement.release();
      }
    });
  }

  @Override
  public Object updateFinalsDoubles(final FinalsDoubles finalsDoubles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity into the UPDATE and executes it. The count of changed rows is
          // dropped, so the caller cannot tell whether a row matched.
          __updateAdapterOfFinalsDoubles.handle(finalsDoubles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFinalsDoubles(final FinalsDoubles finalsDoubles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row is removed only if its id matches. An entity that was never inserted leaves the
          // table unchanged.
          __deletionAdapterOfFinalsDoubles.handle(finalsDoubles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllFinalsDoubles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before beginTransaction so the outer finally can return it whatever happens
        // inside.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFinalsDoubles.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row, after which all Flow readers of finals_doubles re-run and emit
            // empty results.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllFinalsDoubles.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFinalsDoublesCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM finals_doubles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // There is always one result row, and for an empty table it reads 0.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFinalsDoublesById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinalsDoublesById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction begins. The shared statement keeps that binding
        // until it is released below.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFinalsDoublesById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFinalsDoublesByFixtureDetailId(final long fixtureDetailId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinalsDoublesByFixtureDetailId.acquire();
        int _argIndex = 1;
        // Removes every doubles row with this FixtureDetailID; for example, all rows of fixture 42
        // go in one statement. Zero matches is not an error.
        _stmt.bindLong(_argIndex, fixtureDetailId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFinalsDoublesByFixtureDetailId.release(_stmt);
        }
      }
    }, $completion);
  }

  // No column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
