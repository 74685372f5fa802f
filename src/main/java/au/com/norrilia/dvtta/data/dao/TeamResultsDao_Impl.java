/*
 * Stores and reads rows of the team_results table for the Room database given to the constructor,
 * turning each row into a TeamResults object one field at a time. Writes go through three entity
 * adapters and three shared delete statements that the constructor builds once. Each write method
 * runs its statement inside its own transaction on Room's coroutine path, so an exception rolls
 * back the whole call. One-shot reads are suspend calls with a cancellation signal and return a
 * count, one object or null. List reads return Flows that run their query again whenever Room
 * reports a change to team_results, and booleans cross the boundary as 1 and 0 while SQL NULL and
 * Java null map onto each other for IsHomeTeam and PositionsAllowed.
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

import au.com.norrilia.dvtta.data.tables.TeamResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamResultsDao_Impl implements TeamResultsDao {
  // Database that every adapter, shared statement and query below runs against, so their writes
  // can join its transactions and its change tracking can wake the Flows.
  private final RoomDatabase __db;

  // Used by both insert methods; it holds one compiled insert statement and binds each entity to
  // it in turn, so a batch reuses the same statement.
  private final EntityInsertionAdapter<TeamResults> __insertionAdapterOfTeamResults;

  // Deletes by primary key alone: only id is bound, so the other fields of the passed object play
  // no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<TeamResults> __deletionAdapterOfTeamResults;

  // Rewrites all eight columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<TeamResults> __updateAdapterOfTeamResults;

  // Shared statements hand out one compiled statement at a time, so each caller must pair acquire
  // with release or the next caller compiles a fresh copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTeamResultById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTeamResultsByFixtureDetailId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTeamResults;

  // Builds every adapter and shared statement up front. None compiles its SQL until first
  // acquired, and all share the one database handle.
  public TeamResultsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamResults = new EntityInsertionAdapter<TeamResults>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 to SQLite as NULL instead of 0. INSERT OR REPLACE deletes
        // any row that clashes on a unique key and writes the new one in its place. Example:
        // inserting an entity with id 7 while row 7 exists replaces row 7 rather than failing.
        return "INSERT OR REPLACE INTO `team_results` (`id`,`FixtureDetailID`,`TeamID`,`Rubbers`,`IsRoundComplete`,`IsHomeTeam`,`PositionsAllowed`,`updated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamResults value) {
        // Indexes 1 to 8 must follow the column order in createQuery: id, FixtureDetailID, TeamID,
        // Rubbers, IsRoundComplete, IsHomeTeam, PositionsAllowed, updated.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFixtureDetailID());
        stmt.bindLong(3, value.getTeamID());
        stmt.bindLong(4, value.getRubbers());
        // IsRoundComplete is a non-null boolean and is always stored as 1 for true or 0 for false.
        final int _tmp = value.getIsRoundComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // IsHomeTeam has three states that stay distinct in the column: null becomes SQL NULL,
        // true becomes 1 and false becomes 0.
        final Integer _tmp_1;
        if (value.getIsHomeTeam() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIsHomeTeam() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // A null PositionsAllowed is bound as SQL NULL, not as an empty string, so reads give back
        // null.
        if (value.getPositionsAllowed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPositionsAllowed());
        }
        // updated is stored as 1 or 0, which matches the literal test in getUpdatedTeamResults.
        final int _tmp_2 = value.getUpdated() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    this.__deletionAdapterOfTeamResults = new EntityDeletionOrUpdateAdapter<TeamResults>(__db) {
      @Override
      protected String createQuery() {
        // If no row has the entity's id, nothing is deleted and no error is raised.
        return "DELETE FROM `team_results` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamResults value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTeamResults = new EntityDeletionOrUpdateAdapter<TeamResults>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw. The caller's transaction then never reaches
        // setTransactionSuccessful and rolls back. If no row has the id, zero rows change and no
        // error is raised.
        return "UPDATE OR ABORT `team_results` SET `id` = ?,`FixtureDetailID` = ?,`TeamID` = ?,`Rubbers` = ?,`IsRoundComplete` = ?,`IsHomeTeam` = ?,`PositionsAllowed` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamResults value) {
        // These bindings repeat the insert adapter's order for parameters 1 to 8. Parameter 1 sets
        // id to the entity's own id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFixtureDetailID());
        stmt.bindLong(3, value.getTeamID());
        stmt.bindLong(4, value.getRubbers());
        final int _tmp = value.getIsRoundComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Integer _tmp_1;
        if (value.getIsHomeTeam() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIsHomeTeam() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getPositionsAllowed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPositionsAllowed());
        }
        final int _tmp_2 = value.getUpdated() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // Parameter 9 fills the WHERE clause with the same id bound to parameter 1, so an update
        // never changes a row's key.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTeamResultById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the one row with this id. A missing id deletes nothing.
        final String _query = "DELETE FROM team_results WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTeamResultsByFixtureDetailId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one fixture in a single statement. Example: if fixture 12 has a
        // home row and an away row, both go.
        final String _query = "DELETE FROM team_results WHERE FixtureDetailID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTeamResults = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and empties the whole table.
        final String _query = "DELETE FROM team_results";
        return _query;
      }
    };
  }

  // Suspends the caller while the insert runs inside a transaction. Returning Unit completes the
  // continuation.
  @Override
  public Object insertTeamResult(final TeamResults teamResult,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order is begin, write, mark successful, end. If insert throws, the mark is skipped,
        // and endTransaction in the finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTeamResults.insert(teamResult);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction. Example: if the third of five rows fails, none of
  // the five remain. An empty list commits without writing anything.
  @Override
  public Object insertTeamResults(final List<TeamResults> teamResults,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the same insert-or-replace statement, so two elements with
          // the same nonzero id leave only the later one.
          __insertionAdapterOfTeamResults.insert(teamResults);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the row matching teamResult's id is deleted inside a transaction.
  @Override
  public Object deleteTeamResult(final TeamResults teamResult,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id and executes the delete.
          __deletionAdapterOfTeamResults.handle(teamResult);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the full-row update commits. A failed constraint surfaces as an exception from
  // this call.
  @Override
  public Object updateTeamResult(final TeamResults teamResult,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every column is overwritten from the object, so a caller that changes one field must
          // pass an object whose other fields are already correct.
          __updateAdapterOfTeamResults.handle(teamResult);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by raw id, so the caller does not need a TeamResults object.
  @Override
  public Object deleteTeamResultById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts. The outer
        // finally returns it even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeamResultById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The count of affected rows is ignored, so deleting an id that does not exist
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release runs after endTransaction, so the statement is handed back only once the
          // transaction has closed.
          __preparedStmtOfDeleteTeamResultById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes all rows for one fixture inside one transaction, whether that is zero rows or many.
  @Override
  public Object deleteTeamResultsByFixtureDetailId(final long fixtureDetailId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeamResultsByFixtureDetailId.acquire();
        int _argIndex = 1;
        // The fixture id is the statement's only parameter, at index 1.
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
          // Release in the outer finally keeps the shared statement free for the next caller even
          // after a failure.
          __preparedStmtOfDeleteTeamResultsByFixtureDetailId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties team_results inside a transaction. Any Flow reading the table then emits an empty
  // list.
  @Override
  public Object deleteAllTeamResults(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing is bound because the statement has no parameters.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTeamResults.acquire();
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
          __preparedStmtOfDeleteAllTeamResults.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the row count as a suspend call that runs outside a transaction. The cancellation
  // signal lets a cancelled coroutine stop the query.
  @Override
  public Object getTeamResultsCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM team_results";
    // RoomSQLiteQuery.acquire takes a statement holder from Room's pool sized for 0 arguments. It
    // goes back to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) yields a row even for an empty table. The 0 fallback covers a cursor with no
          // rows all the same.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed before the query holder is released, and both happen even if
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the query when collected and runs it again after each change Room
  // records for team_results. Every emission is a new list, holding all rows in the table's order.
  @Override
  public Flow<List<TeamResults>> getAllTeamResults() {
    final String _sql = "SELECT * FROM team_results";
    // Acquired once and kept for the Flow's whole life, because every rerun reuses this same query
    // object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"team_results"}, new Callable<List<TeamResults>>() {
      @Override
      public List<TeamResults> call() throws Exception {
        // No cancellation signal is passed here. Stopping a Flow's collection is handled by the
        // Flow itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name once per run. getColumnIndexOrThrow throws if a
          // column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfIsHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHomeTeam");
          final int _cursorIndexOfPositionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionsAllowed");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          // getCount sizes the list to the row count so it does not grow while filling.
          final List<TeamResults> _result = new ArrayList<TeamResults>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            final boolean _tmpIsRoundComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            // Any nonzero value reads as true. Example: a stored 1 or 2 gives true, and 0 gives
            // false.
            _tmpIsRoundComplete = _tmp != 0;
            final Boolean _tmpIsHomeTeam;
            final Integer _tmp_1;
            // isNull is checked first because getInt alone cannot tell SQL NULL from 0. Without
            // this check a missing IsHomeTeam would read as false.
            if (_cursor.isNull(_cursorIndexOfIsHomeTeam)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeTeam);
            }
            if (_tmp_1 == null) {
              _tmpIsHomeTeam = null;
            } else {
              _tmpIsHomeTeam = _tmp_1 != 0;
            }
            final String _tmpPositionsAllowed;
            // NULL stays null rather than becoming an empty string, matching how the insert
            // adapter writes it.
            if (_cursor.isNull(_cursorIndexOfPositionsAllowed)) {
              _tmpPositionsAllowed = null;
            } else {
              _tmpPositionsAllowed = _cursor.getString(_cursorIndexOfPositionsAllowed);
            }
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            // Constructor arguments follow the column order used by the adapters: id, fixture,
            // team, rubbers, round flag, home flag, positions, updated.
            _item = new TeamResults(_tmpId,_tmpFixtureDetailID,_tmpTeamID,_tmpRubbers,_tmpIsRoundComplete,_tmpIsHomeTeam,_tmpPositionsAllowed,_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query holder cannot be released after one run because the Flow may run again. It is
      // released when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up a single row by primary key and resumes with null when no row has that id.
  @Override
  public Object getTeamResultById(final long id,
      final Continuation<? super TeamResults> $completion) {
    final String _sql = "SELECT * FROM team_results WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before execute is called. The whole pooled query belongs to this one call
    // and is released in the finally block.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TeamResults>() {
      @Override
      public TeamResults call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfIsHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHomeTeam");
          final int _cursorIndexOfPositionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionsAllowed");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final TeamResults _result;
          // moveToFirst returns false on an empty result, which sends control to the null branch.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            final boolean _tmpIsRoundComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            _tmpIsRoundComplete = _tmp != 0;
            final Boolean _tmpIsHomeTeam;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsHomeTeam)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeTeam);
            }
            if (_tmp_1 == null) {
              _tmpIsHomeTeam = null;
            } else {
              _tmpIsHomeTeam = _tmp_1 != 0;
            }
            final String _tmpPositionsAllowed;
            if (_cursor.isNull(_cursorIndexOfPositionsAllowed)) {
              _tmpPositionsAllowed = null;
            } else {
              _tmpPositionsAllowed = _cursor.getString(_cursorIndexOfPositionsAllowed);
            }
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            _result = new TeamResults(_tmpId,_tmpFixtureDetailID,_tmpTeamID,_tmpRubbers,_tmpIsRoundComplete,_tmpIsHomeTeam,_tmpPositionsAllowed,_tmpUpdated);
          } else {
            // A missing row gives null rather than an exception, so callers must check for null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here and not in finalize, because this query runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits every row whose TeamID matches, again after each change to team_results. A team with no
  // rows gives an empty list, not null.
  @Override
  public Flow<List<TeamResults>> getTeamResultsByTeamId(final long teamId) {
    final String _sql = "SELECT * FROM team_results WHERE TeamID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The team id is bound once, so the rerun query stays fixed to that team for the life of the
    // Flow.
    _statement.bindLong(_argIndex, teamId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"team_results"}, new Callable<List<TeamResults>>() {
      @Override
      public List<TeamResults> call() throws Exception {
        // Reruns open a new cursor on the same bound query each time. The cursor is closed in the
        // finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfIsHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHomeTeam");
          final int _cursorIndexOfPositionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionsAllowed");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<TeamResults> _result = new ArrayList<TeamResults>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            final boolean _tmpIsRoundComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            _tmpIsRoundComplete = _tmp != 0;
            final Boolean _tmpIsHomeTeam;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsHomeTeam)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeTeam);
            }
            if (_tmp_1 == null) {
              _tmpIsHomeTeam = null;
            } else {
              _tmpIsHomeTeam = _tmp_1 != 0;
            }
            final String _tmpPositionsAllowed;
            if (_cursor.isNull(_cursorIndexOfPositionsAllowed)) {
              _tmpPositionsAllowed = null;
            } else {
              _tmpPositionsAllowed = _cursor.getString(_cursorIndexOfPositionsAllowed);
            }
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            _item = new TeamResults(_tmpId,_tmpFixtureDetailID,_tmpTeamID,_tmpRubbers,_tmpIsRoundComplete,_tmpIsHomeTeam,_tmpPositionsAllowed,_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Flow's callable is no longer reachable.
        _statement.release();
      }
    });
  }

  // Emits every row for one fixture, such as the two teams' results for that fixture, and
  // refreshes after any change to team_results.
  @Override
  public Flow<List<TeamResults>> getTeamResultsByFixtureDetailId(final long fixtureDetailId) {
    final String _sql = "SELECT * FROM team_results WHERE FixtureDetailID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fixtureDetailId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"team_results"}, new Callable<List<TeamResults>>() {
      @Override
      public List<TeamResults> call() throws Exception {
        // The query runs with no cancellation signal and with Room's copy option off.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfIsHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHomeTeam");
          final int _cursorIndexOfPositionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionsAllowed");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<TeamResults> _result = new ArrayList<TeamResults>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            final boolean _tmpIsRoundComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            _tmpIsRoundComplete = _tmp != 0;
            final Boolean _tmpIsHomeTeam;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsHomeTeam)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeTeam);
            }
            if (_tmp_1 == null) {
              _tmpIsHomeTeam = null;
            } else {
              _tmpIsHomeTeam = _tmp_1 != 0;
            }
            final String _tmpPositionsAllowed;
            if (_cursor.isNull(_cursorIndexOfPositionsAllowed)) {
              _tmpPositionsAllowed = null;
            } else {
              _tmpPositionsAllowed = _cursor.getString(_cursorIndexOfPositionsAllowed);
            }
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            _item = new TeamResults(_tmpId,_tmpFixtureDetailID,_tmpTeamID,_tmpRubbers,_tmpIsRoundComplete,_tmpIsHomeTeam,_tmpPositionsAllowed,_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on collection, like the other Flow queries, because the query object has to
        // outlive every rerun.
        _statement.release();
      }
    });
  }

  // Returns the row matching both the team and the fixture, or null if there is none. If several
  // rows match, only the first the cursor yields is returned, and without ORDER BY that choice is
  // not fixed.
  @Override
  public Object getTeamResultByTeamAndFixtureDetail(final long teamId, final long fixtureDetailId,
      final Continuation<? super TeamResults> $completion) {
    final String _sql = "SELECT * FROM team_results WHERE TeamID = ? AND FixtureDetailID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 takes teamId and index 2 takes fixtureDetailId, matching the order of the
    // placeholders in the WHERE clause.
    _statement.bindLong(_argIndex, teamId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fixtureDetailId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TeamResults>() {
      @Override
      public TeamResults call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfIsHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHomeTeam");
          final int _cursorIndexOfPositionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionsAllowed");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final TeamResults _result;
          // Only the first row is read. Any further matches stay unread and close with the cursor.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            final boolean _tmpIsRoundComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            _tmpIsRoundComplete = _tmp != 0;
            final Boolean _tmpIsHomeTeam;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsHomeTeam)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeTeam);
            }
            if (_tmp_1 == null) {
              _tmpIsHomeTeam = null;
            } else {
              _tmpIsHomeTeam = _tmp_1 != 0;
            }
            final String _tmpPositionsAllowed;
            if (_cursor.isNull(_cursorIndexOfPositionsAllowed)) {
              _tmpPositionsAllowed = null;
            } else {
              _tmpPositionsAllowed = _cursor.getString(_cursorIndexOfPositionsAllowed);
            }
            final boolean _tmpUpdated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            _result = new TeamResults(_tmpId,_tmpFixtureDetailID,_tmpTeamID,_tmpRubbers,_tmpIsRoundComplete,_tmpIsHomeTeam,_tmpPositionsAllowed,_tmpUpdated);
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

  // Emits the rows whose IsHomeTeam equals the flag. Rows with NULL in IsHomeTeam never match,
  // because comparing NULL with = yields NULL, so they appear for neither true nor false.
  @Override
  public Flow<List<TeamResults>> getTeamResultsByHomeTeamStatus(final boolean isHomeTeam) {
    final String _sql = "SELECT * FROM team_results WHERE IsHomeTeam = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The Java boolean is bound as 1 or 0, the same encoding the adapters use when writing.
    final int _tmp = isHomeTeam ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"team_results"}, new Callable<List<TeamResults>>() {
      @Override
      public List<TeamResults> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfIsHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHomeTeam");
          final int _cursorIndexOfPositionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionsAllowed");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<TeamResults> _result = new ArrayList<TeamResults>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            final boolean _tmpIsRoundComplete;
            // The temporaries here are numbered one higher because _tmp already holds the bound
            // flag.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            _tmpIsRoundComplete = _tmp_1 != 0;
            final Boolean _tmpIsHomeTeam;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsHomeTeam)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsHomeTeam);
            }
            if (_tmp_2 == null) {
              _tmpIsHomeTeam = null;
            } else {
              _tmpIsHomeTeam = _tmp_2 != 0;
            }
            final String _tmpPositionsAllowed;
            if (_cursor.isNull(_cursorIndexOfPositionsAllowed)) {
              _tmpPositionsAllowed = null;
            } else {
              _tmpPositionsAllowed = _cursor.getString(_cursorIndexOfPositionsAllowed);
            }
            final boolean _tmpUpdated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_3 != 0;
            _item = new TeamResults(_tmpId,_tmpFixtureDetailID,_tmpTeamID,_tmpRubbers,_tmpIsRoundComplete,_tmpIsHomeTeam,_tmpPositionsAllowed,_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected, since each table change reruns
      // the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the rows whose IsRoundComplete equals the flag. Every row written through this class
  // stores 1 or 0 in that column, so each such row falls into exactly one of the two results.
  @Override
  public Flow<List<TeamResults>> getTeamResultsByRoundComplete(final boolean isComplete) {
    final String _sql = "SELECT * FROM team_results WHERE IsRoundComplete = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true is bound as 1 and false as 0.
    final int _tmp = isComplete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"team_results"}, new Callable<List<TeamResults>>() {
      @Override
      public List<TeamResults> call() throws Exception {
        // Runs the query once per emission, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfIsHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHomeTeam");
          final int _cursorIndexOfPositionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionsAllowed");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<TeamResults> _result = new ArrayList<TeamResults>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            final boolean _tmpIsRoundComplete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            _tmpIsRoundComplete = _tmp_1 != 0;
            final Boolean _tmpIsHomeTeam;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsHomeTeam)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsHomeTeam);
            }
            if (_tmp_2 == null) {
              _tmpIsHomeTeam = null;
            } else {
              _tmpIsHomeTeam = _tmp_2 != 0;
            }
            final String _tmpPositionsAllowed;
            if (_cursor.isNull(_cursorIndexOfPositionsAllowed)) {
              _tmpPositionsAllowed = null;
            } else {
              _tmpPositionsAllowed = _cursor.getString(_cursorIndexOfPositionsAllowed);
            }
            final boolean _tmpUpdated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_3 != 0;
            _item = new TeamResults(_tmpId,_tmpFixtureDetailID,_tmpTeamID,_tmpRubbers,_tmpIsRoundComplete,_tmpIsHomeTeam,_tmpPositionsAllowed,_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query lives until this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Emits every row whose updated column equals exactly 1. The adapters write only 1 or 0 there,
  // so this picks out the rows saved with updated true.
  @Override
  public Flow<List<TeamResults>> getUpdatedTeamResults() {
    final String _sql = "SELECT * FROM team_results WHERE updated = 1";
    // The query has no parameters, so a holder sized for 0 arguments is enough.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"team_results"}, new Callable<List<TeamResults>>() {
      @Override
      public List<TeamResults> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfIsHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHomeTeam");
          final int _cursorIndexOfPositionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "PositionsAllowed");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<TeamResults> _result = new ArrayList<TeamResults>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamResults _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            final boolean _tmpIsRoundComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            _tmpIsRoundComplete = _tmp != 0;
            final Boolean _tmpIsHomeTeam;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsHomeTeam)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHomeTeam);
            }
            if (_tmp_1 == null) {
              _tmpIsHomeTeam = null;
            } else {
              _tmpIsHomeTeam = _tmp_1 != 0;
            }
            final String _tmpPositionsAllowed;
            if (_cursor.isNull(_cursorIndexOfPositionsAllowed)) {
              _tmpPositionsAllowed = null;
            } else {
              _tmpPositionsAllowed = _cursor.getString(_cursorIndexOfPositionsAllowed);
            }
            final boolean _tmpUpdated;
            final int _tmp_2;
            // Nonzero reads as true. Every row here matched updated = 1, so this always yields
            // true for these results.
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp_2 != 0;
            _item = new TeamResults(_tmpId,_tmpFixtureDetailID,_tmpTeamID,_tmpRubbers,_tmpIsRoundComplete,_tmpIsHomeTeam,_tmpPositionsAllowed,_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the parameterless query once the Flow's callable is gone.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to long, int, boolean, Boolean or String, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
