/*
 * Maps FinalsPlayerRubber objects to rows of the finals_player_rubber table and back, using Room
 * and Kotlin coroutines. The constructor builds, once per instance, an insert adapter, delete and
 * update adapters keyed on id, and three reusable DELETE statements. Each write method runs one of
 * these on Room's write path, inside a transaction it opens and closes itself. Reads bind their
 * arguments into a pooled query, walk the cursor and build each object from ten columns looked up
 * by name. One-shot reads resume the caller's continuation, while the two Flow reads re-run their
 * query whenever the table changes.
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

import au.com.norrilia.dvtta.data.tables.FinalsPlayerRubber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All fields are final and set only in the constructor; no method keeps any other state between
 * calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FinalsPlayerRubberDao_Impl implements FinalsPlayerRubberDao {
  // Every adapter, shared statement and query here is tied to this database, and each write opens
  // and ends its transaction on it.
  private final RoomDatabase __db;

  // Shared by both insert methods; it binds all ten columns of an entity into the INSERT OR
  // REPLACE statement.
  private final EntityInsertionAdapter<FinalsPlayerRubber> __insertionAdapterOfFinalsPlayerRubber;

  // Deletes by id alone, so every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<FinalsPlayerRubber> __deletionAdapterOfFinalsPlayerRubber;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<FinalsPlayerRubber> __updateAdapterOfFinalsPlayerRubber;

  // Compiled DELETE with no WHERE clause, acquired and released around each call of
  // deleteAllFinalsPlayerRubbers.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFinalsPlayerRubbers;

  // Compiled DELETE with one id slot; each call binds its own id before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFinalsPlayerRubberById;

  // Compiled DELETE with one FixtureDetailID slot; it removes every row that carries that value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFinalsPlayerRubbersByFixtureDetailId;

  // Builds objects only; each SQL string is handed out by createQuery when a statement is first
  // acquired, so nothing touches the database here.
  public FinalsPlayerRubberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFinalsPlayerRubber = new EntityInsertionAdapter<FinalsPlayerRubber>(__db) {
      // With OR REPLACE, inserting a row whose id already exists replaces the stored row instead
      // of failing, so insert also serves as overwrite.
      @Override
      protected String createQuery() {
        // `Desc` stays quoted here and in the update: DESC is an SQL keyword.
        return "INSERT OR REPLACE INTO `finals_player_rubber` (`id`,`Pos`,`Desc`,`FixtureDetailID`,`HomePlayerResultID`,`AwayPlayerResultID`,`HomeRubber`,`AwayRubber`,`HomeGames`,`AwayGames`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinalsPlayerRubber value) {
        // Positions follow the column list in createQuery, from 1 for id to 10 for AwayGames;
        // reordering either side without the other shifts every value into the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPos());
        // Desc and the two player-result ids are the only values checked for null, so only they
        // can be stored as SQL NULL; the remaining getters are bound directly as numbers.
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        stmt.bindLong(4, value.getFixtureDetailID());
        // A null home player-result id is stored as NULL, not 0, so reads can tell an unset link
        // apart from an id of zero.
        if (value.getHomePlayerResultID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHomePlayerResultID());
        }
        if (value.getAwayPlayerResultID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAwayPlayerResultID());
        }
        stmt.bindLong(7, value.getHomeRubber());
        stmt.bindLong(8, value.getAwayRubber());
        stmt.bindLong(9, value.getHomeGames());
        stmt.bindLong(10, value.getAwayGames());
      }
    };
    // Used by deleteFinalsPlayerRubber; its single parameter is the entity's id.
    this.__deletionAdapterOfFinalsPlayerRubber = new EntityDeletionOrUpdateAdapter<FinalsPlayerRubber>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `finals_player_rubber` WHERE `id` = ?";
      }

      // Only position 1 is bound, so two entities with the same id delete the same row whatever
      // their other fields hold.
      @Override
      protected void bind(SupportSQLiteStatement stmt, FinalsPlayerRubber value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFinalsPlayerRubber = new EntityDeletionOrUpdateAdapter<FinalsPlayerRubber>(__db) {
      // OR ABORT makes a constraint violation throw from this statement; the exception reaches the
      // caller and the surrounding transaction rolls back.
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `finals_player_rubber` SET `id` = ?,`Pos` = ?,`Desc` = ?,`FixtureDetailID` = ?,`HomePlayerResultID` = ?,`AwayPlayerResultID` = ?,`HomeRubber` = ?,`AwayRubber` = ?,`HomeGames` = ?,`AwayGames` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinalsPlayerRubber value) {
        // Positions 1 to 10 are the SET values in column order; the id is bound a second time at
        // 11 for the WHERE clause.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPos());
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        stmt.bindLong(4, value.getFixtureDetailID());
        if (value.getHomePlayerResultID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHomePlayerResultID());
        }
        if (value.getAwayPlayerResultID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAwayPlayerResultID());
        }
        stmt.bindLong(7, value.getHomeRubber());
        stmt.bindLong(8, value.getAwayRubber());
        stmt.bindLong(9, value.getHomeGames());
        stmt.bindLong(10, value.getAwayGames());
        // Example: an entity with id 12 binds 12 at both 1 and 11, so the row keeps its id; an id
        // with no matching row updates nothing and raises no error.
        stmt.bindLong(11, value.getId());
      }
    };
    // No arguments, so the acquired statement runs as is.
    this.__preparedStmtOfDeleteAllFinalsPlayerRubbers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM finals_player_rubber";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFinalsPlayerRubberById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM finals_player_rubber WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFinalsPlayerRubbersByFixtureDetailId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM finals_player_rubber WHERE FixtureDetailID = ?";
        return _query;
      }
    };
  }

  // Passing true sends the work to Room's transaction path; the explicit begin and end still
  // bracket the insert so a failure leaves no partial write.
  @Override
  public Object insertFinalsPlayerRubber(final FinalsPlayerRubber finalsPlayerRubber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFinalsPlayerRubber.insert(finalsPlayerRubber);
          // Reached only if insert returns normally; if insert throws, endTransaction in finally
          // ends the transaction without marking it successful, so the change is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list is written in one transaction, so if any row fails none of the list stays. An
  // empty list runs no insert and still commits cleanly.
  @Override
  public Object insertFinalsPlayerRubbers(final List<FinalsPlayerRubber> finalsPlayerRubbers,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFinalsPlayerRubber.insert(finalsPlayerRubbers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // final_player_rubber_id in the interface is this table's id.
  @Override
  public Object getFinalsPlayerRubberById(final long id,
      final Continuation<? super FinalsPlayerRubber> $completion) {
    // The query comes from Room's pool and must be released; because this read runs once, the
    // finally below releases it right after use.
    final String _sql = "SELECT * FROM finals_player_rubber WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Cancelling the calling coroutine fires this signal, which cancels the SQLite query if it is
    // still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FinalsPlayerRubber>() {
      @Override
      public FinalsPlayerRubber call() throws Exception {
        // Passing false for the copy flag means the cursor is read directly rather than first
        // copied into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Columns are found by name, so the order SELECT * returns them in does not matter; a
          // missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "Pos");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "Desc");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfHomePlayerResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomePlayerResultID");
          final int _cursorIndexOfAwayPlayerResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayPlayerResultID");
          final int _cursorIndexOfHomeRubber = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeRubber");
          final int _cursorIndexOfAwayRubber = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayRubber");
          final int _cursorIndexOfHomeGames = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeGames");
          final int _cursorIndexOfAwayGames = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayGames");
          final FinalsPlayerRubber _result;
          // Only the first row is read. With no match the result is null, so asking for id 7 when
          // no row has it returns null rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpPos;
            _tmpPos = _cursor.getInt(_cursorIndexOfPos);
            final String _tmpDesc;
            // The NULL check must come first, since reading a NULL column as a string or number
            // does not give Java null.
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final Long _tmpHomePlayerResultID;
            // Without this check a NULL home id would come back from getLong as 0 rather than
            // null.
            if (_cursor.isNull(_cursorIndexOfHomePlayerResultID)) {
              _tmpHomePlayerResultID = null;
            } else {
              _tmpHomePlayerResultID = _cursor.getLong(_cursorIndexOfHomePlayerResultID);
            }
            final Long _tmpAwayPlayerResultID;
            if (_cursor.isNull(_cursorIndexOfAwayPlayerResultID)) {
              _tmpAwayPlayerResultID = null;
            } else {
              _tmpAwayPlayerResultID = _cursor.getLong(_cursorIndexOfAwayPlayerResultID);
            }
            final int _tmpHomeRubber;
            _tmpHomeRubber = _cursor.getInt(_cursorIndexOfHomeRubber);
            final int _tmpAwayRubber;
            _tmpAwayRubber = _cursor.getInt(_cursorIndexOfAwayRubber);
            final int _tmpHomeGames;
            _tmpHomeGames = _cursor.getInt(_cursorIndexOfHomeGames);
            final int _tmpAwayGames;
            _tmpAwayGames = _cursor.getInt(_cursorIndexOfAwayGames);
            // Arguments are passed positionally, in the same order as the columns above.
            _result = new FinalsPlayerRubber(_tmpId,_tmpPos,_tmpDesc,_tmpFixtureDetailID,_tmpHomePlayerResultID,_tmpAwayPlayerResultID,_tmpHomeRubber,_tmpAwayRubber,_tmpHomeGames,_tmpAwayGames);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both run on every path, including cancellation and mapping errors, so neither the
          // cursor nor the pooled query leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a cold Flow: nothing runs until it is collected. After that the query runs once, then
  // again each time finals_player_rubber is written, emitting a fresh list each time.
  @Override
  public Flow<List<FinalsPlayerRubber>> getFinalsPlayerRubbersByFixtureDetailId(final long fixtureDetailId) {
    final String _sql = "SELECT * FROM finals_player_rubber WHERE FixtureDetailID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fixtureDetailId);
    // The table array names what to watch, so writes to any other table never re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"finals_player_rubber"}, new Callable<List<FinalsPlayerRubber>>() {
      @Override
      public List<FinalsPlayerRubber> call() throws Exception {
        // Null means this query gets no cancellation signal, unlike the one-shot reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "Pos");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "Desc");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfHomePlayerResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomePlayerResultID");
          final int _cursorIndexOfAwayPlayerResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayPlayerResultID");
          final int _cursorIndexOfHomeRubber = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeRubber");
          final int _cursorIndexOfAwayRubber = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayRubber");
          final int _cursorIndexOfHomeGames = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeGames");
          final int _cursorIndexOfAwayGames = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayGames");
          // getCount only presizes the list; a fixture detail with no rows yields an empty list,
          // never null.
          final List<FinalsPlayerRubber> _result = new ArrayList<FinalsPlayerRubber>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FinalsPlayerRubber _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpPos;
            _tmpPos = _cursor.getInt(_cursorIndexOfPos);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final Long _tmpHomePlayerResultID;
            if (_cursor.isNull(_cursorIndexOfHomePlayerResultID)) {
              _tmpHomePlayerResultID = null;
            } else {
              _tmpHomePlayerResultID = _cursor.getLong(_cursorIndexOfHomePlayerResultID);
            }
            final Long _tmpAwayPlayerResultID;
            if (_cursor.isNull(_cursorIndexOfAwayPlayerResultID)) {
              _tmpAwayPlayerResultID = null;
            } else {
              _tmpAwayPlayerResultID = _cursor.getLong(_cursorIndexOfAwayPlayerResultID);
            }
            final int _tmpHomeRubber;
            _tmpHomeRubber = _cursor.getInt(_cursorIndexOfHomeRubber);
            final int _tmpAwayRubber;
            _tmpAwayRubber = _cursor.getInt(_cursorIndexOfAwayRubber);
            final int _tmpHomeGames;
            _tmpHomeGames = _cursor.getInt(_cursorIndexOfHomeGames);
            final int _tmpAwayGames;
            _tmpAwayGames = _cursor.getInt(_cursorIndexOfAwayGames);
            _item = new FinalsPlayerRubber(_tmpId,_tmpPos,_tmpDesc,_tmpFixtureDetailID,_tmpHomePlayerResultID,_tmpAwayPlayerResultID,_tmpHomeRubber,_tmpAwayRubber,_tmpHomeGames,_tmpAwayGames);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same query object is run again on every
          // re-emission.
          _cursor.close();
        }
      }

      // The query is reused for every re-run of the flow, so it cannot be released after one call;
      // it goes back to the pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and row mapping as the Flow version, but it runs once, can be cancelled through its
  // signal, and releases the query as soon as it finishes.
  @Override
  public Object getFinalsPlayerRubbersByFixtureDetailIdSuspend(final long fixtureDetailId,
      final Continuation<? super List<FinalsPlayerRubber>> $completion) {
    final String _sql = "SELECT * FROM finals_player_rubber WHERE FixtureDetailID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fixtureDetailId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FinalsPlayerRubber>>() {
      @Override
      public List<FinalsPlayerRubber> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "Pos");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "Desc");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfHomePlayerResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomePlayerResultID");
          final int _cursorIndexOfAwayPlayerResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayPlayerResultID");
          final int _cursorIndexOfHomeRubber = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeRubber");
          final int _cursorIndexOfAwayRubber = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayRubber");
          final int _cursorIndexOfHomeGames = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeGames");
          final int _cursorIndexOfAwayGames = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayGames");
          // As in the Flow version, no matching rows give an empty list rather than null.
          final List<FinalsPlayerRubber> _result = new ArrayList<FinalsPlayerRubber>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FinalsPlayerRubber _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpPos;
            _tmpPos = _cursor.getInt(_cursorIndexOfPos);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final Long _tmpHomePlayerResultID;
            if (_cursor.isNull(_cursorIndexOfHomePlayerResultID)) {
              _tmpHomePlayerResultID = null;
            } else {
              _tmpHomePlayerResultID = _cursor.getLong(_cursorIndexOfHomePlayerResultID);
            }
            final Long _tmpAwayPlayerResultID;
            if (_cursor.isNull(_cursorIndexOfAwayPlayerResultID)) {
              _tmpAwayPlayerResultID = null;
            } else {
              _tmpAwayPlayerResultID = _cursor.getLong(_cursorIndexOfAwayPlayerResultID);
            }
            final int _tmpHomeRubber;
            _tmpHomeRubber = _cursor.getInt(_cursorIndexOfHomeRubber);
            final int _tmpAwayRubber;
            _tmpAwayRubber = _cursor.getInt(_cursorIndexOfAwayRubber);
            final int _tmpHomeGames;
            _tmpHomeGames = _cursor.getInt(_cursorIndexOfHomeGames);
            final int _tmpAwayGames;
            _tmpAwayGames = _cursor.getInt(_cursorIndexOfAwayGames);
            _item = new FinalsPlayerRubber(_tmpId,_tmpPos,_tmpDesc,_tmpFixtureDetailID,_tmpHomePlayerResultID,_tmpAwayPlayerResultID,_tmpHomeRubber,_tmpAwayRubber,_tmpHomeGames,_tmpAwayGames);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same watch-and-re-run pattern as the fixture Flow, with no filter; the query is acquired with
  // zero bind slots.
  @Override
  public Flow<List<FinalsPlayerRubber>> getAllFinalsPlayerRubbers() {
    final String _sql = "SELECT * FROM finals_player_rubber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"finals_player_rubber"}, new Callable<List<FinalsPlayerRubber>>() {
      @Override
      public List<FinalsPlayerRubber> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "Pos");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "Desc");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfHomePlayerResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomePlayerResultID");
          final int _cursorIndexOfAwayPlayerResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayPlayerResultID");
          final int _cursorIndexOfHomeRubber = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeRubber");
          final int _cursorIndexOfAwayRubber = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayRubber");
          final int _cursorIndexOfHomeGames = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeGames");
          final int _cursorIndexOfAwayGames = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayGames");
          // An empty table gives an empty list on each emission.
          final List<FinalsPlayerRubber> _result = new ArrayList<FinalsPlayerRubber>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FinalsPlayerRubber _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpPos;
            _tmpPos = _cursor.getInt(_cursorIndexOfPos);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final Long _tmpHomePlayerResultID;
            if (_cursor.isNull(_cursorIndexOfHomePlayerResultID)) {
              _tmpHomePlayerResultID = null;
            } else {
              _tmpHomePlayerResultID = _cursor.getLong(_cursorIndexOfHomePlayerResultID);
            }
            final Long _tmpAwayPlayerResultID;
            if (_cursor.isNull(_cursorIndexOfAwayPlayerResultID)) {
              _tmpAwayPlayerResultID = null;
            } else {
              _tmpAwayPlayerResultID = _cursor.getLong(_cursorIndexOfAwayPlayerResultID);
            }
            final int _tmpHomeRubber;
            _tmpHomeRubber = _cursor.getInt(_cursorIndexOfHomeRubber);
            final int _tmpAwayRubber;
            _tmpAwayRubber = _cursor.getInt(_cursorIndexOfAwayRubber);
            final int _tmpHomeGames;
            _tmpHomeGames = _cursor.getInt(_cursorIndexOfHomeGames);
            final int _tmpAwayGames;
            _tmpAwayGames = _cursor.getInt(_cursorIndexOfAwayGames);
            _item = new FinalsPlayerRubber(_tmpId,_tmpPos,_tmpDesc,_tmpFixtureDetailID,_tmpHomePlayerResultID,_tmpAwayPlayerResultID,_tmpHomeRubber,_tmpAwayRubber,_tmpHomeGames,_tmpAwayGames);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The count of rows affected that handle returns is dropped, so callers cannot tell whether any
  // row matched the id.
  @Override
  public Object updateFinalsPlayerRubber(final FinalsPlayerRubber finalsPlayerRubber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE OR ABORT statement with the id bound at both the SET and the WHERE
          // positions.
          __updateAdapterOfFinalsPlayerRubber.handle(finalsPlayerRubber);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes at most the rows whose id matches; an entity whose id is not stored deletes nothing,
  // with no error.
  @Override
  public Object deleteFinalsPlayerRubber(final FinalsPlayerRubber finalsPlayerRubber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with update, the number of deleted rows is discarded.
          __deletionAdapterOfFinalsPlayerRubber.handle(finalsPlayerRubber);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The shared statement is acquired before the transaction and released after it ends, so it goes
  // back for reuse whether the delete commits or rolls back.
  @Override
  public Object deleteAllFinalsPlayerRubbers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFinalsPlayerRubbers.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows removed, which is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllFinalsPlayerRubbers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFinalsPlayerRubberCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, so the 0 fallback below covers only an empty cursor;
    // an empty table reads 0 from that row.
    final String _sql = "SELECT COUNT(*) FROM finals_player_rubber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Read by index 0 because the count column has no alias to look up by name.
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

  // Same shape as deleteAll with the id bound first; an id with no row deletes nothing and raises
  // no error.
  @Override
  public Object deleteFinalsPlayerRubberById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bound afresh on every call, since the acquired statement can be the same shared object
        // each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinalsPlayerRubberById.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteFinalsPlayerRubberById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every rubber of one fixture detail in a single statement, for example all rows with
  // FixtureDetailID 5, and leaves rows of other fixture details untouched.
  @Override
  public Object deleteFinalsPlayerRubbersByFixtureDetailId(final long fixtureDetailId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinalsPlayerRubbersByFixtureDetailId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fixtureDetailId);
        try {
          __db.beginTransaction();
          try {
            // Zero matching rows is not an error; the transaction still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFinalsPlayerRubbersByFixtureDetailId.release(_stmt);
        }
      }
    }, $completion);
  }

  // No column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
