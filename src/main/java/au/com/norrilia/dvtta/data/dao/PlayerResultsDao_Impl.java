/*
 * Stores, changes and reads PlayerResults rows in the player_results table. Rows can be inserted
 * singly or in batches, updated by id, and deleted by entity, by id, by the TeamResultID and
 * PlayerID pair, or all at once. Each write is a suspend call in its own transaction. Reads by
 * team result, by player, by the updated flag and of the whole table are Flows that re-run after
 * any write to player_results. Reading one row by id and counting rows are one-shot suspend calls.
 * IsFillin, isFillInRequired and updated are stored as 1 or 0.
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

import au.com.norrilia.dvtta.data.tables.PlayerResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of PlayerResultsDao over the player_results table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerResultsDao_Impl implements PlayerResultsDao {
  // The database shared by every adapter, statement and query in this class; it is set once in the
  // constructor.
  private final RoomDatabase __db;

  // Insert adapter whose SQL turns id 0 into NULL. It serves both insertPlayerResult and
  // insertPlayerResults.
  private final EntityInsertionAdapter<PlayerResults> __insertionAdapterOfPlayerResults;

  // Delete adapter keyed on id alone; deletePlayerResult uses it.
  private final EntityDeletionOrUpdateAdapter<PlayerResults> __deletionAdapterOfPlayerResults;

  // Update adapter that rewrites every column of the row whose id matches; updatePlayerResult uses
  // it.
  private final EntityDeletionOrUpdateAdapter<PlayerResults> __updateAdapterOfPlayerResults;

  // Cached DELETE of the whole table. It must be released after each acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlayerResults;

  // Cached DELETE of one row by id, bound with the id on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlayerResultById;

  // Cached DELETE keyed on the TeamResultID and PlayerID pair, bound in that order on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlayerResultByTeamAndPlayer;

  public PlayerResultsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerResults = new EntityInsertionAdapter<PlayerResults>(__db) {
      @Override
      protected String createQuery() {
        // A zero id becomes NULL, so SQLite assigns the next AUTOINCREMENT id. A clash on the
        // unique (TeamResultID, PlayerID) index replaces the stored row.
        return "INSERT OR REPLACE INTO `player_results` (`id`,`TeamResultID`,`PlayerID`,`Result`,`PositionName`,`IsFillin`,`isFillInRequired`,`updated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlayerResults value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTeamResultID());
        stmt.bindLong(3, value.getPlayerID());
        // Result goes through bindString with no null branch, so it must be non-null. PositionName
        // is the nullable text column.
        stmt.bindString(4, value.getResult());
        // A null PositionName is bound with bindNull. Readers mirror this with isNull, so null
        // comes back as null.
        if (value.getPositionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPositionName());
        }
        // Each boolean becomes 1 or 0. An updated value of true is stored as exactly 1, which is
        // what getUpdatedPlayerResults filters on.
        final int _tmp = value.getIsFillin() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isFillInRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.getUpdated() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    this.__deletionAdapterOfPlayerResults = new EntityDeletionOrUpdateAdapter<PlayerResults>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is used to find the row. Other fields of the object passed in are ignored,
        // so an object with stale values still deletes its row, and an id that matches nothing
        // deletes nothing.
        return "DELETE FROM `player_results` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlayerResults value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlayerResults = new EntityDeletionOrUpdateAdapter<PlayerResults>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw instead of skipping the row. The surrounding
        // transaction then rolls back, so the row keeps its old values. If no row has the id,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `player_results` SET `id` = ?,`TeamResultID` = ?,`PlayerID` = ?,`Result` = ?,`PositionName` = ?,`IsFillin` = ?,`isFillInRequired` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlayerResults value) {
        // Slot 1 sets id to the same value used in the WHERE clause at slot 9, so an update never
        // moves a row to a new key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTeamResultID());
        stmt.bindLong(3, value.getPlayerID());
        stmt.bindString(4, value.getResult());
        if (value.getPositionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPositionName());
        }
        final int _tmp = value.getIsFillin() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isFillInRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.getUpdated() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // The WHERE id comes from the same object. Changing getId before the call updates a
        // different row, or none.
        stmt.bindLong(9, value.getId());
      }
    };
    // No arguments, so nothing is bound between acquire and execute.
    this.__preparedStmtOfDeleteAllPlayerResults = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM player_results";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlayerResultById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM player_results WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlayerResultByTeamAndPlayer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match, so only that player's row for that team result is removed.
        // Other players in the same team result are kept.
        final String _query = "DELETE FROM player_results WHERE TeamResultID = ? AND PlayerID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertPlayerResult(final PlayerResults playerResult,
      final Continuation<? super Unit> $completion) {
    // true runs the insert inside Room's transaction handling, with the caller suspended until
    // commit or failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert returns nothing, so when the object carries id 0 the id SQLite assigns is not
          // handed back. The object passed in still holds 0 afterwards, and a later update or
          // delete with it will miss the new row.
          __insertionAdapterOfPlayerResults.insert(playerResult);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPlayerResults(final List<PlayerResults> playerResults,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in one transaction. One failing row rolls back the whole batch, and an
          // empty list commits nothing.
          __insertionAdapterOfPlayerResults.insert(playerResults);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPlayerResultById(final long id,
      final Continuation<? super PlayerResults> $completion) {
    // Unlike the Flow readers, this is a one-shot suspend query. It returns the row as it is at
    // call time and does not follow later changes.
    final String _sql = "SELECT * FROM player_results WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets a cancelled caller abort the query while it is still running in SQLite.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlayerResults>() {
      @Override
      public PlayerResults call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Columns are resolved by name once per query. A missing column throws instead of
          // misreading data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamResultID");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionName");
          final int _cursorIndexOfIsFillin = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFillin");
          final int _cursorIndexOfIsFillInRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isFillInRequired");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final PlayerResults _result;
          // At most one row is read. An unknown id returns null, so callers must handle a missing
          // result.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTeamResultID;
            _tmpTeamResultID = _cursor.getLong(_cursorIndexOfTeamResultID);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpResult;
            _tmpResult = _cursor.getString(_cursorIndexOfResult);
            final String _tmpPositionName;
            // isNull keeps a NULL PositionName as null. Android leaves the result of getString on
            // a NULL column to the cursor implementation.
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            final boolean _tmpIsFillin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFillin);
            // Any nonzero value reads as true: 1 gives true and 0 gives false. The same rule
            // applies to the two flags below.
            _tmpIsFillin = _tmp != 0;
            final boolean _tmpIsFillInRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFillInRequired);
            _tmpIsFillInRequired = _tmp_1 != 0;
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            // The arguments must keep the order of PlayerResults' constructor parameters, with the
            // three flags last.
            _result = new PlayerResults(_tmpId,_tmpTeamResultID,_tmpPlayerID,_tmpResult,_tmpPositionName,_tmpIsFillin,_tmpIsFillInRequired,_tmpUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is used once, so it is released right after the cursor closes. The Flow
          // readers wait for finalize instead.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PlayerResults>> getAllPlayerResults() {
    final String _sql = "SELECT * FROM player_results";
    // No arguments. The whole table is read again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs when first collected and again after any write to player_results made through
    // this DAO's insert, update or delete methods.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_results"}, new Callable<List<PlayerResults>>() {
      @Override
      public List<PlayerResults> call() throws Exception {
        // No cancellation signal is passed, so a started query finishes even after the collector
        // stops.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamResultID");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionName");
          final int _cursorIndexOfIsFillin = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFillin");
          final int _cursorIndexOfIsFillInRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isFillInRequired");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          // Presized to the row count. An empty table gives an empty list.
          final List<PlayerResults> _result = new ArrayList<PlayerResults>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTeamResultID;
            _tmpTeamResultID = _cursor.getLong(_cursorIndexOfTeamResultID);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpResult;
            _tmpResult = _cursor.getString(_cursorIndexOfResult);
            final String _tmpPositionName;
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            final boolean _tmpIsFillin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFillin);
            _tmpIsFillin = _tmp != 0;
            final boolean _tmpIsFillInRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFillInRequired);
            _tmpIsFillInRequired = _tmp_1 != 0;
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            _item = new PlayerResults(_tmpId,_tmpTeamResultID,_tmpPlayerID,_tmpResult,_tmpPositionName,_tmpIsFillin,_tmpIsFillInRequired,_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is held for every re-run and returned only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PlayerResults>> getPlayerResultsByTeamResultId(final long teamResultId) {
    // Filters on TeamResultID. The Flow still re-runs after writes to other team results, so
    // identical lists can be emitted.
    final String _sql = "SELECT * FROM player_results WHERE TeamResultID = ?";
    // Bound once. The binding stays fixed for the lifetime of this Flow, so following another team
    // result needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamResultId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_results"}, new Callable<List<PlayerResults>>() {
      @Override
      public List<PlayerResults> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamResultID");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionName");
          final int _cursorIndexOfIsFillin = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFillin");
          final int _cursorIndexOfIsFillInRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isFillInRequired");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<PlayerResults> _result = new ArrayList<PlayerResults>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTeamResultID;
            _tmpTeamResultID = _cursor.getLong(_cursorIndexOfTeamResultID);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpResult;
            _tmpResult = _cursor.getString(_cursorIndexOfResult);
            final String _tmpPositionName;
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            final boolean _tmpIsFillin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFillin);
            _tmpIsFillin = _tmp != 0;
            final boolean _tmpIsFillInRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFillInRequired);
            _tmpIsFillInRequired = _tmp_1 != 0;
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            _item = new PlayerResults(_tmpId,_tmpTeamResultID,_tmpPlayerID,_tmpResult,_tmpPositionName,_tmpIsFillin,_tmpIsFillInRequired,_tmpUpdated);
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
  public Flow<List<PlayerResults>> getPlayerResultsByPlayerId(final long playerId) {
    // Filters on PlayerID. Like the team-result query, it re-runs after any write to
    // player_results.
    final String _sql = "SELECT * FROM player_results WHERE PlayerID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playerId);
    // Each call creates its own Flow with its own pooled query, released in that Flow's finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_results"}, new Callable<List<PlayerResults>>() {
      @Override
      public List<PlayerResults> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamResultID");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionName");
          final int _cursorIndexOfIsFillin = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFillin");
          final int _cursorIndexOfIsFillInRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isFillInRequired");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<PlayerResults> _result = new ArrayList<PlayerResults>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTeamResultID;
            _tmpTeamResultID = _cursor.getLong(_cursorIndexOfTeamResultID);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpResult;
            _tmpResult = _cursor.getString(_cursorIndexOfResult);
            final String _tmpPositionName;
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            final boolean _tmpIsFillin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFillin);
            _tmpIsFillin = _tmp != 0;
            final boolean _tmpIsFillInRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFillInRequired);
            _tmpIsFillInRequired = _tmp_1 != 0;
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            _item = new PlayerResults(_tmpId,_tmpTeamResultID,_tmpPlayerID,_tmpResult,_tmpPositionName,_tmpIsFillin,_tmpIsFillInRequired,_tmpUpdated);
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
  public Flow<List<PlayerResults>> getUpdatedPlayerResults() {
    // Matches the stored value 1 exactly, and the binders above only ever write 1 or 0. Readers,
    // by contrast, treat any nonzero value as true.
    final String _sql = "SELECT * FROM player_results WHERE updated = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // After updatePlayerResult saves a row with updated false, the next emission leaves that row
    // out. An insert with updated true adds it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_results"}, new Callable<List<PlayerResults>>() {
      @Override
      public List<PlayerResults> call() throws Exception {
        // The cursor is closed in finally whether or not mapping succeeds. The query object stays
        // held for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamResultID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamResultID");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Result");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionName");
          final int _cursorIndexOfIsFillin = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFillin");
          final int _cursorIndexOfIsFillInRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isFillInRequired");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<PlayerResults> _result = new ArrayList<PlayerResults>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTeamResultID;
            _tmpTeamResultID = _cursor.getLong(_cursorIndexOfTeamResultID);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpResult;
            _tmpResult = _cursor.getString(_cursorIndexOfResult);
            final String _tmpPositionName;
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            final boolean _tmpIsFillin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFillin);
            _tmpIsFillin = _tmp != 0;
            final boolean _tmpIsFillInRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFillInRequired);
            _tmpIsFillInRequired = _tmp_1 != 0;
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            // The row is built with the updated flag as read from the cursor, so it is true in
            // every item of this list.
            _item = new PlayerResults(_tmpId,_tmpTeamResultID,_tmpPlayerID,_tmpResult,_tmpPositionName,_tmpIsFillin,_tmpIsFillInRequired,_tmpUpdated);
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
  public Object updatePlayerResult(final PlayerResults playerResult,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and it is ignored here. An id that matches
          // no row updates nothing, and the caller is not told.
          __updateAdapterOfPlayerResults.handle(playerResult);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePlayerResult(final PlayerResults playerResult,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is discarded. Deleting an object whose id is not stored
          // completes normally.
          __deletionAdapterOfPlayerResults.handle(playerResult);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllPlayerResults(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the cache even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlayerResults.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row in one statement. The player_results Flows then re-run and emit
            // empty lists.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPlayerResults.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPlayerResultsCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM player_results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled caller abort the count while SQLite is running it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so an empty table gives 0 from that row. The else
          // branch covers only an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query, so the pooled statement is released right after use.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePlayerResultById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlayerResultById.acquire();
        int _argIndex = 1;
        // The id is bound after acquire because the statement is shared between calls. Id 7
        // removes only row 7, and an id not stored removes nothing.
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
          // Releasing in the outer finally returns the statement to the cache whether the delete
          // commits or rolls back.
          __preparedStmtOfDeletePlayerResultById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePlayerResultByTeamAndPlayer(final long teamResultId, final long playerId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlayerResultByTeamAndPlayer.acquire();
        int _argIndex = 1;
        // Slot 1 is TeamResultID and slot 2 is PlayerID, matching the WHERE clause. Swapping the
        // two arguments deletes a different row, or none.
        _stmt.bindLong(_argIndex, teamResultId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playerId);
        try {
          __db.beginTransaction();
          try {
            // Deletes at most the rows matching both values. A pair with no stored row completes
            // without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePlayerResultByTeamAndPlayer.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list: every column is bound and read with built-in SQLite types, and the
  // three flags are converted to and from 1 or 0 inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
