/*
 * Stores and reads rows of the fixture_home_players table through Room, turning each row into a
 * FixtureHomePlayer of eight fields. The two inserts, the delete-all and the count are suspending
 * calls run through CoroutinesRoom.execute, and each write runs inside its own database
 * transaction. Every other read returns a Flow from CoroutinesRoom.createFlow that re-runs its
 * SELECT when fixture_home_players changes, so writes made through this class reach observers as
 * fresh results. The insertion adapter and the shared delete statement are built once in the
 * constructor and reused by every call on the same instance.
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

import au.com.norrilia.dvtta.data.tables.FixtureHomePlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixtureHomePlayerDao_Impl implements FixtureHomePlayerDao {
  // The database that every statement, transaction and flow in this class runs against.
  private final RoomDatabase __db;

  // Built once and shared by both insert methods, so single and batch inserts use the same column
  // order and bind positions.
  private final EntityInsertionAdapter<FixtureHomePlayer> __insertionAdapterOfFixtureHomePlayer;

  // Reusable DELETE statement; each acquire must be paired with a release, as
  // deleteAllFixtureHomePlayers does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFixtureHomePlayers;

  // Only prepares the two statement helpers; no SQL runs until a method below is called.
  public FixtureHomePlayerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFixtureHomePlayer = new EntityInsertionAdapter<FixtureHomePlayer>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a unique or primary key
        // removes the old row and stores the new one instead of failing, so inserting the same
        // record twice leaves one up-to-date copy.
        return "INSERT OR REPLACE INTO `fixture_home_players` (`uniqueId`,`SectionID`,`FixtureDetailID`,`fixtureDate`,`PlayerID`,`TeamName`,`PlayerName`,`Handicap`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FixtureHomePlayer value) {
        // Bind positions 1 to 8 must follow the column list in createQuery one for one; swapping
        // positions 6 and 7 on one side only would store the player name in TeamName and the team
        // name in PlayerName.
        stmt.bindString(1, value.getUniqueId());
        // The three ids are bound as integers and the other five fields as text, matching the
        // getLong and getString reads in the query methods below.
        stmt.bindLong(2, value.getSectionID());
        stmt.bindLong(3, value.getFixtureDetailID());
        stmt.bindString(4, value.getFixtureDate());
        stmt.bindLong(5, value.getPlayerID());
        stmt.bindString(6, value.getTeamName());
        stmt.bindString(7, value.getPlayerName());
        stmt.bindString(8, value.getHandicap());
      }
    };
    this.__preparedStmtOfDeleteAllFixtureHomePlayers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM fixture_home_players";
        return _query;
      }
    };
  }

  @Override
  public Object insertFixtureHomePlayer(final FixtureHomePlayer fixtureHomePlayer,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable as a write in a transaction, and the call suspends
    // until it ends; the result is Unit, so the caller learns only of success or a thrown
    // exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFixtureHomePlayer.insert(fixtureHomePlayer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertFixtureHomePlayers(final List<FixtureHomePlayer> fixtureHomePlayers,
      final Continuation<? super Unit> $completion) {
    // Same route as the single insert, but the whole list shares one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows are written in list order; if any row fails, the exception skips the success
          // mark, so rows already written by this call are rolled back as well. An empty list
          // commits a transaction that changes nothing.
          __insertionAdapterOfFixtureHomePlayer.insert(fixtureHomePlayers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllFixtureHomePlayers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it returns to the shared pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFixtureHomePlayers.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows this returns is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Without the success mark, ending the transaction rolls the delete back and every row
            // is kept.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllFixtureHomePlayers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFixtureHomePlayerCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) yields exactly one row even on an empty table, where its value is 0.
    final String _sql = "SELECT COUNT(*) FROM fixture_home_players";
    // Zero bind arguments; the query object comes from a pool and is handed back in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False here: a single read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // With COUNT(*) a first row is present; the else branch still gives 0 so the result is
          // never null.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the only column the query selects.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after its single use, unlike the flow queries below, which keep their
          // statement for repeated runs.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<FixtureHomePlayer>> getAllFixtureHomePlayers() {
    // fixtureDate is bound and read as a string, so the order compares characters rather than
    // calendar values; rows sharing a date are then ordered by FixtureDetailID, smallest first.
    final String _sql = "SELECT * FROM fixture_home_players ORDER BY fixtureDate ASC, FixtureDetailID ASC";
    // This statement lives as long as the flow and is reused on each re-query, so it is released
    // only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the named table; any insert or delete on fixture_home_players re-runs call and
    // emits a new list to each collector.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_home_players"}, new Callable<List<FixtureHomePlayer>>() {
      @Override
      public List<FixtureHomePlayer> call() throws Exception {
        // No cancellation signal is passed here, unlike the count query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop; a column missing
          // from the result throws at once.
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "Handicap");
          // The list is sized from the row count; an empty table yields an empty list, not null.
          final List<FixtureHomePlayer> _result = new ArrayList<FixtureHomePlayer>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final FixtureHomePlayer _item;
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            // Arguments follow the entity's constructor order; a change to that constructor needs
            // this call, and its copies in the methods below, to match.
            _item = new FixtureHomePlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when this callable is garbage collected, because the
      // flow may run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<FixtureHomePlayer> getFixtureHomePlayerById(final String id) {
    // Matches on uniqueId; only the first matching row is read.
    final String _sql = "SELECT * FROM fixture_home_players WHERE uniqueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the flow is built; every re-query reuses that same value.
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_home_players"}, new Callable<FixtureHomePlayer>() {
      @Override
      public FixtureHomePlayer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "Handicap");
          final FixtureHomePlayer _result;
          // When no row has this id the flow emits null, so collectors must handle a missing
          // player; if it is inserted later, the next emission carries the row.
          if (_cursor.moveToFirst()) {
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            _result = new FixtureHomePlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As above, the statement outlives each query run and is released only at collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Long>> getDistinctSectionIdsByPlayer(final long playerId) {
    // DISTINCT collapses repeats, so a player listed in many fixtures of one section yields that
    // SectionID once; with no ORDER BY the id order is not fixed.
    final String _sql = "SELECT DISTINCT SectionID FROM fixture_home_players WHERE PlayerID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The player id is fixed for the life of this flow.
    _statement.bindLong(_argIndex, playerId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_home_players"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An unknown player id yields an empty list rather than null.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            final long _tmp;
            // Only one column is selected, so index 0 is read directly without a name lookup.
            _tmp = _cursor.getLong(0);
            _item = _tmp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as the other flows: the statement is freed only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FixtureHomePlayer>> getFixtureHomePlayersByFixtureDetail(
      final long fixtureDetailId) {
    // Rows of one fixture detail come back sorted by PlayerName as text.
    final String _sql = "SELECT * FROM fixture_home_players WHERE FixtureDetailID = ? ORDER BY PlayerName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once; a different fixture detail needs a new call and so a new flow.
    _statement.bindLong(_argIndex, fixtureDetailId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_home_players"}, new Callable<List<FixtureHomePlayer>>() {
      @Override
      public List<FixtureHomePlayer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "Handicap");
          // A fixture detail with no players gives an empty list.
          final List<FixtureHomePlayer> _result = new ArrayList<FixtureHomePlayer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FixtureHomePlayer _item;
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            _item = new FixtureHomePlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the statement that every re-run of this flow shares.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FixtureHomePlayer>> getFixtureHomePlayersBySection(final long sectionId) {
    // Filters by SectionID, then orders the same way as getAllFixtureHomePlayers: by date text,
    // then FixtureDetailID.
    final String _sql = "SELECT * FROM fixture_home_players WHERE SectionID = ? ORDER BY fixtureDate ASC, FixtureDetailID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The section id is bound once at flow creation.
    _statement.bindLong(_argIndex, sectionId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_home_players"}, new Callable<List<FixtureHomePlayer>>() {
      @Override
      public List<FixtureHomePlayer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "Handicap");
          // Sections with no rows emit an empty list on each change to the table.
          final List<FixtureHomePlayer> _result = new ArrayList<FixtureHomePlayer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FixtureHomePlayer _item;
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            _item = new FixtureHomePlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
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
  public Flow<List<FixtureHomePlayer>> getFixtureHomePlayersByDate(final String fixtureDate) {
    // Matching is exact string equality, so a date passed in another format from the stored one
    // matches no rows and the flow emits an empty list.
    final String _sql = "SELECT * FROM fixture_home_players WHERE fixtureDate = ? ORDER BY FixtureDetailID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as text, the same way the insert adapter stores fixtureDate.
    _statement.bindString(_argIndex, fixtureDate);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_home_players"}, new Callable<List<FixtureHomePlayer>>() {
      @Override
      public List<FixtureHomePlayer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "Handicap");
          // Within one date, rows come back by FixtureDetailID, smallest first.
          final List<FixtureHomePlayer> _result = new ArrayList<FixtureHomePlayer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FixtureHomePlayer _item;
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            _item = new FixtureHomePlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FixtureHomePlayer>> getFixtureHomePlayersByPlayer(final long playerId) {
    // Ordered by date only; rows sharing a date have no fixed order among themselves.
    final String _sql = "SELECT * FROM fixture_home_players WHERE PlayerID = ? ORDER BY fixtureDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long, matching how PlayerID is written by the insert adapter.
    _statement.bindLong(_argIndex, playerId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_home_players"}, new Callable<List<FixtureHomePlayer>>() {
      @Override
      public List<FixtureHomePlayer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "Handicap");
          // A player with no rows gives an empty list.
          final List<FixtureHomePlayer> _result = new ArrayList<FixtureHomePlayer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FixtureHomePlayer _item;
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            _item = new FixtureHomePlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as the other flow queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FixtureHomePlayer>> getFixtureHomePlayersByTeam(final String teamName) {
    // TeamName must match exactly; results are ordered by date text, then by player name within
    // each date.
    final String _sql = "SELECT * FROM fixture_home_players WHERE TeamName = ? ORDER BY fixtureDate ASC, PlayerName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as text, like TeamName in the insert adapter.
    _statement.bindString(_argIndex, teamName);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_home_players"}, new Callable<List<FixtureHomePlayer>>() {
      @Override
      public List<FixtureHomePlayer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "Handicap");
          // An unknown team name yields an empty list.
          final List<FixtureHomePlayer> _result = new ArrayList<FixtureHomePlayer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FixtureHomePlayer _item;
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final long _tmpFixtureDetailID;
            _tmpFixtureDetailID = _cursor.getLong(_cursorIndexOfFixtureDetailID);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            final String _tmpHandicap;
            _tmpHandicap = _cursor.getString(_cursorIndexOfHandicap);
            _item = new FixtureHomePlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when this callable is collected, not after each emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the type converters this DAO relies on; it is empty because every column maps straight
  // to a String or long field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
