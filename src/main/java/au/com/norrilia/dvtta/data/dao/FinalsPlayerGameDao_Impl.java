/*
 * Persists finals_player_game rows, each with a SetNumber, home and away scores and HomeWin and
 * AwayWin values, and linked to a rubber through ResultPlayerRubberID. Writes are suspending
 * calls, each wrapped in its own transaction. Inserts replace conflicting rows, update and entity
 * delete match by id, and shared statements delete everything, one id, or all games of one rubber.
 * Reads come either as Flows, which hold a bound query and re-run it after any write to
 * finals_player_game, or as suspending calls that run once and release their query immediately.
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

import au.com.norrilia.dvtta.data.tables.FinalsPlayerGame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FinalsPlayerGameDao_Impl implements FinalsPlayerGameDao {
  // Owns the transactions used by every write and the change tracking that re-runs the Flow
  // queries.
  private final RoomDatabase __db;

  // Shared by the single insert and the list insert, binding seven columns per row.
  private final EntityInsertionAdapter<FinalsPlayerGame> __insertionAdapterOfFinalsPlayerGame;

  // Matches the row by id alone, ignoring the scores and other fields of the object passed in.
  private final EntityDeletionOrUpdateAdapter<FinalsPlayerGame> __deletionAdapterOfFinalsPlayerGame;

  // Overwrites all seven columns of the row that has the entity's id.
  private final EntityDeletionOrUpdateAdapter<FinalsPlayerGame> __updateAdapterOfFinalsPlayerGame;

  // Compiled once for deleteAllFinalsPlayerGames, then acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFinalsPlayerGames;

  // Single-placeholder delete. The id is bound after each acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFinalsPlayerGameById;

  // Clears every game of one rubber with a single statement, so it can remove many rows at once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFinalsPlayerGamesByRubberId;

  public FinalsPlayerGameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFinalsPlayerGame = new EntityInsertionAdapter<FinalsPlayerGame>(__db) {
      @Override
      protected String createQuery() {
        // The seven column names here fix the bind positions in bind below. Reordering one side
        // without the other would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `finals_player_game` (`id`,`ResultPlayerRubberID`,`SetNumber`,`HomeScore`,`AwayScore`,`HomeWin`,`AwayWin`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinalsPlayerGame value) {
        // Every column is bound as a number with no null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getResultPlayerRubberID());
        stmt.bindLong(3, value.getSetNumber());
        stmt.bindLong(4, value.getHomeScore());
        stmt.bindLong(5, value.getAwayScore());
        stmt.bindLong(6, value.getHomeWin());
        stmt.bindLong(7, value.getAwayWin());
      }
    };
    this.__deletionAdapterOfFinalsPlayerGame = new EntityDeletionOrUpdateAdapter<FinalsPlayerGame>(__db) {
      @Override
      protected String createQuery() {
        // Only the id appears in the WHERE clause, so two objects with the same id delete the same
        // row.
        return "DELETE FROM `finals_player_game` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinalsPlayerGame value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFinalsPlayerGame = new EntityDeletionOrUpdateAdapter<FinalsPlayerGame>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT means a constraint failure throws and undoes this statement. An id not present
        // in the table updates nothing and raises no error.
        return "UPDATE OR ABORT `finals_player_game` SET `id` = ?,`ResultPlayerRubberID` = ?,`SetNumber` = ?,`HomeScore` = ?,`AwayScore` = ?,`HomeWin` = ?,`AwayWin` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FinalsPlayerGame value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getResultPlayerRubberID());
        stmt.bindLong(3, value.getSetNumber());
        stmt.bindLong(4, value.getHomeScore());
        stmt.bindLong(5, value.getAwayScore());
        stmt.bindLong(6, value.getHomeWin());
        stmt.bindLong(7, value.getAwayWin());
        // Position 8 fills the WHERE clause with the same id as position 1. For example, an entity
        // with id 3 and scores 11 and 9 rewrites row 3, keeping its id.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllFinalsPlayerGames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Used with no arguments, so it always empties the whole table.
        final String _query = "DELETE FROM finals_player_game";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFinalsPlayerGameById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value.
        final String _query = "DELETE FROM finals_player_game WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFinalsPlayerGamesByRubberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the rubber id, so every set row pointing at that rubber is deleted together.
        final String _query = "DELETE FROM finals_player_game WHERE ResultPlayerRubberID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFinalsPlayerGame(final FinalsPlayerGame finalsPlayerGame,
      final Continuation<? super Unit> $completion) {
    // With true the callable runs as a write while the caller suspends. The explicit transaction
    // also makes the single insert atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFinalsPlayerGame.insert(finalsPlayerGame);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertFinalsPlayerGames(final List<FinalsPlayerGame> finalsPlayerGames,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole batch. If any row fails, the exception skips
          // setTransactionSuccessful and endTransaction rolls back every row of this call.
          __insertionAdapterOfFinalsPlayerGame.insert(finalsPlayerGames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFinalsPlayerGameById(final long id,
      final Continuation<? super FinalsPlayerGame> $completion) {
    final String _sql = "SELECT * FROM finals_player_game WHERE id = ?";
    // One argument. The query is owned by this call and goes back to the pool in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal ties the running query to the coroutine, so cancelling the coroutine
    // stops the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FinalsPlayerGame>() {
      @Override
      public FinalsPlayerGame call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResultPlayerRubberID = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultPlayerRubberID");
          final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SetNumber");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeScore");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayScore");
          final int _cursorIndexOfHomeWin = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeWin");
          final int _cursorIndexOfAwayWin = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayWin");
          final FinalsPlayerGame _result;
          // Only the first row is mapped, and null is returned when no row has this id.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpResultPlayerRubberID;
            _tmpResultPlayerRubberID = _cursor.getLong(_cursorIndexOfResultPlayerRubberID);
            final int _tmpSetNumber;
            _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
            final int _tmpHomeScore;
            _tmpHomeScore = _cursor.getInt(_cursorIndexOfHomeScore);
            final int _tmpAwayScore;
            _tmpAwayScore = _cursor.getInt(_cursorIndexOfAwayScore);
            final int _tmpHomeWin;
            _tmpHomeWin = _cursor.getInt(_cursorIndexOfHomeWin);
            final int _tmpAwayWin;
            _tmpAwayWin = _cursor.getInt(_cursorIndexOfAwayWin);
            // Arguments follow the constructor order: id, rubber id, set number, the two scores,
            // then the two wins. Swapping two int arguments would still compile but give wrong
            // values.
            _result = new FinalsPlayerGame(_tmpId,_tmpResultPlayerRubberID,_tmpSetNumber,_tmpHomeScore,_tmpAwayScore,_tmpHomeWin,_tmpAwayWin);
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

  // A game row points at its rubber through ResultPlayerRubberID.
  @Override
  public Flow<List<FinalsPlayerGame>> getFinalsPlayerGamesByRubberId(final long resultPlayerRubberId) {
    // Query text and bound id stay fixed for the Flow's life. Only the table contents change
    // between runs.
    final String _sql = "SELECT * FROM finals_player_game WHERE ResultPlayerRubberID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, resultPlayerRubberId);
    // Any write to finals_player_game, even for another rubber, re-runs this query and emits the
    // rubber's current games.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"finals_player_game"}, new Callable<List<FinalsPlayerGame>>() {
      @Override
      public List<FinalsPlayerGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResultPlayerRubberID = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultPlayerRubberID");
          final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SetNumber");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeScore");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayScore");
          final int _cursorIndexOfHomeWin = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeWin");
          final int _cursorIndexOfAwayWin = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayWin");
          // Sized from getCount. A rubber with no games yields an empty list rather than null.
          final List<FinalsPlayerGame> _result = new ArrayList<FinalsPlayerGame>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FinalsPlayerGame _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpResultPlayerRubberID;
            _tmpResultPlayerRubberID = _cursor.getLong(_cursorIndexOfResultPlayerRubberID);
            final int _tmpSetNumber;
            _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
            final int _tmpHomeScore;
            _tmpHomeScore = _cursor.getInt(_cursorIndexOfHomeScore);
            final int _tmpAwayScore;
            _tmpAwayScore = _cursor.getInt(_cursorIndexOfAwayScore);
            final int _tmpHomeWin;
            _tmpHomeWin = _cursor.getInt(_cursorIndexOfHomeWin);
            final int _tmpAwayWin;
            _tmpAwayWin = _cursor.getInt(_cursorIndexOfAwayWin);
            // One FinalsPlayerGame is built per row, in cursor order, which is not sorted by
            // SetNumber because the query has no ORDER BY.
            _item = new FinalsPlayerGame(_tmpId,_tmpResultPlayerRubberID,_tmpSetNumber,_tmpHomeScore,_tmpAwayScore,_tmpHomeWin,_tmpAwayWin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same bound query serves every re-run, so it is released only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getFinalsPlayerGamesByRubberIdSuspend(final long resultPlayerRubberId,
      final Continuation<? super List<FinalsPlayerGame>> $completion) {
    // Same filter as the Flow variant, but it runs a single time and is not observed.
    final String _sql = "SELECT * FROM finals_player_game WHERE ResultPlayerRubberID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, resultPlayerRubberId);
    // Lets coroutine cancellation abort this read partway.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FinalsPlayerGame>>() {
      @Override
      public List<FinalsPlayerGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResultPlayerRubberID = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultPlayerRubberID");
          final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SetNumber");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeScore");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayScore");
          final int _cursorIndexOfHomeWin = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeWin");
          final int _cursorIndexOfAwayWin = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayWin");
          // An empty result gives an empty list, so callers need no null check.
          final List<FinalsPlayerGame> _result = new ArrayList<FinalsPlayerGame>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FinalsPlayerGame _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpResultPlayerRubberID;
            _tmpResultPlayerRubberID = _cursor.getLong(_cursorIndexOfResultPlayerRubberID);
            final int _tmpSetNumber;
            _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
            final int _tmpHomeScore;
            _tmpHomeScore = _cursor.getInt(_cursorIndexOfHomeScore);
            final int _tmpAwayScore;
            _tmpAwayScore = _cursor.getInt(_cursorIndexOfAwayScore);
            final int _tmpHomeWin;
            _tmpHomeWin = _cursor.getInt(_cursorIndexOfHomeWin);
            final int _tmpAwayWin;
            _tmpAwayWin = _cursor.getInt(_cursorIndexOfAwayWin);
            _item = new FinalsPlayerGame(_tmpId,_tmpResultPlayerRubberID,_tmpSetNumber,_tmpHomeScore,_tmpAwayScore,_tmpHomeWin,_tmpAwayWin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released straight after the single run, since no re-run will need it.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<FinalsPlayerGame>> getAllFinalsPlayerGames() {
    final String _sql = "SELECT * FROM finals_player_game";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change anywhere in the table emits the whole list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"finals_player_game"}, new Callable<List<FinalsPlayerGame>>() {
      @Override
      public List<FinalsPlayerGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResultPlayerRubberID = CursorUtil.getColumnIndexOrThrow(_cursor, "ResultPlayerRubberID");
          final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SetNumber");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeScore");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayScore");
          final int _cursorIndexOfHomeWin = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeWin");
          final int _cursorIndexOfAwayWin = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayWin");
          // Capacity comes from getCount; the list still grows if more rows are read.
          final List<FinalsPlayerGame> _result = new ArrayList<FinalsPlayerGame>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FinalsPlayerGame _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpResultPlayerRubberID;
            _tmpResultPlayerRubberID = _cursor.getLong(_cursorIndexOfResultPlayerRubberID);
            final int _tmpSetNumber;
            _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
            final int _tmpHomeScore;
            _tmpHomeScore = _cursor.getInt(_cursorIndexOfHomeScore);
            final int _tmpAwayScore;
            _tmpAwayScore = _cursor.getInt(_cursorIndexOfAwayScore);
            final int _tmpHomeWin;
            _tmpHomeWin = _cursor.getInt(_cursorIndexOfHomeWin);
            final int _tmpAwayWin;
            _tmpAwayWin = _cursor.getInt(_cursorIndexOfAwayWin);
            // The same column-to-field mapping as the other reads. A new column must be added to
            // all four read paths and to both the insert and update binds.
            _item = new FinalsPlayerGame(_tmpId,_tmpResultPlayerRubberID,_tmpSetNumber,_tmpHomeScore,_tmpAwayScore,_tmpHomeWin,_tmpAwayWin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept until the Flow's callable is finalized, because each invalidation re-runs it.
        _statement.release();
      }
    });
  }

  @Override
  public Object updateFinalsPlayerGame(final FinalsPlayerGame finalsPlayerGame,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this entity. How many rows changed, zero or one, is not
          // returned.
          __updateAdapterOfFinalsPlayerGame.handle(finalsPlayerGame);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFinalsPlayerGame(final FinalsPlayerGame finalsPlayerGame,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row with the entity's id. Deleting an entity that is not stored changes
          // nothing.
          __deletionAdapterOfFinalsPlayerGame.handle(finalsPlayerGame);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllFinalsPlayerGames(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Checked out before the transaction, so the outer finally always returns it, even if
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFinalsPlayerGames.acquire();
        try {
          __db.beginTransaction();
          try {
            // Empties the table. Observing Flows re-run and emit empty lists afterwards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllFinalsPlayerGames.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFinalsPlayerGameCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always produces one row, so a table of 5 games returns 5 and an empty table returns
    // 0 from that row.
    final String _sql = "SELECT COUNT(*) FROM finals_player_game";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // The else branch is a fallback only, since the aggregate query always yields a row.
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
  public Object deleteFinalsPlayerGameById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinalsPlayerGameById.acquire();
        int _argIndex = 1;
        // Bound before the transaction starts. The binding stays on the shared statement until
        // release.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Affects at most the rows with this id. A missing id deletes nothing and is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFinalsPlayerGameById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFinalsPlayerGamesByRubberId(final long resultPlayerRubberId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinalsPlayerGamesByRubberId.acquire();
        int _argIndex = 1;
        // The rubber id goes into the single placeholder of the shared statement.
        _stmt.bindLong(_argIndex, resultPlayerRubberId);
        try {
          __db.beginTransaction();
          try {
            // All games of the rubber go in one statement; for example, a rubber with three set
            // rows loses all three together or, if it fails, none.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFinalsPlayerGamesByRubberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // No column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
