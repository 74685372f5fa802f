/*
 * Reads and writes the handicaps table through one shared RoomDatabase, turning each row of id,
 * PlayerID, SectionID, handicap text and an updated flag into a Handicap and back. Each write is a
 * suspend call that runs its statement inside a transaction and returns Unit, so a failure rolls
 * back everything that call did. Reads come in two kinds: one-shot suspend queries that bind, run
 * and release their statement once, and Flow queries that keep their statement and run it again
 * each time Room reports that handicaps changed. The insert and update adapters and the delete
 * statement are built once in the constructor and reused for every call.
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

import au.com.norrilia.dvtta.data.tables.Handicap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of HandicapDao over the handicaps table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HandicapDao_Impl implements HandicapDao {
  // Every statement, query and transaction in this DAO runs against this database, and each
  // adapter below is tied to it in the constructor.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a Handicap that clashes with an existing row's key replaces that
  // row instead of raising a conflict error.
  private final EntityInsertionAdapter<Handicap> __insertionAdapterOfHandicap;

  // Finds rows by id and is used only by updateHandicap.
  private final EntityDeletionOrUpdateAdapter<Handicap> __updateAdapterOfHandicap;

  // Pooled DELETE statement. Each acquire must be paired with a release so that later calls can
  // get the statement back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHandicaps;

  public HandicapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHandicap = new EntityInsertionAdapter<Handicap>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indices 1 to 5 below. Adding or moving a column
        // means renumbering every bind after it.
        return "INSERT OR REPLACE INTO `handicaps` (`id`,`PlayerID`,`SectionID`,`handicap`,`updated`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Handicap value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPlayerID());
        stmt.bindLong(3, value.getSectionID());
        stmt.bindString(4, value.getHandicap());
        // SQLite has no boolean type, so updated is stored as 1 or 0. getUpdatedHandicaps depends
        // on true being stored as exactly 1.
        final int _tmp = value.getUpdated() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfHandicap = new EntityDeletionOrUpdateAdapter<Handicap>(__db) {
      @Override
      protected String createQuery() {
        // id appears twice, once as a value in SET and once in WHERE to locate the row. A Handicap
        // whose id matches no row changes nothing and raises no error, while a constraint clash
        // aborts the statement.
        return "UPDATE OR ABORT `handicaps` SET `id` = ?,`PlayerID` = ?,`SectionID` = ?,`handicap` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Handicap value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPlayerID());
        stmt.bindLong(3, value.getSectionID());
        stmt.bindString(4, value.getHandicap());
        final int _tmp = value.getUpdated() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Index 6 fills the WHERE clause with the same id that index 1 writes back, so this path
        // never changes a row's id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllHandicaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM handicaps";
        return _query;
      }
    };
  }

  // The true flag runs the call on Room's transaction path. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
  @Override
  public Object insertHandicap(final Handicap handicap,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHandicap.insert(handicap);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list goes in as one transaction, so if any row fails, none of the list is kept. An
  // empty list commits with no rows changed.
  @Override
  public Object insertHandicaps(final List<Handicap> handicaps,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHandicap.insert(handicaps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The statement is bound once here and reused for every run of the flow, which happens again
  // after each write to handicaps.
  @Override
  public Flow<Handicap> getHandicapById(final long id) {
    final String _sql = "SELECT * FROM handicaps WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"handicaps"}, new Callable<Handicap>() {
      @Override
      public Handicap call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "handicap");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final Handicap _result;
          // Only the first row is mapped. With no match the flow emits null rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            final boolean _tmpUpdated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdated);
            // Any nonzero integer reads back as true, which reverses the 1 or 0 that the adapters
            // write.
            _tmpUpdated = _tmp != 0;
            _result = new Handicap(_tmpId,_tmpPlayerID,_tmpSectionID,_tmpHandicap,_tmpUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow may query many times, so the pooled statement is returned only when this callable
      // is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This is a one-shot lookup, and the cancellation signal lets a cancelled coroutine stop the
  // query. If several rows share the player and section, the first row the cursor returns is used,
  // and no ORDER BY fixes which one that is.
  @Override
  public Object getHandicapByPlayerAndSection(final long playerId, final long sectionId,
      final Continuation<? super Handicap> $completion) {
    final String _sql = "SELECT * FROM handicaps WHERE PlayerID = ? AND SectionID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Handicap>() {
      @Override
      public Handicap call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "handicap");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final Handicap _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            final boolean _tmpUpdated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp != 0;
            _result = new Handicap(_tmpId,_tmpPlayerID,_tmpSectionID,_tmpHandicap,_tmpUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, because unlike the flow queries nothing will run
          // this statement again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the whole list for one section, and a fresh list after every write to handicaps. A
  // section with no rows gives an empty list, never null.
  @Override
  public Flow<List<Handicap>> getHandicapsBySection(final long sectionId) {
    final String _sql = "SELECT * FROM handicaps WHERE SectionID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"handicaps"}, new Callable<List<Handicap>>() {
      @Override
      public List<Handicap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "handicap");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          // The list is sized from the cursor's row count, so appending each mapped row never has
          // to grow it.
          final List<Handicap> _result = new ArrayList<Handicap>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Handicap _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            final boolean _tmpUpdated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp != 0;
            _item = new Handicap(_tmpId,_tmpPlayerID,_tmpSectionID,_tmpHandicap,_tmpUpdated);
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

  // Uses the same row mapping as getHandicapsBySection but with no filter and no ORDER BY, so the
  // list order is whatever SQLite returns.
  @Override
  public Flow<List<Handicap>> getAllHandicaps() {
    final String _sql = "SELECT * FROM handicaps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"handicaps"}, new Callable<List<Handicap>>() {
      @Override
      public List<Handicap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "handicap");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<Handicap> _result = new ArrayList<Handicap>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Handicap _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            final boolean _tmpUpdated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp != 0;
            _item = new Handicap(_tmpId,_tmpPlayerID,_tmpSectionID,_tmpHandicap,_tmpUpdated);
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

  // Matches only rows whose flag is stored as 1. Because both adapters write true as 1, this
  // returns every Handicap whose updated flag is true.
  @Override
  public Flow<List<Handicap>> getUpdatedHandicaps() {
    final String _sql = "SELECT * FROM handicaps WHERE updated = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"handicaps"}, new Callable<List<Handicap>>() {
      @Override
      public List<Handicap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "handicap");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<Handicap> _result = new ArrayList<Handicap>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Handicap _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            final boolean _tmpUpdated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp != 0;
            _item = new Handicap(_tmpId,_tmpPlayerID,_tmpSectionID,_tmpHandicap,_tmpUpdated);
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

  // Hands the Handicap to the update adapter inside a transaction. The affected-row count that
  // handle returns is not passed on, so the caller cannot see whether any row matched.
  @Override
  public Object updateHandicap(final Handicap handicap,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfHandicap.handle(handicap);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the whole table in one transaction and returns Unit whether or not there were rows to
  // delete.
  @Override
  public Object deleteAllHandicaps(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHandicaps.acquire();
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
          __preparedStmtOfDeleteAllHandicaps.release(_stmt);
        }
      }
    }, $completion);
  }

  // COUNT(*) always yields exactly one row, so the count is read from column 0. The 0 fallback is
  // used only if the cursor comes back empty.
  @Override
  public Object getHandicapCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM handicaps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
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

  // Returns an empty list because every Handicap field maps directly to a long, text or integer
  // column without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
