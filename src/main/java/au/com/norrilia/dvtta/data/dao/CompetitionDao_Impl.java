/*
 * Maps rows of the competitions table to and from Competition objects on a RoomDatabase. Writes
 * and the count are suspending calls, while the full list, the lookup by CID and the distinct
 * names are exposed as Flows. Writes go through a reusable insert adapter or a shared DELETE
 * statement inside a database transaction, so a failure leaves the table as it was. Each Flow
 * holds one bound query and re-runs it whenever Room reports a write to competitions. Rows are
 * mapped by looking up each column index by name once per run, then building one Competition per
 * cursor row.
 */
package au.com.norrilia.dvtta.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.norrilia.dvtta.data.tables.Competition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of CompetitionDao over the competitions table, keyed by CID.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompetitionDao_Impl implements CompetitionDao {
  // Every method uses this database. Its transactions wrap each write, and its change tracking is
  // what re-runs the Flows.
  private final RoomDatabase __db;

  // Built once and shared by the single and list inserts. The column order in its SQL must match
  // bind positions 1 to 5.
  private final EntityInsertionAdapter<Competition> __insertionAdapterOfCompetition;

  // One compiled DELETE statement. Each deleteAllCompetitions call checks it out and hands it
  // back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCompetitions;

  public CompetitionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompetition = new EntityInsertionAdapter<Competition>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a conflicting insert deletes the old row and writes the new one instead
        // of failing, so inserting the same competition again overwrites it.
        return "INSERT OR REPLACE INTO `competitions` (`CID`,`SCID`,`Year`,`CompName`,`SeasonName`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Competition value) {
        stmt.bindLong(1, value.getCID());
        stmt.bindLong(2, value.getScid());
        stmt.bindLong(3, value.getYear());
        // Both names are bound with bindString and have no null branch, so callers must supply
        // non-null names.
        stmt.bindString(4, value.getCompName());
        stmt.bindString(5, value.getSeasonName());
      }
    };
    this.__preparedStmtOfDeleteAllCompetitions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM competitions";
        return _query;
      }
    };
  }

  @Override
  public Object insertCompetition(final Competition competition,
      final Continuation<? super Unit> $completion) {
    // true runs the callable as a write. The begin, commit and end calls below make even a single
    // insert atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompetition.insert(competition);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCompetitions(final List<Competition> competitions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction. If the third of five inserts throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back the first two as
          // well.
          __insertionAdapterOfCompetition.insert(competitions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Competition>> getAllCompetitions() {
    final String _sql = "SELECT * FROM competitions";
    // This query stays bound to the Flow for its whole life, because the callable runs again after
    // every change. It is released in finalize, not after a run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches only the tables in this array. Any insert, replace or delete on competitions
    // re-runs the call and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"competitions"}, new Callable<List<Competition>>() {
      @Override
      public List<Competition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCID = CursorUtil.getColumnIndexOrThrow(_cursor, "CID");
          final int _cursorIndexOfScid = CursorUtil.getColumnIndexOrThrow(_cursor, "SCID");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonName");
          // getCount only sizes the list. An empty table yields an empty list, never null.
          final List<Competition> _result = new ArrayList<Competition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Competition _item;
            final long _tmpCID;
            _tmpCID = _cursor.getLong(_cursorIndexOfCID);
            final long _tmpScid;
            _tmpScid = _cursor.getLong(_cursorIndexOfScid);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final String _tmpSeasonName;
            _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            _item = new Competition(_tmpCID,_tmpScid,_tmpYear,_tmpCompName,_tmpSeasonName);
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

  @Override
  public Flow<Competition> getCompetitionById(final long id) {
    final String _sql = "SELECT * FROM competitions WHERE CID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder. Any write to competitions re-runs this lookup, even
    // when the changed row has a different CID.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"competitions"}, new Callable<Competition>() {
      @Override
      public Competition call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCID = CursorUtil.getColumnIndexOrThrow(_cursor, "CID");
          final int _cursorIndexOfScid = CursorUtil.getColumnIndexOrThrow(_cursor, "SCID");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonName");
          final Competition _result;
          // Only the first row is read, so extra rows sharing a CID are ignored. When nothing
          // matches, the Flow emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpCID;
            _tmpCID = _cursor.getLong(_cursorIndexOfCID);
            final long _tmpScid;
            _tmpScid = _cursor.getLong(_cursorIndexOfScid);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final String _tmpSeasonName;
            _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            _result = new Competition(_tmpCID,_tmpScid,_tmpYear,_tmpCompName,_tmpSeasonName);
          } else {
            _result = null;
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

  @Override
  public Object deleteAllCompetitions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is checked out before the transaction and returned in the outer finally,
        // so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCompetitions.acquire();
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
          __preparedStmtOfDeleteAllCompetitions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCompetitionCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM competitions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always returns exactly one row, for example 0 for an empty
          // table, so the else branch is only a fallback.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so it is released right after its single run, unlike the
          // Flow queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<String>> getDistinctCompetitionNames() {
    // DISTINCT collapses repeated names, so three competitions with one name give one entry. There
    // is no ORDER BY, so the order is whatever SQLite returns.
    final String _sql = "SELECT DISTINCT CompName FROM competitions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"competitions"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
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

  // Empty because every column is read and bound as a plain long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
