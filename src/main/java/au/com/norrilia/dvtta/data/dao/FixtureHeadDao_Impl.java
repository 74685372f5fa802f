/*
 * Maps rows of the fixture_head table to FixtureHead objects and back, working through a
 * RoomDatabase. Three writes run as suspend calls through CoroutinesRoom.execute, each in its own
 * transaction: insert one, insert a list, and delete all. A fourth suspend call counts rows. Every
 * other query returns a Flow from CoroutinesRoom.createFlow, which reruns its SQL whenever a table
 * it lists changes, so the writes here push fresh results to those collectors. Each full-row query
 * repeats the same twenty-column mapping and checks for null only on columns that map to nullable
 * fields.
 */
package au.com.norrilia.dvtta.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.norrilia.dvtta.data.tables.FixtureHead;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one database, one insertion adapter and one shared delete statement. All three are created
 * in the constructor and reused by every call, so nothing here is rebuilt per query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FixtureHeadDao_Impl implements FixtureHeadDao {
  // Every query and transaction in this class goes through this database, and the adapter and
  // shared statement are built on it as well.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one FixtureHead into it per row. Both insert
  // methods use it.
  private final EntityInsertionAdapter<FixtureHead> __insertionAdapterOfFixtureHead;

  // Reusable compiled DELETE. Each acquire must be matched by a release, which
  // deleteAllFixtureHeads does in its outer finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFixtureHeads;

  // Only stores the database and defines the two statement holders. SharedSQLiteStatement and its
  // subclass EntityInsertionAdapter call createQuery when a statement is first acquired, so no SQL
  // is compiled during construction.
  public FixtureHeadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the binding. EntityInsertionAdapter handles
    // acquiring, executing and releasing the statement around them.
    this.__insertionAdapterOfFixtureHead = new EntityInsertionAdapter<FixtureHead>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on the primary key or a unique
        // constraint deletes the old row first and then inserts. Saving the same FixtureHead twice
        // therefore leaves one row with the latest values instead of failing. The twenty
        // placeholders follow the column list, and bind must fill them in exactly that order.
        return "INSERT OR REPLACE INTO `fixture_head` (`id`,`Year`,`GradeName`,`CompName`,`GradeID`,`CompetitionID`,`Date`,`SectionID`,`Week`,`RoundNo`,`Holiday`,`IsRoundComplete`,`EmailStatus`,`FinalTypeID`,`finals_description`,`Details`,`IsCancelled`,`EditDetails`,`EditedBy`,`EditedWhen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 20 in the column order of the INSERT. SQLite columns accept values
      // of any type, so binding a value to a wrong index would store it in the wrong column
      // without raising an error.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final FixtureHead entity) {
        // Positions 1 to 10 are bound with no null check. Numbers come from primitive getters, and
        // GradeName, CompName and Date go straight to bindString, so those three values must be
        // present when an entity is saved.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getYear());
        stmt.bindString(3, entity.getGradeName());
        stmt.bindString(4, entity.getCompName());
        stmt.bindLong(5, entity.getGradeID());
        stmt.bindLong(6, entity.getCompetitionID());
        stmt.bindString(7, entity.getDate());
        stmt.bindLong(8, entity.getSectionID());
        stmt.bindLong(9, entity.getWeek());
        stmt.bindLong(10, entity.getRoundNo());
        // A nullable string field binds SQL NULL explicitly, because bindString takes a non-null
        // value. The same guard repeats for positions 13, 15, 16, 18, 19 and 20.
        if (entity.getHoliday() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getHoliday());
        }
        // IsRoundComplete is a plain int, so its integer value is stored exactly as held, with no
        // boolean conversion.
        stmt.bindLong(12, entity.getIsRoundComplete());
        if (entity.getEmailStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getEmailStatus());
        }
        // FinalTypeID is a boxed Long that may be null. When it holds a value, that value is
        // unboxed into bindLong.
        if (entity.getFinalTypeID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getFinalTypeID());
        }
        if (entity.getFinals_description() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getFinals_description());
        }
        if (entity.getDetails() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getDetails());
        }
        // IsCancelled is a plain int like IsRoundComplete and has no null branch.
        stmt.bindLong(17, entity.getIsCancelled());
        if (entity.getEditDetails() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getEditDetails());
        }
        if (entity.getEditedBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getEditedBy());
        }
        if (entity.getEditedWhen() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getEditedWhen());
        }
      }
    };
    // The DELETE has no WHERE clause, so one execution removes every row of fixture_head.
    this.__preparedStmtOfDeleteAllFixtureHeads = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM fixture_head";
        return _query;
      }
    };
  }

  // Suspends until one FixtureHead is written. With true, CoroutinesRoom.execute runs the callable
  // on Room's transaction dispatcher. Seen from Java, the returned Object is either Unit or the
  // coroutine suspension marker, as with any suspend function.
  @Override
  public Object insertFixtureHead(@NonNull final FixtureHead fixtureHead,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The order is begin, write, mark successful, end. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // write back, after which the exception reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          // The adapter acquires its statement, binds this entity, executes the insert and
          // releases the statement before returning.
          __insertionAdapterOfFixtureHead.insert(fixtureHead);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so either every element is stored or, if any insert
  // throws, none are. An empty list still opens and commits a transaction that writes nothing.
  // When two elements clash on a key, OR REPLACE lets the later one in iteration order win.
  @Override
  public Object insertFixtureHeads(@NonNull final List<FixtureHead> fixtureHeads,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserting an Iterable acquires the compiled statement once, then rebinds all twenty
          // placeholders and executes for each element in turn.
          __insertionAdapterOfFixtureHead.insert(fixtureHeads);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends on every path, so a failed batch never leaves one open on this
          // connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties fixture_head as a suspend call inside a transaction. Afterwards every Flow in this
  // class that watches fixture_head runs again, emitting an empty list or null.
  @Override
  public Object deleteAllFixtureHeads(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in the outer
        // finally block. It is therefore returned only after endTransaction, and it is returned
        // even when executeUpdateDelete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFixtureHeads.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed. That number is not used, and
            // the method returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllFixtureHeads.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot row count rather than a Flow, so it reflects the table only at the moment it runs.
  // Because it passes false to execute, it does not open a transaction.
  @Override
  public Object getFixtureHeadCount(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM fixture_head";
    // RoomSQLiteQuery.acquire takes a query object from Room's shared pool, sized here for zero
    // bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same cancellation signal goes to both execute and query. If the calling coroutine is
    // cancelled while the count is running, Room cancels the signal and the running query is
    // aborted.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The cursor is opened inside the callable, so it runs on Room's query dispatcher and not
        // on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY yields exactly one row, and for an empty table that row
          // holds 0. The else branch also yields 0 if the cursor has no row at all.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement goes back to the pool right away. Unlike the
          // Flow methods, this query never runs again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits every FixtureHead when first collected and again after each change to fixture_head. The
  // SQL has no ORDER BY, so row order is whatever SQLite returns.
  @Override
  @NonNull
  public Flow<List<FixtureHead>> getAllFixtureHeads() {
    final String _sql = "SELECT * FROM fixture_head";
    // The statement is acquired once, outside the callable, because createFlow reruns this same
    // callable on every invalidation. It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room's invalidation tracker what to observe. A write to any table not
    // listed here does not trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head"}, new Callable<List<FixtureHead>>() {
      @Override
      @NonNull
      public List<FixtureHead> call() throws Exception {
        // Unlike getFixtureHeadCount, this query is given no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop, not once per
          // row. getColumnIndexOrThrow throws IllegalArgumentException if a name is absent from
          // the result, for example after a column is renamed in the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "Week");
          final int _cursorIndexOfRoundNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RoundNo");
          final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailStatus");
          final int _cursorIndexOfFinalTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FinalTypeID");
          final int _cursorIndexOfFinalsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "finals_description");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Details");
          final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCancelled");
          final int _cursorIndexOfEditDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDetails");
          final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedBy");
          final int _cursorIndexOfEditedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedWhen");
          // getCount gives the number of rows, so the list is sized once and does not have to grow
          // while rows are added.
          final List<FixtureHead> _result = new ArrayList<FixtureHead>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once. An
          // empty result gives an empty list, never null.
          while (_cursor.moveToNext()) {
            final FixtureHead _item;
            final long _tmpId;
            // Columns with no null check are read directly with getLong, getInt or getString. Only
            // the eight columns that map to nullable fields are tested with isNull first.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpRoundNo;
            _tmpRoundNo = _cursor.getInt(_cursorIndexOfRoundNo);
            final String _tmpHoliday;
            // The isNull test keeps a SQL NULL as Java null instead of passing it through
            // getString. The same guard wraps each nullable column below.
            if (_cursor.isNull(_cursorIndexOfHoliday)) {
              _tmpHoliday = null;
            } else {
              _tmpHoliday = _cursor.getString(_cursorIndexOfHoliday);
            }
            final int _tmpIsRoundComplete;
            _tmpIsRoundComplete = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            final String _tmpEmailStatus;
            if (_cursor.isNull(_cursorIndexOfEmailStatus)) {
              _tmpEmailStatus = null;
            } else {
              _tmpEmailStatus = _cursor.getString(_cursorIndexOfEmailStatus);
            }
            // FinalTypeID is read into a boxed Long so that a NULL column stays null and is not
            // confused with 0.
            final Long _tmpFinalTypeID;
            if (_cursor.isNull(_cursorIndexOfFinalTypeID)) {
              _tmpFinalTypeID = null;
            } else {
              _tmpFinalTypeID = _cursor.getLong(_cursorIndexOfFinalTypeID);
            }
            final String _tmpFinals_description;
            if (_cursor.isNull(_cursorIndexOfFinalsDescription)) {
              _tmpFinals_description = null;
            } else {
              _tmpFinals_description = _cursor.getString(_cursorIndexOfFinalsDescription);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final int _tmpIsCancelled;
            _tmpIsCancelled = _cursor.getInt(_cursorIndexOfIsCancelled);
            final String _tmpEditDetails;
            if (_cursor.isNull(_cursorIndexOfEditDetails)) {
              _tmpEditDetails = null;
            } else {
              _tmpEditDetails = _cursor.getString(_cursorIndexOfEditDetails);
            }
            final String _tmpEditedBy;
            if (_cursor.isNull(_cursorIndexOfEditedBy)) {
              _tmpEditedBy = null;
            } else {
              _tmpEditedBy = _cursor.getString(_cursorIndexOfEditedBy);
            }
            final String _tmpEditedWhen;
            if (_cursor.isNull(_cursorIndexOfEditedWhen)) {
              _tmpEditedWhen = null;
            } else {
              _tmpEditedWhen = _cursor.getString(_cursorIndexOfEditedWhen);
            }
            // Constructor arguments follow the same twenty-column order as the adapter's INSERT. A
            // field added to FixtureHead has to be added there, to the column lookups, and to
            // every mapping block in this class.
            _item = new FixtureHead(_tmpId,_tmpYear,_tmpGradeName,_tmpCompName,_tmpGradeID,_tmpCompetitionID,_tmpDate,_tmpSectionID,_tmpWeek,_tmpRoundNo,_tmpHoliday,_tmpIsRoundComplete,_tmpEmailStatus,_tmpFinalTypeID,_tmpFinals_description,_tmpDetails,_tmpIsCancelled,_tmpEditDetails,_tmpEditedBy,_tmpEditedWhen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound and ready for the
          // next invalidation.
          _cursor.close();
        }
      }

      // finalize runs only when the garbage collector reclaims this callable, after the Flow is no
      // longer referenced. Only then is the statement returned to Room's pool, because each rerun
      // needs it until that point.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row whose id equals the argument, or null when there is none. It emits again after
  // any change to fixture_head, including changes to other rows.
  @Override
  @NonNull
  public Flow<FixtureHead> getFixtureHeadById(final long id) {
    // WHERE ID matches the id column because SQLite identifiers are case-insensitive.
    final String _sql = "SELECT * FROM fixture_head WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the Flow is built, so every rerun looks up the same value.
    _statement.bindLong(_argIndex, id);
    // The callable is marked Nullable because the result is null when no row matches.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head"}, new Callable<FixtureHead>() {
      @Override
      @Nullable
      public FixtureHead call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "Week");
          final int _cursorIndexOfRoundNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RoundNo");
          final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailStatus");
          final int _cursorIndexOfFinalTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FinalTypeID");
          final int _cursorIndexOfFinalsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "finals_description");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Details");
          final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCancelled");
          final int _cursorIndexOfEditDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDetails");
          final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedBy");
          final int _cursorIndexOfEditedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedWhen");
          final FixtureHead _result;
          // Only the first row is mapped. Any further rows in the cursor are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpRoundNo;
            _tmpRoundNo = _cursor.getInt(_cursorIndexOfRoundNo);
            final String _tmpHoliday;
            if (_cursor.isNull(_cursorIndexOfHoliday)) {
              _tmpHoliday = null;
            } else {
              _tmpHoliday = _cursor.getString(_cursorIndexOfHoliday);
            }
            final int _tmpIsRoundComplete;
            _tmpIsRoundComplete = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            final String _tmpEmailStatus;
            if (_cursor.isNull(_cursorIndexOfEmailStatus)) {
              _tmpEmailStatus = null;
            } else {
              _tmpEmailStatus = _cursor.getString(_cursorIndexOfEmailStatus);
            }
            final Long _tmpFinalTypeID;
            if (_cursor.isNull(_cursorIndexOfFinalTypeID)) {
              _tmpFinalTypeID = null;
            } else {
              _tmpFinalTypeID = _cursor.getLong(_cursorIndexOfFinalTypeID);
            }
            final String _tmpFinals_description;
            if (_cursor.isNull(_cursorIndexOfFinalsDescription)) {
              _tmpFinals_description = null;
            } else {
              _tmpFinals_description = _cursor.getString(_cursorIndexOfFinalsDescription);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final int _tmpIsCancelled;
            _tmpIsCancelled = _cursor.getInt(_cursorIndexOfIsCancelled);
            final String _tmpEditDetails;
            if (_cursor.isNull(_cursorIndexOfEditDetails)) {
              _tmpEditDetails = null;
            } else {
              _tmpEditDetails = _cursor.getString(_cursorIndexOfEditDetails);
            }
            final String _tmpEditedBy;
            if (_cursor.isNull(_cursorIndexOfEditedBy)) {
              _tmpEditedBy = null;
            } else {
              _tmpEditedBy = _cursor.getString(_cursorIndexOfEditedBy);
            }
            final String _tmpEditedWhen;
            if (_cursor.isNull(_cursorIndexOfEditedWhen)) {
              _tmpEditedWhen = null;
            } else {
              _tmpEditedWhen = _cursor.getString(_cursorIndexOfEditedWhen);
            }
            _result = new FixtureHead(_tmpId,_tmpYear,_tmpGradeName,_tmpCompName,_tmpGradeID,_tmpCompetitionID,_tmpDate,_tmpSectionID,_tmpWeek,_tmpRoundNo,_tmpHoliday,_tmpIsRoundComplete,_tmpEmailStatus,_tmpFinalTypeID,_tmpFinals_description,_tmpDetails,_tmpIsCancelled,_tmpEditDetails,_tmpEditedBy,_tmpEditedWhen);
          } else {
            // No matching row maps to null, so collectors of this Flow<FixtureHead> must handle a
            // null emission, for example after the row has been deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here for the same reason as in getAllFixtureHeads: every rerun
      // reuses its bound id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one section's rows sorted by Date. Date is text, so the sort is a string comparison and
  // matches time order only when dates are stored at a fixed width. For example, "09" sorts before
  // "10", but "9" sorts after "10".
  @Override
  @NonNull
  public Flow<List<FixtureHead>> getFixtureHeadsBySection(final long sectionId) {
    final String _sql = "SELECT * FROM fixture_head WHERE SectionID = ? ORDER BY Date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // sectionId fills the single placeholder. Only fixture_head is observed, so this Flow does not
    // rerun when other tables change.
    _statement.bindLong(_argIndex, sectionId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head"}, new Callable<List<FixtureHead>>() {
      @Override
      @NonNull
      public List<FixtureHead> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "Week");
          final int _cursorIndexOfRoundNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RoundNo");
          final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailStatus");
          final int _cursorIndexOfFinalTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FinalTypeID");
          final int _cursorIndexOfFinalsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "finals_description");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Details");
          final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCancelled");
          final int _cursorIndexOfEditDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDetails");
          final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedBy");
          final int _cursorIndexOfEditedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedWhen");
          // The row mapping below is identical to the one in getAllFixtureHeads. Only the WHERE
          // filter and the ORDER BY differ.
          final List<FixtureHead> _result = new ArrayList<FixtureHead>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureHead _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpRoundNo;
            _tmpRoundNo = _cursor.getInt(_cursorIndexOfRoundNo);
            final String _tmpHoliday;
            if (_cursor.isNull(_cursorIndexOfHoliday)) {
              _tmpHoliday = null;
            } else {
              _tmpHoliday = _cursor.getString(_cursorIndexOfHoliday);
            }
            final int _tmpIsRoundComplete;
            _tmpIsRoundComplete = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            final String _tmpEmailStatus;
            if (_cursor.isNull(_cursorIndexOfEmailStatus)) {
              _tmpEmailStatus = null;
            } else {
              _tmpEmailStatus = _cursor.getString(_cursorIndexOfEmailStatus);
            }
            final Long _tmpFinalTypeID;
            if (_cursor.isNull(_cursorIndexOfFinalTypeID)) {
              _tmpFinalTypeID = null;
            } else {
              _tmpFinalTypeID = _cursor.getLong(_cursorIndexOfFinalTypeID);
            }
            final String _tmpFinals_description;
            if (_cursor.isNull(_cursorIndexOfFinalsDescription)) {
              _tmpFinals_description = null;
            } else {
              _tmpFinals_description = _cursor.getString(_cursorIndexOfFinalsDescription);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final int _tmpIsCancelled;
            _tmpIsCancelled = _cursor.getInt(_cursorIndexOfIsCancelled);
            final String _tmpEditDetails;
            if (_cursor.isNull(_cursorIndexOfEditDetails)) {
              _tmpEditDetails = null;
            } else {
              _tmpEditDetails = _cursor.getString(_cursorIndexOfEditDetails);
            }
            final String _tmpEditedBy;
            if (_cursor.isNull(_cursorIndexOfEditedBy)) {
              _tmpEditedBy = null;
            } else {
              _tmpEditedBy = _cursor.getString(_cursorIndexOfEditedBy);
            }
            final String _tmpEditedWhen;
            if (_cursor.isNull(_cursorIndexOfEditedWhen)) {
              _tmpEditedWhen = null;
            } else {
              _tmpEditedWhen = _cursor.getString(_cursorIndexOfEditedWhen);
            }
            _item = new FixtureHead(_tmpId,_tmpYear,_tmpGradeName,_tmpCompName,_tmpGradeID,_tmpCompetitionID,_tmpDate,_tmpSectionID,_tmpWeek,_tmpRoundNo,_tmpHoliday,_tmpIsRoundComplete,_tmpEmailStatus,_tmpFinalTypeID,_tmpFinals_description,_tmpDetails,_tmpIsCancelled,_tmpEditDetails,_tmpEditedBy,_tmpEditedWhen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept until garbage collection because its bound sectionId is reused on
      // every rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists each distinct Date string in one section once, in ascending text order. A section with
  // several rows sharing a Date yields that Date a single time.
  @Override
  @NonNull
  public Flow<List<String>> getDistinctDatesForSection(final long section_id) {
    final String _sql = "SELECT DISTINCT Date FROM fixture_head fh WHERE fh.SectionID = ? ORDER BY Date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, section_id);
    // Only fixture_head is observed, so a change to any other table never reruns this query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // If any row has a NULL Date, DISTINCT keeps one NULL. SQLite sorts it first in
            // ascending order, and it is added to the list as null.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here because it is reused for every rerun until this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Collects the distinct Date values of rows whose section has both the given CompName and
  // GradeName. The section is found by joining SectionID to sections.ID. Both fixture_head and
  // sections are observed, so a change to either table reruns the query.
  @Override
  @NonNull
  public Flow<List<String>> getDistinctDatesForCompAndGrade_OLD(final String compName,
      final String gradeName) {
    // The inner join keeps only rows whose SectionID has a matching sections row. A row with an
    // unmatched SectionID never contributes a Date.
    final String _sql = "SELECT DISTINCT Date FROM fixture_head fh INNER JOIN sections s ON fh.SectionID = s.ID WHERE s.CompName = ? AND s.GradeName = ? ORDER BY Date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in the order they appear in the SQL: CompName is bound
    // first and GradeName second.
    _statement.bindString(_argIndex, compName);
    _argIndex = 2;
    _statement.bindString(_argIndex, gradeName);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head","sections"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Both bound strings stay on the statement until this release, after the Flow is no longer
      // referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the rows of one section whose Date equals the given string exactly. The match is plain
  // text equality, so the argument must use the stored format. Every returned row shares that one
  // Date, so the ORDER BY does not decide their relative order.
  @Override
  @NonNull
  public Flow<List<FixtureHead>> getFixtureHeadsBySectionIdAndDate(final long selected_section_id,
      final String Date) {
    final String _sql = "SELECT fh.* FROM fixture_head fh WHERE fh.SectionID = ? AND fh.Date = ? ORDER BY fh.Date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selected_section_id);
    _argIndex = 2;
    _statement.bindString(_argIndex, Date);
    // Only fixture_head is observed, so these rows are re-emitted after any write to that table,
    // even a write to other sections.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head"}, new Callable<List<FixtureHead>>() {
      @Override
      @NonNull
      public List<FixtureHead> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "Week");
          final int _cursorIndexOfRoundNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RoundNo");
          final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailStatus");
          final int _cursorIndexOfFinalTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FinalTypeID");
          final int _cursorIndexOfFinalsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "finals_description");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Details");
          final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCancelled");
          final int _cursorIndexOfEditDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDetails");
          final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedBy");
          final int _cursorIndexOfEditedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedWhen");
          final List<FixtureHead> _result = new ArrayList<FixtureHead>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureHead _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpRoundNo;
            _tmpRoundNo = _cursor.getInt(_cursorIndexOfRoundNo);
            final String _tmpHoliday;
            if (_cursor.isNull(_cursorIndexOfHoliday)) {
              _tmpHoliday = null;
            } else {
              _tmpHoliday = _cursor.getString(_cursorIndexOfHoliday);
            }
            final int _tmpIsRoundComplete;
            _tmpIsRoundComplete = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            final String _tmpEmailStatus;
            if (_cursor.isNull(_cursorIndexOfEmailStatus)) {
              _tmpEmailStatus = null;
            } else {
              _tmpEmailStatus = _cursor.getString(_cursorIndexOfEmailStatus);
            }
            final Long _tmpFinalTypeID;
            if (_cursor.isNull(_cursorIndexOfFinalTypeID)) {
              _tmpFinalTypeID = null;
            } else {
              _tmpFinalTypeID = _cursor.getLong(_cursorIndexOfFinalTypeID);
            }
            final String _tmpFinals_description;
            if (_cursor.isNull(_cursorIndexOfFinalsDescription)) {
              _tmpFinals_description = null;
            } else {
              _tmpFinals_description = _cursor.getString(_cursorIndexOfFinalsDescription);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final int _tmpIsCancelled;
            _tmpIsCancelled = _cursor.getInt(_cursorIndexOfIsCancelled);
            final String _tmpEditDetails;
            if (_cursor.isNull(_cursorIndexOfEditDetails)) {
              _tmpEditDetails = null;
            } else {
              _tmpEditDetails = _cursor.getString(_cursorIndexOfEditDetails);
            }
            final String _tmpEditedBy;
            if (_cursor.isNull(_cursorIndexOfEditedBy)) {
              _tmpEditedBy = null;
            } else {
              _tmpEditedBy = _cursor.getString(_cursorIndexOfEditedBy);
            }
            final String _tmpEditedWhen;
            if (_cursor.isNull(_cursorIndexOfEditedWhen)) {
              _tmpEditedWhen = null;
            } else {
              _tmpEditedWhen = _cursor.getString(_cursorIndexOfEditedWhen);
            }
            _item = new FixtureHead(_tmpId,_tmpYear,_tmpGradeName,_tmpCompName,_tmpGradeID,_tmpCompetitionID,_tmpDate,_tmpSectionID,_tmpWeek,_tmpRoundNo,_tmpHoliday,_tmpIsRoundComplete,_tmpEmailStatus,_tmpFinalTypeID,_tmpFinals_description,_tmpDetails,_tmpIsCancelled,_tmpEditDetails,_tmpEditedBy,_tmpEditedWhen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The section id and Date bound above are kept on the statement until this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Filters by section id and an exact Date string with the same SQL and binding as
  // getFixtureHeadsBySectionIdAndDate, so equal arguments give identical lists from both Flows. No
  // competition or grade column appears in this query.
  @Override
  @NonNull
  public Flow<List<FixtureHead>> getFixtureHeadsByCompAndGradeAndDate(
      final long selected_section_id, final String Date) {
    // The ORDER BY on Date has no effect on rows that all share the bound Date.
    final String _sql = "SELECT fh.* FROM fixture_head fh WHERE fh.SectionID = ? AND fh.Date = ? ORDER BY fh.Date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selected_section_id);
    _argIndex = 2;
    _statement.bindString(_argIndex, Date);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head"}, new Callable<List<FixtureHead>>() {
      @Override
      @NonNull
      public List<FixtureHead> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "Week");
          final int _cursorIndexOfRoundNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RoundNo");
          final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailStatus");
          final int _cursorIndexOfFinalTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FinalTypeID");
          final int _cursorIndexOfFinalsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "finals_description");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Details");
          final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCancelled");
          final int _cursorIndexOfEditDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDetails");
          final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedBy");
          final int _cursorIndexOfEditedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedWhen");
          final List<FixtureHead> _result = new ArrayList<FixtureHead>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureHead _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpRoundNo;
            _tmpRoundNo = _cursor.getInt(_cursorIndexOfRoundNo);
            final String _tmpHoliday;
            if (_cursor.isNull(_cursorIndexOfHoliday)) {
              _tmpHoliday = null;
            } else {
              _tmpHoliday = _cursor.getString(_cursorIndexOfHoliday);
            }
            final int _tmpIsRoundComplete;
            _tmpIsRoundComplete = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            final String _tmpEmailStatus;
            if (_cursor.isNull(_cursorIndexOfEmailStatus)) {
              _tmpEmailStatus = null;
            } else {
              _tmpEmailStatus = _cursor.getString(_cursorIndexOfEmailStatus);
            }
            final Long _tmpFinalTypeID;
            if (_cursor.isNull(_cursorIndexOfFinalTypeID)) {
              _tmpFinalTypeID = null;
            } else {
              _tmpFinalTypeID = _cursor.getLong(_cursorIndexOfFinalTypeID);
            }
            final String _tmpFinals_description;
            if (_cursor.isNull(_cursorIndexOfFinalsDescription)) {
              _tmpFinals_description = null;
            } else {
              _tmpFinals_description = _cursor.getString(_cursorIndexOfFinalsDescription);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final int _tmpIsCancelled;
            _tmpIsCancelled = _cursor.getInt(_cursorIndexOfIsCancelled);
            final String _tmpEditDetails;
            if (_cursor.isNull(_cursorIndexOfEditDetails)) {
              _tmpEditDetails = null;
            } else {
              _tmpEditDetails = _cursor.getString(_cursorIndexOfEditDetails);
            }
            final String _tmpEditedBy;
            if (_cursor.isNull(_cursorIndexOfEditedBy)) {
              _tmpEditedBy = null;
            } else {
              _tmpEditedBy = _cursor.getString(_cursorIndexOfEditedBy);
            }
            final String _tmpEditedWhen;
            if (_cursor.isNull(_cursorIndexOfEditedWhen)) {
              _tmpEditedWhen = null;
            } else {
              _tmpEditedWhen = _cursor.getString(_cursorIndexOfEditedWhen);
            }
            _item = new FixtureHead(_tmpId,_tmpYear,_tmpGradeName,_tmpCompName,_tmpGradeID,_tmpCompetitionID,_tmpDate,_tmpSectionID,_tmpWeek,_tmpRoundNo,_tmpHoliday,_tmpIsRoundComplete,_tmpEmailStatus,_tmpFinalTypeID,_tmpFinals_description,_tmpDetails,_tmpIsCancelled,_tmpEditDetails,_tmpEditedBy,_tmpEditedWhen);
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

  // Finds the row with the earliest Date that is on or after currentDate and is linked to the
  // player in fixture_home_players, through fh.ID = fhp.FixtureDetailID. LIMIT 1 keeps only that
  // row, and null is emitted when there is none. The >= test compares strings, so currentDate must
  // be in the stored format for the cut-off to hold.
  @Override
  @NonNull
  public Flow<FixtureHead> getNextMatchForPlayerHome(final long playerId,
      final String currentDate) {
    final String _sql = "SELECT fh.* FROM fixture_head fh INNER JOIN fixture_home_players fhp ON fh.ID = fhp.FixtureDetailID WHERE fhp.PlayerID = ? AND fh.Date >= ? ORDER BY fh.Date LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playerId);
    _argIndex = 2;
    // currentDate is fixed when the Flow is built. Later emissions still compare against this
    // value, not against a newer date.
    _statement.bindString(_argIndex, currentDate);
    // Both joined tables are observed, so adding or removing a link row for the player also reruns
    // the query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head","fixture_home_players"}, new Callable<FixtureHead>() {
      @Override
      @Nullable
      public FixtureHead call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "Week");
          final int _cursorIndexOfRoundNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RoundNo");
          final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailStatus");
          final int _cursorIndexOfFinalTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FinalTypeID");
          final int _cursorIndexOfFinalsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "finals_description");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Details");
          final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCancelled");
          final int _cursorIndexOfEditDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDetails");
          final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedBy");
          final int _cursorIndexOfEditedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedWhen");
          final FixtureHead _result;
          // With LIMIT 1 the cursor holds zero rows or one. When two rows share the earliest Date,
          // the query does not fix which of them is returned.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpRoundNo;
            _tmpRoundNo = _cursor.getInt(_cursorIndexOfRoundNo);
            final String _tmpHoliday;
            if (_cursor.isNull(_cursorIndexOfHoliday)) {
              _tmpHoliday = null;
            } else {
              _tmpHoliday = _cursor.getString(_cursorIndexOfHoliday);
            }
            final int _tmpIsRoundComplete;
            _tmpIsRoundComplete = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            final String _tmpEmailStatus;
            if (_cursor.isNull(_cursorIndexOfEmailStatus)) {
              _tmpEmailStatus = null;
            } else {
              _tmpEmailStatus = _cursor.getString(_cursorIndexOfEmailStatus);
            }
            final Long _tmpFinalTypeID;
            if (_cursor.isNull(_cursorIndexOfFinalTypeID)) {
              _tmpFinalTypeID = null;
            } else {
              _tmpFinalTypeID = _cursor.getLong(_cursorIndexOfFinalTypeID);
            }
            final String _tmpFinals_description;
            if (_cursor.isNull(_cursorIndexOfFinalsDescription)) {
              _tmpFinals_description = null;
            } else {
              _tmpFinals_description = _cursor.getString(_cursorIndexOfFinalsDescription);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final int _tmpIsCancelled;
            _tmpIsCancelled = _cursor.getInt(_cursorIndexOfIsCancelled);
            final String _tmpEditDetails;
            if (_cursor.isNull(_cursorIndexOfEditDetails)) {
              _tmpEditDetails = null;
            } else {
              _tmpEditDetails = _cursor.getString(_cursorIndexOfEditDetails);
            }
            final String _tmpEditedBy;
            if (_cursor.isNull(_cursorIndexOfEditedBy)) {
              _tmpEditedBy = null;
            } else {
              _tmpEditedBy = _cursor.getString(_cursorIndexOfEditedBy);
            }
            final String _tmpEditedWhen;
            if (_cursor.isNull(_cursorIndexOfEditedWhen)) {
              _tmpEditedWhen = null;
            } else {
              _tmpEditedWhen = _cursor.getString(_cursorIndexOfEditedWhen);
            }
            _result = new FixtureHead(_tmpId,_tmpYear,_tmpGradeName,_tmpCompName,_tmpGradeID,_tmpCompetitionID,_tmpDate,_tmpSectionID,_tmpWeek,_tmpRoundNo,_tmpHoliday,_tmpIsRoundComplete,_tmpEmailStatus,_tmpFinalTypeID,_tmpFinals_description,_tmpDetails,_tmpIsCancelled,_tmpEditDetails,_tmpEditedBy,_tmpEditedWhen);
          } else {
            // An empty cursor means no row on or after currentDate is linked to the player through
            // the home table, and the result is null.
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

  // Same query shape as getNextMatchForPlayerHome, but joined through fixture_away_players.
  // Neither method looks at the other link table, so finding the overall earliest row means
  // comparing the two results.
  @Override
  @NonNull
  public Flow<FixtureHead> getNextMatchForPlayerAway(final long playerId,
      final String currentDate) {
    // The away link table joins on FixtureDetailID and PlayerID, the same columns as the home
    // table.
    final String _sql = "SELECT fh.* FROM fixture_head fh INNER JOIN fixture_away_players fap ON fh.ID = fap.FixtureDetailID WHERE fap.PlayerID = ? AND fh.Date >= ? ORDER BY fh.Date LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playerId);
    _argIndex = 2;
    _statement.bindString(_argIndex, currentDate);
    // Observes fixture_away_players rather than the home table, so home-side link changes do not
    // rerun this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head","fixture_away_players"}, new Callable<FixtureHead>() {
      @Override
      @Nullable
      public FixtureHead call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "SectionID");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "Week");
          final int _cursorIndexOfRoundNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RoundNo");
          final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "Holiday");
          final int _cursorIndexOfIsRoundComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRoundComplete");
          final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailStatus");
          final int _cursorIndexOfFinalTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FinalTypeID");
          final int _cursorIndexOfFinalsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "finals_description");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Details");
          final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCancelled");
          final int _cursorIndexOfEditDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "EditDetails");
          final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedBy");
          final int _cursorIndexOfEditedWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "EditedWhen");
          final FixtureHead _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpSectionID;
            _tmpSectionID = _cursor.getLong(_cursorIndexOfSectionID);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpRoundNo;
            _tmpRoundNo = _cursor.getInt(_cursorIndexOfRoundNo);
            final String _tmpHoliday;
            if (_cursor.isNull(_cursorIndexOfHoliday)) {
              _tmpHoliday = null;
            } else {
              _tmpHoliday = _cursor.getString(_cursorIndexOfHoliday);
            }
            final int _tmpIsRoundComplete;
            _tmpIsRoundComplete = _cursor.getInt(_cursorIndexOfIsRoundComplete);
            final String _tmpEmailStatus;
            if (_cursor.isNull(_cursorIndexOfEmailStatus)) {
              _tmpEmailStatus = null;
            } else {
              _tmpEmailStatus = _cursor.getString(_cursorIndexOfEmailStatus);
            }
            final Long _tmpFinalTypeID;
            if (_cursor.isNull(_cursorIndexOfFinalTypeID)) {
              _tmpFinalTypeID = null;
            } else {
              _tmpFinalTypeID = _cursor.getLong(_cursorIndexOfFinalTypeID);
            }
            final String _tmpFinals_description;
            if (_cursor.isNull(_cursorIndexOfFinalsDescription)) {
              _tmpFinals_description = null;
            } else {
              _tmpFinals_description = _cursor.getString(_cursorIndexOfFinalsDescription);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final int _tmpIsCancelled;
            _tmpIsCancelled = _cursor.getInt(_cursorIndexOfIsCancelled);
            final String _tmpEditDetails;
            if (_cursor.isNull(_cursorIndexOfEditDetails)) {
              _tmpEditDetails = null;
            } else {
              _tmpEditDetails = _cursor.getString(_cursorIndexOfEditDetails);
            }
            final String _tmpEditedBy;
            if (_cursor.isNull(_cursorIndexOfEditedBy)) {
              _tmpEditedBy = null;
            } else {
              _tmpEditedBy = _cursor.getString(_cursorIndexOfEditedBy);
            }
            final String _tmpEditedWhen;
            if (_cursor.isNull(_cursorIndexOfEditedWhen)) {
              _tmpEditedWhen = null;
            } else {
              _tmpEditedWhen = _cursor.getString(_cursorIndexOfEditedWhen);
            }
            _result = new FixtureHead(_tmpId,_tmpYear,_tmpGradeName,_tmpCompName,_tmpGradeID,_tmpCompetitionID,_tmpDate,_tmpSectionID,_tmpWeek,_tmpRoundNo,_tmpHoliday,_tmpIsRoundComplete,_tmpEmailStatus,_tmpFinalTypeID,_tmpFinals_description,_tmpDetails,_tmpIsCancelled,_tmpEditDetails,_tmpEditedBy,_tmpEditedWhen);
          } else {
            // No linked away row on or after currentDate leads to a null emission.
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

  // Emits the greatest Date string strictly before currentDate among rows whose section has the
  // given CompName and GradeName. Because the test is strictly less than, a row dated exactly
  // currentDate is not counted.
  @Override
  @NonNull
  public Flow<String> getLastCompletedDate(final String compName, final String gradeName,
      final String currentDate) {
    // MAX over text returns the string that sorts last. It is the latest date only when the stored
    // format sorts in time order.
    final String _sql = "SELECT MAX(Date) FROM fixture_head fh INNER JOIN sections s ON fh.SectionID = s.ID WHERE s.CompName = ? AND s.GradeName = ? AND fh.Date < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, compName);
    _argIndex = 2;
    _statement.bindString(_argIndex, gradeName);
    _argIndex = 3;
    _statement.bindString(_argIndex, currentDate);
    // fixture_head and sections are both observed, so renaming a section's CompName or GradeName
    // can change the emitted value.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"fixture_head","sections"}, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // MAX without GROUP BY returns one row even when nothing matches, and column 0 is then
          // NULL, so the Flow emits null. The outer else applies only if the cursor has no row at
          // all.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The three bound strings stay on the statement until this release.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list. Every column maps to long, int, Long or String, all of which SQLite
  // stores directly, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
