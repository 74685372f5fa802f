/*
 * Stores and reads PlayerLadder rows in the player_ladder table. Writes use one INSERT OR REPLACE
 * adapter and one shared DELETE statement, each run as a suspend call inside its own transaction.
 * Reads are Flows that run their query again after any write to player_ladder, plus a one-shot
 * count. TeamName is the only nullable column. isUnpaid is stored as the integer 1 or 0 and turned
 * back into a boolean when rows are read.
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

import au.com.norrilia.dvtta.data.tables.PlayerLadder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of PlayerLadderDao over the player_ladder table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerLadderDao_Impl implements PlayerLadderDao {
  // The database used by every statement and Flow below; it is set once in the constructor.
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE for all ten columns. It is shared by insertPlayerLadder and
  // insertPlayerLadders.
  private final EntityInsertionAdapter<PlayerLadder> __insertionAdapterOfPlayerLadder;

  // Cached DELETE statement. Each acquire must be followed by a release, which
  // deleteAllPlayerLadders does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlayerLadders;

  public PlayerLadderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerLadder = new EntityInsertionAdapter<PlayerLadder>(__db) {
      @Override
      protected String createQuery() {
        // Ten placeholders in column-list order. The id is bound exactly as given. A clash with a
        // stored row makes REPLACE delete that row and insert this one.
        return "INSERT OR REPLACE INTO `player_ladder` (`id`,`PlayerID`,`FullName`,`TeamName`,`SectionID`,`Wins`,`Losses`,`Games`,`Perc`,`isUnpaid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlayerLadder value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPlayerID());
        // FullName is bound with bindString and no null branch, so it must be non-null. TeamName,
        // just below, is the column that may be null.
        stmt.bindString(3, value.getFullName());
        // A null TeamName is bound explicitly with bindNull. The read side mirrors this with an
        // isNull check, so null round-trips as null rather than as text.
        if (value.getTeamName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeamName());
        }
        stmt.bindLong(5, value.getSectionID());
        stmt.bindLong(6, value.getWins());
        stmt.bindLong(7, value.getLosses());
        stmt.bindLong(8, value.getGames());
        // Perc is a float widened to double here. Reading it back with getFloat returns the same
        // float: 0.75f is stored as 0.75 and read back as 0.75f.
        stmt.bindDouble(9, value.getPerc());
        // The boolean becomes 1 or 0. Readers treat any nonzero value as true.
        final int _tmp = value.isUnpaid() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllPlayerLadders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM player_ladder";
        return _query;
      }
    };
  }

  @Override
  public Object insertPlayerLadder(final PlayerLadder playerLadder,
      final Continuation<? super Unit> $completion) {
    // true runs this write inside Room's transaction handling. The caller suspends until the row
    // is committed or the exception is thrown.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back and
        // the table stays as it was.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayerLadder.insert(playerLadder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPlayerLadders(final List<PlayerLadder> playerLadders,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entries are written in one transaction: one failing row rolls back the rest of the
          // list. An empty list commits nothing.
          __insertionAdapterOfPlayerLadder.insert(playerLadders);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PlayerLadder>> getPlayerLadderBySectionId(final long section_id) {
    // Only the section's rows are returned. The Flow re-runs after any write to player_ladder,
    // even one to another section, so collectors may receive an identical list again.
    final String _sql = "SELECT * FROM player_ladder WHERE SectionID = ?";
    // One argument slot, bound once. The query object lives as long as the Flow and is released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, section_id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_ladder"}, new Callable<List<PlayerLadder>>() {
      @Override
      public List<PlayerLadder> call() throws Exception {
        // No cancellation signal is passed, so a started query runs to completion even after the
        // collector stops.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per query. A missing column throws on the first
          // emission instead of shifting values into the wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "Wins");
          final int _cursorIndexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "Losses");
          final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "Games");
          final int _cursorIndexOfPerc = CursorUtil.getColumnIndexOrThrow(_cursor, "Perc");
          final int _cursorIndexOfIsUnpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnpaid");
          // Presized to the row count. A section with no rows yields an empty list.
          final List<PlayerLadder> _result = new ArrayList<PlayerLadder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerLadder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpTeamName;
            // The isNull check keeps a NULL TeamName as null. Android leaves the result of
            // getString on a NULL column to the cursor implementation.
            if (_cursor.isNull(_cursorIndexOfTeamName)) {
              _tmpTeamName = null;
            } else {
              _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            }
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWins;
            _tmpWins = _cursor.getInt(_cursorIndexOfWins);
            final int _tmpLosses;
            _tmpLosses = _cursor.getInt(_cursorIndexOfLosses);
            final int _tmpGames;
            _tmpGames = _cursor.getInt(_cursorIndexOfGames);
            final float _tmpPerc;
            // Read as float to match the entity's field. The value was stored as the widened
            // double, so it comes back unchanged.
            _tmpPerc = _cursor.getFloat(_cursorIndexOfPerc);
            final boolean _tmpIsUnpaid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnpaid);
            // Nonzero means true: 1 gives true and 0 gives false.
            _tmpIsUnpaid = _tmp != 0;
            // The arguments must keep the order of PlayerLadder's constructor parameters, ending
            // with Perc and the isUnpaid flag.
            _item = new PlayerLadder(_tmpId,_tmpPlayerID,_tmpFullName,_tmpTeamName,_tmpSectionID,_tmpWins,_tmpLosses,_tmpGames,_tmpPerc,_tmpIsUnpaid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is finalized, after the Flow holding
        // it is no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PlayerLadder>> getAllPlayerLadder() {
    // There is no ORDER BY, so SQLite returns rows in an unspecified order. Collectors that need a
    // ranking must sort the list themselves.
    final String _sql = "SELECT * FROM player_ladder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The whole table is read again after each write to player_ladder, including each batch from
    // insertPlayerLadders.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_ladder"}, new Callable<List<PlayerLadder>>() {
      @Override
      public List<PlayerLadder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "TeamName");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "Wins");
          final int _cursorIndexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "Losses");
          final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "Games");
          final int _cursorIndexOfPerc = CursorUtil.getColumnIndexOrThrow(_cursor, "Perc");
          final int _cursorIndexOfIsUnpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnpaid");
          final List<PlayerLadder> _result = new ArrayList<PlayerLadder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerLadder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpTeamName;
            if (_cursor.isNull(_cursorIndexOfTeamName)) {
              _tmpTeamName = null;
            } else {
              _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            }
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWins;
            _tmpWins = _cursor.getInt(_cursorIndexOfWins);
            final int _tmpLosses;
            _tmpLosses = _cursor.getInt(_cursorIndexOfLosses);
            final int _tmpGames;
            _tmpGames = _cursor.getInt(_cursorIndexOfGames);
            final float _tmpPerc;
            _tmpPerc = _cursor.getFloat(_cursorIndexOfPerc);
            final boolean _tmpIsUnpaid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnpaid);
            _tmpIsUnpaid = _tmp != 0;
            _item = new PlayerLadder(_tmpId,_tmpPlayerID,_tmpFullName,_tmpTeamName,_tmpSectionID,_tmpWins,_tmpLosses,_tmpGames,_tmpPerc,_tmpIsUnpaid);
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
  public Object deleteAllPlayerLadders(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the cache even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlayerLadders.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is ignored. An empty table is cleared without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPlayerLadders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPlayerLadderCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM player_ladder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled caller abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) always returns one row. An empty table reads 0 from it, and the else branch
          // covers only an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query, so the pooled statement is released straight after use.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: every column is bound and read with built-in SQLite types, and isUnpaid
  // is converted to and from 1 or 0 inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
