/*
 * Stores and reads rows of the fixture_away_players table through Room, mapping each row to a
 * FixtureAwayPlayer built from eight columns. The three writes (single insert, batch insert,
 * delete-all) are suspend calls that run inside an explicit transaction on Room's coroutine
 * executor. The row count is a one-shot suspend read that can be cancelled. Every other read
 * returns a Flow that Room re-runs whenever fixture_away_players is invalidated, so writes made
 * through this class make open Flows emit fresh results. All methods share the one RoomDatabase in
 * __db, and the insert adapter and delete statement are built once in the constructor and reused
 * by every call.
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

import au.com.norrilia.dvtta.data.tables.FixtureAwayPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixtureAwayPlayerDao_Impl implements FixtureAwayPlayerDao {
  // Every query, statement and transaction in this class runs against this database; the adapter
  // and shared statement below are bound to the same instance in the constructor, so they must not
  // be mixed with another database.
  private final RoomDatabase __db;

  // Supplies the INSERT OR REPLACE text and binds one entity per row; it opens no transaction
  // here, so the insert methods below wrap each use in one.
  private final EntityInsertionAdapter<FixtureAwayPlayer> __insertionAdapterOfFixtureAwayPlayer;

  // One reusable DELETE statement: every acquire() must be matched by a release() so that later
  // calls can take the same prepared statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFixtureAwayPlayers;

  // Stores the database and describes the two statements through createQuery; no rows are read or
  // written while this object is built.
  public FixtureAwayPlayerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter keeps the statement text and bind logic together, so adding a column means
    // changing both createQuery and bind in step.
    this.__insertionAdapterOfFixtureAwayPlayer = new EntityInsertionAdapter<FixtureAwayPlayer>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes placeholder positions 1 to 8 for bind(); on a primary-key or
        // unique conflict SQLite deletes the old row and inserts this one, so re-inserting a row
        // with an existing key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `fixture_away_players` (`uniqueId`,`SectionID`,`FixtureDetailID`,`fixtureDate`,`PlayerID`,`TeamName`,`PlayerName`,`Handicap`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final FixtureAwayPlayer value) {
        // Indices follow the column list in createQuery: 1 uniqueId, 2 SectionID, 3
        // FixtureDetailID, 4 fixtureDate, 5 PlayerID, 6 TeamName, 7 PlayerName, 8 Handicap; moving
        // a column in one place but not the other writes values into the wrong columns.
        stmt.bindString(1, value.getUniqueId());
        stmt.bindLong(2, value.getSectionID());
        stmt.bindLong(3, value.getFixtureDetailID());
        stmt.bindString(4, value.getFixtureDate());
        stmt.bindLong(5, value.getPlayerID());
        stmt.bindString(6, value.getTeamName());
        stmt.bindString(7, value.getPlayerName());
        stmt.bindString(8, value.getHandicap());
      }
    };
    // Shared so that repeated delete-all calls reuse one prepared statement instead of preparing
    // the SQL each time.
    this.__preparedStmtOfDeleteAllFixtureAwayPlayers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so it empties the whole table rather than any one section or fixture.
        final String _query = "DELETE FROM fixture_away_players";
        return _query;
      }
    };
  }

  // Suspends until one row is written; passing true asks Room to run the block on its transaction
  // executor, off the caller's thread.
  @Override
  public Object insertFixtureAwayPlayer(final FixtureAwayPlayer fixtureAwayPlayer,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, endTransaction in the finally
        // rolls the write back and the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFixtureAwayPlayer.insert(fixtureAwayPlayer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so it is all-or-nothing: if the third of five rows
  // fails, the two already written are rolled back too. An empty list commits a transaction that
  // changes nothing. Rows in the list that share a key replace each other in list order, so the
  // last one wins.
  @Override
  public Object insertFixtureAwayPlayers(final List<FixtureAwayPlayer> fixtureAwayPlayers,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes each element in turn on the same prepared statement,
          // inside the transaction opened above.
          __insertionAdapterOfFixtureAwayPlayer.insert(fixtureAwayPlayers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row; once it commits, open Flows from this class re-emit empty lists, and the
  // by-id Flow emits null.
  @Override
  public Object deleteAllFixtureAwayPlayers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released in the outer finally, so the shared
        // statement is returned even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFixtureAwayPlayers.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is returned by this call but discarded; the caller only
            // receives Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllFixtureAwayPlayers.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot read that is not observed: false means no transaction, and the cancellation signal
  // lets cancelling the calling coroutine abort a query still running.
  @Override
  public Object getFixtureAwayPlayerCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM fixture_away_players";
    // Zero bind arguments. This pooled query is released in the finally below after its single
    // run, unlike the Flow methods, which keep theirs alive for re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) yields one row even for an empty table, so this normally reads 0 from that
          // row; the else branch gives 0 if the cursor has no row at all.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both happen whether the read
          // succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the whole table, then again after each change to fixture_away_players. Rows sort by
  // fixtureDate as stored, which is date order only if the stored text sorts that way; ties on the
  // same date sort by FixtureDetailID, e.g. (d, 7) before (d, 12). Rows equal on both keys come
  // back in no fixed order.
  @Override
  public Flow<List<FixtureAwayPlayer>> getAllFixtureAwayPlayers() {
    final String _sql = "SELECT * FROM fixture_away_players ORDER BY fixtureDate ASC, FixtureDetailID ASC";
    // Acquired once for the life of this Flow and reused on every re-run, which is why it is
    // released in finalize below rather than after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which invalidations trigger a re-query; changes to other tables
    // do not make this Flow emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_away_players"}, new Callable<List<FixtureAwayPlayer>>() {
      @Override
      public List<FixtureAwayPlayer> call() throws Exception {
        // Null signal: unlike the count query, a running Flow query is not aborted through a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on each run, so the column order of SELECT * does not
          // matter; a missing column throws instead of silently reading the wrong one.
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfFixtureDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureDetailID");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "Handicap");
          // Presized from getCount(); an empty table yields an empty list, never null.
          final List<FixtureAwayPlayer> _result = new ArrayList<FixtureAwayPlayer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureAwayPlayer _item;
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
            // Argument order must match FixtureAwayPlayer's constructor: uniqueId, SectionID,
            // FixtureDetailID, fixtureDate, PlayerID, TeamName, PlayerName, Handicap; swapping two
            // long or two String arguments would still compile but mix up fields.
            _item = new FixtureAwayPlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is garbage-collected, after the Flow no
      // longer references it, so the exact release time depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits at most one entity: the first matching row, or null when none matches, and is re-queried
  // on every change to the table, not only on changes to that row.
  @Override
  public Flow<FixtureAwayPlayer> getFixtureAwayPlayerById(final String id) {
    final String _sql = "SELECT * FROM fixture_away_players WHERE uniqueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a parameter rather than placed into the SQL text, so any string is
    // matched literally against uniqueId.
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_away_players"}, new Callable<FixtureAwayPlayer>() {
      @Override
      public FixtureAwayPlayer call() throws Exception {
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
          final FixtureAwayPlayer _result;
          // Only the first row is read; if several rows shared this uniqueId, the rest would be
          // ignored.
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
            _result = new FixtureAwayPlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
          } else {
            // No match gives null, so collectors must handle a null emission, for example after
            // deleteAllFixtureAwayPlayers runs.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in the list Flows; each Flow owns its own bound query, so
      // releasing one never affects another.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Each SectionID appears once even if the player has many rows in it: rows with sections 3, 3
  // and 5 give the two values 3 and 5. With no ORDER BY, SQLite fixes no order for them.
  @Override
  public Flow<List<Long>> getDistinctSectionIdsByPlayer(final long playerId) {
    final String _sql = "SELECT DISTINCT SectionID FROM fixture_away_players WHERE PlayerID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is built, so every re-run keeps filtering on this same player id.
    _statement.bindLong(_argIndex, playerId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_away_players"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is the only selected column; the long read here is autoboxed to Long before
            // it is added.
            _item = _cursor.getLong(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here rather than in call(), because call() runs again on each invalidation with
      // the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the rows of one FixtureDetailID sorted by PlayerName under the column's collation, which
  // is BINARY unless the schema sets another; under BINARY "Zed" sorts before "adam".
  @Override
  public Flow<List<FixtureAwayPlayer>> getFixtureAwayPlayersByFixtureDetail(
      final long fixtureDetailId) {
    final String _sql = "SELECT * FROM fixture_away_players WHERE FixtureDetailID = ? ORDER BY PlayerName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fixtureDetailId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_away_players"}, new Callable<List<FixtureAwayPlayer>>() {
      @Override
      public List<FixtureAwayPlayer> call() throws Exception {
        // Re-run on every table change, even when the change touches other fixtures, so the same
        // list may be emitted again.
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
          // A FixtureDetailID with no rows gives an empty list, which still counts as an emission
          // to collectors.
          final List<FixtureAwayPlayer> _result = new ArrayList<FixtureAwayPlayer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureAwayPlayer _item;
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
            _item = new FixtureAwayPlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled query back only once this callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same ordering as getAllFixtureAwayPlayers, limited to one SectionID; an unknown section yields
  // an empty list, not an error.
  @Override
  public Flow<List<FixtureAwayPlayer>> getFixtureAwayPlayersBySection(final long sectionId) {
    final String _sql = "SELECT * FROM fixture_away_players WHERE SectionID = ? ORDER BY fixtureDate ASC, FixtureDetailID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_away_players"}, new Callable<List<FixtureAwayPlayer>>() {
      @Override
      public List<FixtureAwayPlayer> call() throws Exception {
        // Each emission is a fresh list built from a new cursor; earlier lists are not updated in
        // place.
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
          final List<FixtureAwayPlayer> _result = new ArrayList<FixtureAwayPlayer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureAwayPlayer _item;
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
            _item = new FixtureAwayPlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is tied to garbage collection of this callable, not to the end of collection of
      // the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FixtureAwayPlayer>> getFixtureAwayPlayersByDate(final String fixtureDate) {
    // Matches fixtureDate by exact equality with the stored value, so the argument must use the
    // same text format as the stored dates; rows of that date follow FixtureDetailID.
    final String _sql = "SELECT * FROM fixture_away_players WHERE fixtureDate = ? ORDER BY FixtureDetailID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a string, matching how bind() in the insert adapter stores fixtureDate.
    _statement.bindString(_argIndex, fixtureDate);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_away_players"}, new Callable<List<FixtureAwayPlayer>>() {
      @Override
      public List<FixtureAwayPlayer> call() throws Exception {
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
          final List<FixtureAwayPlayer> _result = new ArrayList<FixtureAwayPlayer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureAwayPlayer _item;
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
            _item = new FixtureAwayPlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the bound date query once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FixtureAwayPlayer>> getFixtureAwayPlayersByPlayer(final long playerId) {
    // Sorts by fixtureDate only, so one player's rows on the same date come back in no fixed order
    // between emissions.
    final String _sql = "SELECT * FROM fixture_away_players WHERE PlayerID = ? ORDER BY fixtureDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same player id filter also drives getDistinctSectionIdsByPlayer, so both Flows see the
    // same rows for a given id.
    _statement.bindLong(_argIndex, playerId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_away_players"}, new Callable<List<FixtureAwayPlayer>>() {
      @Override
      public List<FixtureAwayPlayer> call() throws Exception {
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
          final List<FixtureAwayPlayer> _result = new ArrayList<FixtureAwayPlayer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureAwayPlayer _item;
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
            _item = new FixtureAwayPlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred release, as with the other observed queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FixtureAwayPlayer>> getFixtureAwayPlayersByTeam(final String teamName) {
    // TeamName is compared exactly under the column's collation; ties on fixtureDate sort by
    // PlayerName, so each date's players stay in name order.
    final String _sql = "SELECT * FROM fixture_away_players WHERE TeamName = ? ORDER BY fixtureDate ASC, PlayerName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a parameter, so a team name containing quotes or SQL keywords is still matched
    // literally.
    _statement.bindString(_argIndex, teamName);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_away_players"}, new Callable<List<FixtureAwayPlayer>>() {
      @Override
      public List<FixtureAwayPlayer> call() throws Exception {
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
          final List<FixtureAwayPlayer> _result = new ArrayList<FixtureAwayPlayer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureAwayPlayer _item;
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
            // Rows reach this list in the ORDER BY order, and the loop keeps that order.
            _item = new FixtureAwayPlayer(_tmpUniqueId,_tmpSectionID,_tmpFixtureDetailID,_tmpFixtureDate,_tmpPlayerID,_tmpTeamName,_tmpPlayerName,_tmpHandicap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this team query's pooled statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps to a String or long that SQLite binds and reads directly, so
  // this class needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
