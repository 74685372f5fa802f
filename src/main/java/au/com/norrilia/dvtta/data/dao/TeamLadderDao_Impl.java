/*
 * Stores and reads team ladder rows in the team_ladder table for Kotlin coroutine callers. Writes
 * (single insert, list insert, delete-all) run through CoroutinesRoom.execute inside an explicit
 * transaction. The two list queries instead return Flows that rerun their SELECT whenever
 * team_ladder changes. The insertion adapter and the shared delete statement are built once in the
 * constructor on the same database handle and reused on every call. Every read maps the nine
 * columns back into a TeamLadder in the same order the insert binds them.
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

import au.com.norrilia.dvtta.data.tables.TeamLadder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of TeamLadderDao over the team_ladder table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamLadderDao_Impl implements TeamLadderDao {
  // Database handle shared by every adapter, statement and query here; every transaction begins
  // and ends on it.
  private final RoomDatabase __db;

  // One compiled INSERT reused by both the single and the list insert; bind fills its nine
  // placeholders for each entity.
  private final EntityInsertionAdapter<TeamLadder> __insertionAdapterOfTeamLadder;

  // Reusable DELETE statement; each acquire must be paired with a release so the statement can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTeamLadders;

  // Both objects only hold the database and their SQL here; the statements are compiled when first
  // acquired, so the constructor touches no rows.
  public TeamLadderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamLadder = new EntityInsertionAdapter<TeamLadder>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with a stored one on a unique or primary key is
        // deleted and the new one written, so inserting the same ladder entry twice overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `team_ladder` (`id`,`TeamID`,`TeamName`,`SectionID`,`Wins`,`Losses`,`Games`,`Points`,`Rubbers`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamLadder value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery; changing the
        // order on one side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTeamID());
        stmt.bindString(3, value.getTeamName());
        stmt.bindLong(4, value.getSectionID());
        stmt.bindLong(5, value.getWins());
        stmt.bindLong(6, value.getLosses());
        stmt.bindLong(7, value.getGames());
        stmt.bindLong(8, value.getPoints());
        stmt.bindLong(9, value.getRubbers());
      }
    };
    // Deletes every row whatever its section; it has no placeholders, so nothing is bound before
    // it runs.
    this.__preparedStmtOfDeleteAllTeamLadders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_ladder";
        return _query;
      }
    };
  }

  @Override
  public Object insertTeamLadder(final TeamLadder teamLadder,
      final Continuation<? super Unit> $completion) {
    // The true argument marks the work as a transaction, so CoroutinesRoom runs it on the
    // database's transaction executor and resumes the caller with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns; if insert throws it is
        // skipped, and endTransaction in finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTeamLadder.insert(teamLadder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTeamLadders(final List<TeamLadder> teamLadders,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction: if any row throws, none of the list is kept.
          // An empty list commits an empty transaction.
          __insertionAdapterOfTeamLadder.insert(teamLadders);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TeamLadder>> getTeamLadderBySectionId(final long section_id) {
    final String _sql = "SELECT * FROM team_ladder WHERE SectionID = ?";
    // The pooled query is sized for one argument and bound once here; every rerun of the flow
    // reuses it with the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For section_id 3 only rows whose SectionID is 3 are returned; a section with no rows gives
    // an empty list, not null.
    _statement.bindLong(_argIndex, section_id);
    // The table array says what to watch: any write to team_ladder, including the inserts and the
    // delete here, makes the flow requery and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team_ladder"}, new Callable<List<TeamLadder>>() {
      @Override
      public List<TeamLadder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the column order of SELECT * does
          // not matter; a missing column throws instead of reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "Wins");
          final int _cursorIndexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "Losses");
          final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "Games");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          // getCount only presizes the list; rows are then read one by one until moveToNext
          // returns false.
          final List<TeamLadder> _result = new ArrayList<TeamLadder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TeamLadder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWins;
            _tmpWins = _cursor.getInt(_cursorIndexOfWins);
            final int _tmpLosses;
            _tmpLosses = _cursor.getInt(_cursorIndexOfLosses);
            final int _tmpGames;
            _tmpGames = _cursor.getInt(_cursorIndexOfGames);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            // Argument order must match the TeamLadder constructor: id, team id, name, section id,
            // then the five integer counts.
            _item = new TeamLadder(_tmpId,_tmpTeamID,_tmpTeamName,_tmpSectionID,_tmpWins,_tmpLosses,_tmpGames,_tmpPoints,_tmpRubbers);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws, but the statement is
          // kept for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the callable is garbage collected, because
        // the flow may rerun it for as long as it is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TeamLadder>> getAllTeamLadder() {
    // Same mapping as the section query, but unfiltered and with no ORDER BY, so row order is
    // whatever SQLite returns.
    final String _sql = "SELECT * FROM team_ladder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team_ladder"}, new Callable<List<TeamLadder>>() {
      @Override
      public List<TeamLadder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "Wins");
          final int _cursorIndexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "Losses");
          final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "Games");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
          final int _cursorIndexOfRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "Rubbers");
          final List<TeamLadder> _result = new ArrayList<TeamLadder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TeamLadder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTeamID;
            _tmpTeamID = _cursor.getLong(_cursorIndexOfTeamID);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWins;
            _tmpWins = _cursor.getInt(_cursorIndexOfWins);
            final int _tmpLosses;
            _tmpLosses = _cursor.getInt(_cursorIndexOfLosses);
            final int _tmpGames;
            _tmpGames = _cursor.getInt(_cursorIndexOfGames);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final int _tmpRubbers;
            _tmpRubbers = _cursor.getInt(_cursorIndexOfRubbers);
            _item = new TeamLadder(_tmpId,_tmpTeamID,_tmpTeamName,_tmpSectionID,_tmpWins,_tmpLosses,_tmpGames,_tmpPoints,_tmpRubbers);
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
  public Object deleteAllTeamLadders(final Continuation<? super Unit> $completion) {
    // A transactional write like the inserts; once it commits, the watching flows requery and emit
    // empty lists.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the statement goes
        // back for reuse even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTeamLadders.acquire();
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
          __preparedStmtOfDeleteAllTeamLadders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getTeamLadderCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM team_ladder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine fires this signal and aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so an empty table still gives 0 through getInt; the
          // else branch is a fallback that also gives 0.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so unlike the flow queries its statement is released as soon as
          // the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Declares no required converter classes for this DAO; returns an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
