/*
 * Gives suspending and Flow-based access to the fixture_details table of an Android Room database
 * on behalf of the FixtureDetailDao interface. Writes use one shared insert-or-replace adapter and
 * one shared delete statement, each run inside a transaction through CoroutinesRoom.execute, which
 * suspends the calling coroutine until the work is done. Reads are either a one-shot row count
 * that can be cancelled, or Flow queries that bind their arguments once and re-run the same
 * statement whenever Room reports that fixture_details changed. Every row-returning query turns
 * cursor rows into FixtureDetail objects with the same eleven-column read, in which Location is
 * the only column checked for NULL. Statements held by flows are released only when their callable
 * is finalized, so each bound query lives as long as its flow.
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

import au.com.norrilia.dvtta.data.tables.FixtureDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one database handle and two reusable write statements, all set up in the constructor and
 * shared by every method; the read statements are instead acquired fresh inside each query method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FixtureDetailDao_Impl implements FixtureDetailDao {
  // The database that every statement runs against; it also supplies the transaction calls used by
  // the writes and the change notifications that re-trigger the flows.
  private final RoomDatabase __db;

  // Built once and reused by both insert methods, so the INSERT text is compiled a single time;
  // with OR REPLACE, a new row that clashes with an existing row on a uniqueness constraint
  // removes the old row instead of failing.
  private final EntityInsertionAdapter<FixtureDetail> __insertionAdapterOfFixtureDetail;

  // Shared DELETE statement; callers must acquire it and release it after each use so the same
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFixtureDetails;

  // Must be called with the database that owns fixture_details; nothing touches the database here,
  // because both statements compile their SQL lazily when first used.
  public FixtureDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFixtureDetail = new EntityInsertionAdapter<FixtureDetail>(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes the placeholder positions, 1 to 11, that bind below writes to;
        // adding or reordering a column means changing both places and the cursor reads in the
        // queries in step.
        return "INSERT OR REPLACE INTO `fixture_details` (`id`,`SectionId`,`fixtureDate`,`FixtureHeadID`,`Location`,`IsBye`,`IsComplete`,`HomeTeamID`,`AwayTeamID`,`HomeTeamName`,`AwayTeamName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FixtureDetail entity) {
        // Placeholder indices start at 1, not 0; the long and int getters bind directly, since
        // primitives cannot be null.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSectionId());
        // fixtureDate and both team names are bound with no null check, unlike Location, so each
        // insert relies on these fields holding a string.
        statement.bindString(3, entity.getFixtureDate());
        statement.bindLong(4, entity.getFixtureHeadID());
        // Location is the one field written as SQL NULL when absent; the queries read it back with
        // an isNull check, so a null survives the round trip as null rather than as a string.
        if (entity.getLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLocation());
        }
        // The two flags are stored as integers; the incomplete, complete and bye queries later
        // compare them against the literal values 0 and 1.
        statement.bindLong(6, entity.getIsBye());
        statement.bindLong(7, entity.getIsComplete());
        statement.bindLong(8, entity.getHomeTeamID());
        statement.bindLong(9, entity.getAwayTeamID());
        statement.bindString(10, entity.getHomeTeamName());
        statement.bindString(11, entity.getAwayTeamName());
      }
    };
    // Shared by every call to deleteAllFixtureDetails; acquire and release guard it so two
    // overlapping calls do not bind and run the same statement object at once.
    this.__preparedStmtOfDeleteAllFixtureDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so each run removes every row of the table; the Flow queries then
        // re-run and emit empty results.
        final String _query = "DELETE FROM fixture_details";
        return _query;
      }
    };
  }

  // Returns either Unit or the coroutine-suspended marker, as a suspend function does when called
  // from Java; passing true lets Room run the callable on its transaction executor.
  @Override
  public Object insertFixtureDetail(final FixtureDetail fixtureDetail,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back, so a failed insert leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFixtureDetail.insert(fixtureDetail);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the whole list inside one transaction, so if any element fails to insert, none of the
  // list's rows are kept; an empty list opens and commits a transaction that writes nothing.
  @Override
  public Object insertFixtureDetails(final List<FixtureDetail> fixtureDetails,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the same compiled INSERT once per element in iteration order; if two elements
          // clash on a uniqueness constraint, the later one replaces the earlier, so a list
          // holding two fixtures with id 5 leaves only the second.
          __insertionAdapterOfFixtureDetail.insert(fixtureDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the table in a transaction and suspends until that is done; any open Flow query sees
  // the change through Room's invalidation and emits again.
  @Override
  public Object deleteAllFixtureDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, after endTransaction, so it is handed back even when the delete or the commit
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFixtureDetails.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows that this call returns is discarded, so the caller cannot
            // tell an empty table from a full one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllFixtureDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs once rather than as a flow and takes a cancellation signal, so cancelling the calling
  // coroutine can stop the query while it is still in progress.
  @Override
  public Object getFixtureDetailCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM fixture_details";
    // The second argument is the number of bind arguments, zero here, because the COUNT query has
    // no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) yields one row even for an empty table, so the first branch normally runs and
          // reads 0; the else branch still returns 0 if the cursor comes back empty.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // Unlike the flows, this query runs only once, so the statement is released here right
          // after the cursor closes, rather than in a finalizer.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Room runs the callable when the flow is collected and again after each write that touches a
  // table in the array; each run builds a fresh list rather than changing an earlier emission.
  @Override
  public Flow<List<FixtureDetail>> getAllFixtureDetails() {
    // Rows sharing a fixtureDate are ordered by id, so two runs over the same data emit the same
    // order; fixtureDate is read as a string, so the ORDER BY on it uses the column's stored
    // values and not any parsed date.
    final String _sql = "SELECT * FROM fixture_details ORDER BY fixtureDate ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<List<FixtureDetail>>() {
      @Override
      public List<FixtureDetail> call() throws Exception {
        // The null argument means this read takes no cancellation signal and does not start a
        // transaction; closing the cursor in the finally block frees it even when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run instead of once per row;
          // getColumnIndexOrThrow fails the whole emission if a named column is missing from the
          // table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          // Presizes the list to the row count so the loop adds rows without growing the array;
          // moveToNext starts before the first row, so an empty result gives an empty list and
          // never null.
          final List<FixtureDetail> _result = new ArrayList<FixtureDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            // Location is read only after an explicit isNull check; the other string columns go
            // straight through getString, which hands back whatever the cursor holds for that row.
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            // Constructor arguments follow the same column order used by the insert, so a
            // reordered constructor would put values in the wrong fields while still compiling if
            // the types line up.
            _item = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released inside call(), because the flow reuses it on every
      // re-run; releasing it here ties its return to the callable being garbage-collected after
      // the flow is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits null, not an empty value, while no row has the given id, and emits the row again after
  // any write to fixture_details, even one that changed other rows.
  @Override
  public Flow<FixtureDetail> getFixtureDetailById(final long fixtureId) {
    final String _sql = "SELECT * FROM fixture_details WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the flow exists, so every re-run of the query searches for the
    // same fixtureId.
    _statement.bindLong(_argIndex, fixtureId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<FixtureDetail>() {
      @Override
      public FixtureDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          final FixtureDetail _result;
          // Only the first row is read; if more than one row carried the same id, the others would
          // be ignored and which one comes first is not set by the SQL.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            _result = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
          } else {
            // Reached when no row matches, for example after deleteAllFixtureDetails, so
            // collectors must handle a null element.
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

  // Sorts by Location alone, so the order of rows with equal Locations is left to SQLite; in
  // ascending order SQLite puts NULL Locations before every text value.
  @Override
  public Flow<List<FixtureDetail>> getFixtureDetailsByFixtureHead(final long fixtureHeadID) {
    final String _sql = "SELECT * FROM fixture_details WHERE FixtureHeadID = ? ORDER BY Location ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once before the flow is built; collecting the flow again does not change the
    // fixtureHeadID being searched for.
    _statement.bindLong(_argIndex, fixtureHeadID);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<List<FixtureDetail>>() {
      @Override
      public List<FixtureDetail> call() throws Exception {
        // Same mapping as the other list queries; only the WHERE clause and ORDER BY differ, so a
        // schema change must be carried into each copy of this loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          final List<FixtureDetail> _result = new ArrayList<FixtureDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            // Keeps a stored NULL Location as null in the result, matching the bindNull written by
            // the insert adapter.
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            _item = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
            _result.add(_item);
          }
          // Returns an empty list, never null, when no row has this FixtureHeadID.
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

  // Filters on SectionId but keeps the date-then-id order of the full-table flow, so each
  // section's flow is that flow's order with the other sections' rows left out.
  @Override
  public Flow<List<FixtureDetail>> getFixtureDetailsBySection(final long sectionId) {
    final String _sql = "SELECT * FROM fixture_details WHERE SectionId = ? ORDER BY fixtureDate ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The section id is bound once; the flow re-runs with this same value after every change to
    // fixture_details.
    _statement.bindLong(_argIndex, sectionId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<List<FixtureDetail>>() {
      @Override
      public List<FixtureDetail> call() throws Exception {
        // Each emission reads a new cursor and builds a new list, so a list already handed to a
        // collector is never changed later.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          final List<FixtureDetail> _result = new ArrayList<FixtureDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            _item = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
            _result.add(_item);
          }
          // An unknown sectionId gives an empty list rather than an error.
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

  // Matches fixtureDate by exact string equality, so the argument must be written in the same form
  // as the stored value; strings that differ only in layout match nothing.
  @Override
  public Flow<List<FixtureDetail>> getFixtureDetailsByDate(final String fixtureDate) {
    final String _sql = "SELECT * FROM fixture_details WHERE fixtureDate = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString is used because fixtureDate is held as text; the value is fixed for the life of
    // the returned flow.
    _statement.bindString(_argIndex, fixtureDate);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<List<FixtureDetail>>() {
      @Override
      public List<FixtureDetail> call() throws Exception {
        // Rows on one date are ordered by id only, which is the same order they take within that
        // date in the full-table flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          final List<FixtureDetail> _result = new ArrayList<FixtureDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            _item = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
            _result.add(_item);
          }
          // The list is empty when no row carries this exact date string.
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

  // Finds fixtures where the team is on either side; with teamId 7, a row with HomeTeamID 7 and
  // one with AwayTeamID 7 both appear, and a row with 7 on both sides appears once, since OR tests
  // each row once.
  @Override
  public Flow<List<FixtureDetail>> getFixtureDetailsByTeam(final long teamId) {
    final String _sql = "SELECT * FROM fixture_details WHERE HomeTeamID = ? OR AwayTeamID = ? ORDER BY fixtureDate ASC, id ASC";
    // Two placeholders are declared because the SQL holds two, one for each team column, and both
    // receive the same teamId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamId);
    // The second placeholder is bound separately; leaving it unbound would make AwayTeamID compare
    // against NULL, which matches no row.
    _argIndex = 2;
    _statement.bindLong(_argIndex, teamId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<List<FixtureDetail>>() {
      @Override
      public List<FixtureDetail> call() throws Exception {
        // Apart from the filter and the second bound value, the read and mapping are the same as
        // in the other list flows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          final List<FixtureDetail> _result = new ArrayList<FixtureDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            _item = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
            _result.add(_item);
          }
          // An id that appears in neither team column gives an empty list.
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

  // Selects rows whose IsComplete is exactly 0; a stored value such as 2 is neither 0 nor 1, so
  // such a row appears in neither this flow nor the complete one.
  @Override
  public Flow<List<FixtureDetail>> getIncompleteFixtureDetails() {
    final String _sql = "SELECT * FROM fixture_details WHERE IsComplete = 0 ORDER BY fixtureDate ASC, id ASC";
    // The filter value is part of the SQL text, so no arguments are bound and the count passed is
    // zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<List<FixtureDetail>>() {
      @Override
      public List<FixtureDetail> call() throws Exception {
        // Re-runs after any write to fixture_details, including a write that only changes rows
        // that were already complete.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          final List<FixtureDetail> _result = new ArrayList<FixtureDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            _item = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
            _result.add(_item);
          }
          // After all fixtures are marked complete, this flow emits an empty list.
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

  // Selects rows whose IsComplete is exactly 1, with the same date-then-id order as the incomplete
  // flow, so the two flows together cover only rows holding 0 or 1.
  @Override
  public Flow<List<FixtureDetail>> getCompleteFixtureDetails() {
    final String _sql = "SELECT * FROM fixture_details WHERE IsComplete = 1 ORDER BY fixtureDate ASC, id ASC";
    // The value 1 is written into the SQL, so there is no argument to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<List<FixtureDetail>>() {
      @Override
      public List<FixtureDetail> call() throws Exception {
        // Reads with no cancellation signal, like the other flows; ending collection is what stops
        // re-runs, not a signal passed to this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          final List<FixtureDetail> _result = new ArrayList<FixtureDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            _item = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
            _result.add(_item);
          }
          // Emits an empty list until some row has IsComplete equal to 1.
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

  // Selects rows whose IsBye is exactly 1; rows holding any other IsBye value are left out.
  @Override
  public Flow<List<FixtureDetail>> getByeFixtureDetails() {
    final String _sql = "SELECT * FROM fixture_details WHERE IsBye = 1 ORDER BY fixtureDate ASC, id ASC";
    // The bye filter is a literal in the SQL, so no argument is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<List<FixtureDetail>>() {
      @Override
      public List<FixtureDetail> call() throws Exception {
        // Maps rows the same way as the other list flows, so a bye row's Location comes back as
        // null whenever it was stored as NULL.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          final List<FixtureDetail> _result = new ArrayList<FixtureDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            _item = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
            _result.add(_item);
          }
          // Returns an empty list, not null, when no stored row is a bye.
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

  // Matches the name exactly in either team column; SQLite's = compares text with the column's
  // collation, which unless declared otherwise is the case-sensitive BINARY one, so names
  // differing only in case do not match.
  @Override
  public Flow<List<FixtureDetail>> getFixtureDetailsByTeamName(final String teamName) {
    final String _sql = "SELECT * FROM fixture_details WHERE HomeTeamName = ? OR AwayTeamName = ? ORDER BY fixtureDate ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same name is bound to both placeholders, home first and away second, following their
    // order in the SQL.
    _statement.bindString(_argIndex, teamName);
    _argIndex = 2;
    _statement.bindString(_argIndex, teamName);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixture_details"}, new Callable<List<FixtureDetail>>() {
      @Override
      public List<FixtureDetail> call() throws Exception {
        // Re-runs after each write to fixture_details, so a renamed team shows up in this flow
        // only under the name now stored.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionId");
          final int _cursorIndexOfFixtureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureDate");
          final int _cursorIndexOfFixtureHeadID = CursorUtil.getColumnIndexOrThrow(_cursor, "FixtureHeadID");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
          final int _cursorIndexOfIsBye = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBye");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsComplete");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamID");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamID");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeTeamName");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayTeamName");
          final List<FixtureDetail> _result = new ArrayList<FixtureDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpFixtureDate;
            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate);
            final long _tmpFixtureHeadID;
            _tmpFixtureHeadID = _cursor.getLong(_cursorIndexOfFixtureHeadID);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpIsBye;
            _tmpIsBye = _cursor.getInt(_cursorIndexOfIsBye);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpHomeTeamID;
            _tmpHomeTeamID = _cursor.getLong(_cursorIndexOfHomeTeamID);
            final long _tmpAwayTeamID;
            _tmpAwayTeamID = _cursor.getLong(_cursorIndexOfAwayTeamID);
            final String _tmpHomeTeamName;
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            final String _tmpAwayTeamName;
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            _item = new FixtureDetail(_tmpId,_tmpSectionId,_tmpFixtureDate,_tmpFixtureHeadID,_tmpLocation,_tmpIsBye,_tmpIsComplete,_tmpHomeTeamID,_tmpAwayTeamID,_tmpHomeTeamName,_tmpAwayTeamName);
            _result.add(_item);
          }
          // A name that matches neither team column gives an empty list.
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

  // Returns an empty list because every column here is read and bound as a long, an int or a
  // String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
