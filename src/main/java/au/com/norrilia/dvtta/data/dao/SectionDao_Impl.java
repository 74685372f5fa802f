/*
 * Reads and writes rows of the sections table through Room and turns them into Section objects,
 * grade-name lists or single values. One shared INSERT OR REPLACE statement writes all 28 columns
 * of a Section, and one shared DELETE clears the table. The insert methods, the delete, the count
 * and the competition-ID lookup take a Continuation and run through CoroutinesRoom.execute. The
 * Flow methods run their query when collected and again whenever Room reports a change to
 * sections. Every reader that builds a Section maps the same 28 columns in the order the insert
 * binds them, so the table, the insert SQL and the Section constructor must change together.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.norrilia.dvtta.data.tables.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * One instance can serve every SectionDao caller: the only shared state is the database and the
 * two statement holders. Each one-shot method releases its query object in a finally block. Each
 * Flow method keeps its bound query for as long as the Flow's callable exists, because that
 * callable may run many times.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl implements SectionDao {
  // Database behind every statement, transaction and Flow in this class. All three writers open
  // transactions on it, and every reader queries through it.
  private final RoomDatabase __db;

  // Writes Section rows with the single INSERT OR REPLACE statement built in the constructor. That
  // SQL is compiled once and reused, and the 28 parameters are bound again for each entity
  // inserted.
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  // Shared DELETE statement used only by deleteAllSections. Each acquire must be paired with a
  // release so the statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSections;

  // Only builds the two statement holders; no SQL runs and nothing is compiled until a writer
  // first uses one of them.
  public SectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      // With INSERT OR REPLACE, a new row that clashes with an existing row on a unique or primary
      // key replaces that row instead of failing. Inserting the same section twice therefore
      // leaves one row holding the later values. The 28 column names must stay in the same order
      // as the bind indexes below: ID is parameter 1 and MinMatchRubbers is parameter 28.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sections` (`ID`,`Year`,`CompetitionID`,`SeasonControlID`,`GradeID`,`GradeName`,`CompName`,`SeasonName`,`IsPublished`,`IsActive`,`UseTeams`,`GameDescription`,`MaxNoOfTeamPlayers`,`MaxPlayerRubbers`,`MaxTeamRubbers`,`MaxTotalTeamSinglesRubbers`,`MaxTotalTeamDoublesRubbers`,`MaxPointsPerGame`,`MaxSetsPerGame`,`NoOfDoublesGames`,`EnterLosses`,`HomePositions`,`AwayPositions`,`ScoreMethod`,`ScoreSheetOrder`,`CalcSetsToGroupID`,`MinGameSets`,`MinMatchRubbers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 28 from the Section in column order; SQLite parameter indexes start
      // at 1, not 0. Every column except CalcSetsToGroupID is bound without a null check, so only
      // that column can be written as SQL NULL through this path.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Section value) {
        stmt.bindLong(1, value.getID());
        stmt.bindLong(2, value.getYear());
        stmt.bindLong(3, value.getCompetitionID());
        stmt.bindLong(4, value.getSeasonControlID());
        stmt.bindLong(5, value.getGradeID());
        // Text parameters are 6, 7, 8, 12 and 22 to 25; the rest are bound as 64-bit integers.
        stmt.bindString(6, value.getGradeName());
        stmt.bindString(7, value.getCompName());
        stmt.bindString(8, value.getSeasonName());
        // IsPublished, IsActive and UseTeams are stored as the integers the Section holds.
        // getSectionsByCompetition later selects only rows whose IsPublished equals exactly 1.
        stmt.bindLong(9, value.getIsPublished());
        stmt.bindLong(10, value.getIsActive());
        stmt.bindLong(11, value.getUseTeams());
        stmt.bindString(12, value.getGameDescription());
        stmt.bindLong(13, value.getMaxNoOfTeamPlayers());
        stmt.bindLong(14, value.getMaxPlayerRubbers());
        stmt.bindLong(15, value.getMaxTeamRubbers());
        stmt.bindLong(16, value.getMaxTotalTeamSinglesRubbers());
        stmt.bindLong(17, value.getMaxTotalTeamDoublesRubbers());
        stmt.bindLong(18, value.getMaxPointsPerGame());
        stmt.bindLong(19, value.getMaxSetsPerGame());
        stmt.bindLong(20, value.getNoOfDoublesGames());
        stmt.bindLong(21, value.getEnterLosses());
        stmt.bindString(22, value.getHomePositions());
        stmt.bindString(23, value.getAwayPositions());
        stmt.bindString(24, value.getScoreMethod());
        stmt.bindString(25, value.getScoreSheetOrder());
        // CalcSetsToGroupID is a nullable Long, so null is written as SQL NULL at index 26 and any
        // other value is unboxed into bindLong. The readers test isNull on this column and rebuild
        // the null, so null goes in as NULL and comes back as null.
        if (value.getCalcSetsToGroupID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getCalcSetsToGroupID());
        }
        stmt.bindLong(27, value.getMinGameSets());
        stmt.bindLong(28, value.getMinMatchRubbers());
      }
    };
    // Has no WHERE clause, so it removes every row. Every Flow in this class watches sections, so
    // each active Flow queries again after this runs.
    this.__preparedStmtOfDeleteAllSections = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sections";
        return _query;
      }
    };
  }

  // Passing true runs the callable in Room's transaction context. The explicit begin,
  // setTransactionSuccessful and end steps commit only if insert returns normally. If insert
  // throws, setTransactionSuccessful is skipped, endTransaction rolls the write back, and the
  // exception reaches the suspended caller. Unit.INSTANCE is returned because the Kotlin interface
  // declares a suspend function returning Unit.
  @Override
  public Object insertSection(final Section section, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An existing row with the same key is replaced rather than causing a conflict error, as
          // set by the INSERT OR REPLACE SQL.
          __insertionAdapterOfSection.insert(section);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs in finally so every beginTransaction is matched by an endTransaction, even when
          // insert throws. Whether this commits or rolls back depends on whether
          // setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction, so either every row is written or none is. For
  // example, with 10 sections where the 7th insert throws, the first 6 are rolled back too. An
  // empty list opens and commits a transaction that writes nothing.
  @Override
  public Object insertSections(final List<Section> sections,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds the one shared statement again for each element, in the list's iteration order.
          // A later element with the same key as an earlier one overwrites it, so the last
          // duplicate wins.
          __insertionAdapterOfSection.insert(sections);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the sections table inside a write transaction. The transaction and the statement each
  // have their own try/finally, so whichever step fails, the other is still cleaned up.
  @Override
  public Object deleteAllSections(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released in the outer finally. The statement
        // is therefore handed back even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSections.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of removed rows, which is discarded here;
            // callers receive only Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Paired with the acquire above and runs last, after endTransaction. The statement is
          // returned whether the delete committed or rolled back.
          __preparedStmtOfDeleteAllSections.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot count with no parameters, so the query is acquired with 0 bindings. Passing false
  // runs it outside a transaction. The CancellationSignal lets cancelling the calling coroutine
  // abort the query while SQLite is still running it.
  @Override
  public Object getSectionCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM sections";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Passing false means the cursor is not copied into memory first; it is read and closed
        // within this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) returns one row even for an empty table, and that row reads 0. The else
          // branch only matters if no row comes back at all, and it also yields 0, so the method
          // never returns null.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released together because this query runs only
          // once; nothing reruns it later, unlike the Flow readers.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs this query when collected and emits a new list each time Room
  // invalidates sections, for example after insertSection or deleteAllSections. There is no ORDER
  // BY, so rows arrive in whatever order SQLite returns them.
  @Override
  public Flow<List<Section>> getAllSections() {
    final String _sql = "SELECT * FROM sections";
    // Acquired once per Flow and reused by every run of the callable, so it is released in
    // finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the sections table, named in this array, cause the callable to run again.
    // Changes to any other table do not refresh this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sections"}, new Callable<List<Section>>() {
      @Override
      @NonNull
      public List<Section> call() throws Exception {
        // Runs the query with the Flow's fixed statement each time the callable is invoked. The
        // cursor opened here is closed in finally at the end of every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
          // table missing any of these 28 columns fails here instead of mapping values into the
          // wrong fields.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfSeasonControlID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonControlID");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonName");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublished");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
          final int _cursorIndexOfUseTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "UseTeams");
          final int _cursorIndexOfGameDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "GameDescription");
          final int _cursorIndexOfMaxNoOfTeamPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxNoOfTeamPlayers");
          final int _cursorIndexOfMaxPlayerRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPlayerRubbers");
          final int _cursorIndexOfMaxTeamRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTeamRubbers");
          final int _cursorIndexOfMaxTotalTeamSinglesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamSinglesRubbers");
          final int _cursorIndexOfMaxTotalTeamDoublesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamDoublesRubbers");
          final int _cursorIndexOfMaxPointsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPointsPerGame");
          final int _cursorIndexOfMaxSetsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxSetsPerGame");
          final int _cursorIndexOfNoOfDoublesGames = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfDoublesGames");
          final int _cursorIndexOfEnterLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "EnterLosses");
          final int _cursorIndexOfHomePositions = CursorUtil.getColumnIndexOrThrow(_cursor, "HomePositions");
          final int _cursorIndexOfAwayPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayPositions");
          final int _cursorIndexOfScoreMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreMethod");
          final int _cursorIndexOfScoreSheetOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreSheetOrder");
          final int _cursorIndexOfCalcSetsToGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "CalcSetsToGroupID");
          final int _cursorIndexOfMinGameSets = CursorUtil.getColumnIndexOrThrow(_cursor, "MinGameSets");
          final int _cursorIndexOfMinMatchRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MinMatchRubbers");
          // Sized from getCount, so an empty table gives an empty list, never null.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // the first included, and stops after the last.
          while (_cursor.moveToNext()) {
            final Section _item;
            final long _tmpID;
            // IDs are read with getLong, while Year, the flags and the counts use getInt, matching
            // the local types passed to the Section constructor.
            _tmpID = _cursor.getLong(_cursorIndexOfID);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final long _tmpSeasonControlID;
            _tmpSeasonControlID = _cursor.getLong(_cursorIndexOfSeasonControlID);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final String _tmpGradeName;
            // getString can return null when the stored value is NULL; the value is passed to
            // Section without any check here.
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final String _tmpSeasonName;
            _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            final int _tmpIsPublished;
            _tmpIsPublished = _cursor.getInt(_cursorIndexOfIsPublished);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final int _tmpUseTeams;
            _tmpUseTeams = _cursor.getInt(_cursorIndexOfUseTeams);
            final String _tmpGameDescription;
            _tmpGameDescription = _cursor.getString(_cursorIndexOfGameDescription);
            final int _tmpMaxNoOfTeamPlayers;
            _tmpMaxNoOfTeamPlayers = _cursor.getInt(_cursorIndexOfMaxNoOfTeamPlayers);
            final int _tmpMaxPlayerRubbers;
            _tmpMaxPlayerRubbers = _cursor.getInt(_cursorIndexOfMaxPlayerRubbers);
            final int _tmpMaxTeamRubbers;
            _tmpMaxTeamRubbers = _cursor.getInt(_cursorIndexOfMaxTeamRubbers);
            final int _tmpMaxTotalTeamSinglesRubbers;
            _tmpMaxTotalTeamSinglesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamSinglesRubbers);
            final int _tmpMaxTotalTeamDoublesRubbers;
            _tmpMaxTotalTeamDoublesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamDoublesRubbers);
            final int _tmpMaxPointsPerGame;
            _tmpMaxPointsPerGame = _cursor.getInt(_cursorIndexOfMaxPointsPerGame);
            final int _tmpMaxSetsPerGame;
            _tmpMaxSetsPerGame = _cursor.getInt(_cursorIndexOfMaxSetsPerGame);
            final int _tmpNoOfDoublesGames;
            _tmpNoOfDoublesGames = _cursor.getInt(_cursorIndexOfNoOfDoublesGames);
            final int _tmpEnterLosses;
            _tmpEnterLosses = _cursor.getInt(_cursorIndexOfEnterLosses);
            final String _tmpHomePositions;
            _tmpHomePositions = _cursor.getString(_cursorIndexOfHomePositions);
            final String _tmpAwayPositions;
            _tmpAwayPositions = _cursor.getString(_cursorIndexOfAwayPositions);
            final String _tmpScoreMethod;
            _tmpScoreMethod = _cursor.getString(_cursorIndexOfScoreMethod);
            final String _tmpScoreSheetOrder;
            _tmpScoreSheetOrder = _cursor.getString(_cursorIndexOfScoreSheetOrder);
            final Long _tmpCalcSetsToGroupID;
            // Mirrors the bind step: a NULL CalcSetsToGroupID becomes a null Long, and any other
            // value is boxed from getLong. Checking isNull first is what separates a stored NULL
            // from a stored number.
            if (_cursor.isNull(_cursorIndexOfCalcSetsToGroupID)) {
              _tmpCalcSetsToGroupID = null;
            } else {
              _tmpCalcSetsToGroupID = _cursor.getLong(_cursorIndexOfCalcSetsToGroupID);
            }
            final int _tmpMinGameSets;
            _tmpMinGameSets = _cursor.getInt(_cursorIndexOfMinGameSets);
            final int _tmpMinMatchRubbers;
            _tmpMinMatchRubbers = _cursor.getInt(_cursorIndexOfMinMatchRubbers);
            // Arguments follow the table's column order. Swapping two int arguments would still
            // compile but would place values in the wrong fields, so keep this list aligned with
            // the Section constructor.
            _item = new Section(_tmpID,_tmpYear,_tmpCompetitionID,_tmpSeasonControlID,_tmpGradeID,_tmpGradeName,_tmpCompName,_tmpSeasonName,_tmpIsPublished,_tmpIsActive,_tmpUseTeams,_tmpGameDescription,_tmpMaxNoOfTeamPlayers,_tmpMaxPlayerRubbers,_tmpMaxTeamRubbers,_tmpMaxTotalTeamSinglesRubbers,_tmpMaxTotalTeamDoublesRubbers,_tmpMaxPointsPerGame,_tmpMaxSetsPerGame,_tmpNoOfDoublesGames,_tmpEnterLosses,_tmpHomePositions,_tmpAwayPositions,_tmpScoreMethod,_tmpScoreSheetOrder,_tmpCalcSetsToGroupID,_tmpMinGameSets,_tmpMinMatchRubbers);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the bound query to RoomSQLiteQuery's pool once the callable is garbage collected.
      // This is the Flow's only release point, because the callable may run many times before
      // then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Binds id once when the Flow is created, so every rerun looks up the same ID. While no row has
  // that ID, the Flow emits null. Any change to sections makes it query and emit again, even a
  // change that touches only other rows.
  @Override
  public Flow<Section> getSectionById(final long id) {
    final String _sql = "SELECT * FROM sections WHERE ID = ?";
    // One parameter slot, filled immediately below and kept for the life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sections"}, new Callable<Section>() {
      @Override
      @Nullable
      public Section call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The name-to-position lookup is the same as in getAllSections; SELECT * means any
          // column added to the table is present in the cursor but is ignored here.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfSeasonControlID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonControlID");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonName");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublished");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
          final int _cursorIndexOfUseTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "UseTeams");
          final int _cursorIndexOfGameDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "GameDescription");
          final int _cursorIndexOfMaxNoOfTeamPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxNoOfTeamPlayers");
          final int _cursorIndexOfMaxPlayerRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPlayerRubbers");
          final int _cursorIndexOfMaxTeamRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTeamRubbers");
          final int _cursorIndexOfMaxTotalTeamSinglesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamSinglesRubbers");
          final int _cursorIndexOfMaxTotalTeamDoublesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamDoublesRubbers");
          final int _cursorIndexOfMaxPointsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPointsPerGame");
          final int _cursorIndexOfMaxSetsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxSetsPerGame");
          final int _cursorIndexOfNoOfDoublesGames = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfDoublesGames");
          final int _cursorIndexOfEnterLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "EnterLosses");
          final int _cursorIndexOfHomePositions = CursorUtil.getColumnIndexOrThrow(_cursor, "HomePositions");
          final int _cursorIndexOfAwayPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayPositions");
          final int _cursorIndexOfScoreMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreMethod");
          final int _cursorIndexOfScoreSheetOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreSheetOrder");
          final int _cursorIndexOfCalcSetsToGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "CalcSetsToGroupID");
          final int _cursorIndexOfMinGameSets = CursorUtil.getColumnIndexOrThrow(_cursor, "MinGameSets");
          final int _cursorIndexOfMinMatchRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MinMatchRubbers");
          final Section _result;
          // Only the first row is mapped; any further rows the cursor holds are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpID;
            _tmpID = _cursor.getLong(_cursorIndexOfID);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final long _tmpSeasonControlID;
            _tmpSeasonControlID = _cursor.getLong(_cursorIndexOfSeasonControlID);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final String _tmpSeasonName;
            _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            final int _tmpIsPublished;
            _tmpIsPublished = _cursor.getInt(_cursorIndexOfIsPublished);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final int _tmpUseTeams;
            _tmpUseTeams = _cursor.getInt(_cursorIndexOfUseTeams);
            final String _tmpGameDescription;
            _tmpGameDescription = _cursor.getString(_cursorIndexOfGameDescription);
            final int _tmpMaxNoOfTeamPlayers;
            _tmpMaxNoOfTeamPlayers = _cursor.getInt(_cursorIndexOfMaxNoOfTeamPlayers);
            final int _tmpMaxPlayerRubbers;
            _tmpMaxPlayerRubbers = _cursor.getInt(_cursorIndexOfMaxPlayerRubbers);
            final int _tmpMaxTeamRubbers;
            _tmpMaxTeamRubbers = _cursor.getInt(_cursorIndexOfMaxTeamRubbers);
            final int _tmpMaxTotalTeamSinglesRubbers;
            _tmpMaxTotalTeamSinglesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamSinglesRubbers);
            final int _tmpMaxTotalTeamDoublesRubbers;
            _tmpMaxTotalTeamDoublesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamDoublesRubbers);
            final int _tmpMaxPointsPerGame;
            _tmpMaxPointsPerGame = _cursor.getInt(_cursorIndexOfMaxPointsPerGame);
            final int _tmpMaxSetsPerGame;
            _tmpMaxSetsPerGame = _cursor.getInt(_cursorIndexOfMaxSetsPerGame);
            final int _tmpNoOfDoublesGames;
            _tmpNoOfDoublesGames = _cursor.getInt(_cursorIndexOfNoOfDoublesGames);
            final int _tmpEnterLosses;
            _tmpEnterLosses = _cursor.getInt(_cursorIndexOfEnterLosses);
            final String _tmpHomePositions;
            _tmpHomePositions = _cursor.getString(_cursorIndexOfHomePositions);
            final String _tmpAwayPositions;
            _tmpAwayPositions = _cursor.getString(_cursorIndexOfAwayPositions);
            final String _tmpScoreMethod;
            _tmpScoreMethod = _cursor.getString(_cursorIndexOfScoreMethod);
            final String _tmpScoreSheetOrder;
            _tmpScoreSheetOrder = _cursor.getString(_cursorIndexOfScoreSheetOrder);
            final Long _tmpCalcSetsToGroupID;
            // NULL and numeric CalcSetsToGroupID values are kept apart here the same way as in the
            // list readers.
            if (_cursor.isNull(_cursorIndexOfCalcSetsToGroupID)) {
              _tmpCalcSetsToGroupID = null;
            } else {
              _tmpCalcSetsToGroupID = _cursor.getLong(_cursorIndexOfCalcSetsToGroupID);
            }
            final int _tmpMinGameSets;
            _tmpMinGameSets = _cursor.getInt(_cursorIndexOfMinGameSets);
            final int _tmpMinMatchRubbers;
            _tmpMinMatchRubbers = _cursor.getInt(_cursorIndexOfMinMatchRubbers);
            // Same 28-argument order as the insert bindings and the other readers.
            _result = new Section(_tmpID,_tmpYear,_tmpCompetitionID,_tmpSeasonControlID,_tmpGradeID,_tmpGradeName,_tmpCompName,_tmpSeasonName,_tmpIsPublished,_tmpIsActive,_tmpUseTeams,_tmpGameDescription,_tmpMaxNoOfTeamPlayers,_tmpMaxPlayerRubbers,_tmpMaxTeamRubbers,_tmpMaxTotalTeamSinglesRubbers,_tmpMaxTotalTeamDoublesRubbers,_tmpMaxPointsPerGame,_tmpMaxSetsPerGame,_tmpNoOfDoublesGames,_tmpEnterLosses,_tmpHomePositions,_tmpAwayPositions,_tmpScoreMethod,_tmpScoreSheetOrder,_tmpCalcSetsToGroupID,_tmpMinGameSets,_tmpMinMatchRubbers);
          } else {
            // No row has this ID, so this run emits null; that is why call is marked Nullable.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, because the Flow may run the same bound
      // query again after any change to sections.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the IN list when this method is called, with one placeholder per ID. For sectionIds [4,
  // 9, 12], the SQL becomes SELECT * FROM sections WHERE ID IN (?,?,?), with 4, 9 and 12 bound at
  // indexes 1, 2 and 3. The list's contents are captured at that point, so later changes to
  // sectionIds do not affect this Flow.
  @Override
  public Flow<List<Section>> getSectionsByIds(final List<Long> sectionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sections WHERE ID IN (");
    // The size is read once: the placeholder count and the statement's argument count both come
    // from it, so the list must not change before the binding loop finishes.
    final int _inputSize = sectionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters, plus one per ID; for three IDs this gives 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each element is unboxed from Long to long, so a null element throws NullPointerException
    // here, before any Flow is returned.
    for (long _item : sectionIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Like the other Flow readers, this watches only sections and reuses the bindings made above
    // on every rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sections"}, new Callable<List<Section>>() {
      @Override
      @NonNull
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfSeasonControlID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonControlID");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonName");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublished");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
          final int _cursorIndexOfUseTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "UseTeams");
          final int _cursorIndexOfGameDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "GameDescription");
          final int _cursorIndexOfMaxNoOfTeamPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxNoOfTeamPlayers");
          final int _cursorIndexOfMaxPlayerRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPlayerRubbers");
          final int _cursorIndexOfMaxTeamRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTeamRubbers");
          final int _cursorIndexOfMaxTotalTeamSinglesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamSinglesRubbers");
          final int _cursorIndexOfMaxTotalTeamDoublesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamDoublesRubbers");
          final int _cursorIndexOfMaxPointsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPointsPerGame");
          final int _cursorIndexOfMaxSetsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxSetsPerGame");
          final int _cursorIndexOfNoOfDoublesGames = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfDoublesGames");
          final int _cursorIndexOfEnterLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "EnterLosses");
          final int _cursorIndexOfHomePositions = CursorUtil.getColumnIndexOrThrow(_cursor, "HomePositions");
          final int _cursorIndexOfAwayPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayPositions");
          final int _cursorIndexOfScoreMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreMethod");
          final int _cursorIndexOfScoreSheetOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreSheetOrder");
          final int _cursorIndexOfCalcSetsToGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "CalcSetsToGroupID");
          final int _cursorIndexOfMinGameSets = CursorUtil.getColumnIndexOrThrow(_cursor, "MinGameSets");
          final int _cursorIndexOfMinMatchRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MinMatchRubbers");
          // Rows come back in SQLite's order, not the order of sectionIds. An ID with no matching
          // row is simply absent, and an ID listed twice still matches its row only once.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item_1;
            final long _tmpID;
            _tmpID = _cursor.getLong(_cursorIndexOfID);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final long _tmpSeasonControlID;
            _tmpSeasonControlID = _cursor.getLong(_cursorIndexOfSeasonControlID);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final String _tmpSeasonName;
            _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            final int _tmpIsPublished;
            _tmpIsPublished = _cursor.getInt(_cursorIndexOfIsPublished);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final int _tmpUseTeams;
            _tmpUseTeams = _cursor.getInt(_cursorIndexOfUseTeams);
            final String _tmpGameDescription;
            _tmpGameDescription = _cursor.getString(_cursorIndexOfGameDescription);
            final int _tmpMaxNoOfTeamPlayers;
            _tmpMaxNoOfTeamPlayers = _cursor.getInt(_cursorIndexOfMaxNoOfTeamPlayers);
            final int _tmpMaxPlayerRubbers;
            _tmpMaxPlayerRubbers = _cursor.getInt(_cursorIndexOfMaxPlayerRubbers);
            final int _tmpMaxTeamRubbers;
            _tmpMaxTeamRubbers = _cursor.getInt(_cursorIndexOfMaxTeamRubbers);
            final int _tmpMaxTotalTeamSinglesRubbers;
            _tmpMaxTotalTeamSinglesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamSinglesRubbers);
            final int _tmpMaxTotalTeamDoublesRubbers;
            _tmpMaxTotalTeamDoublesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamDoublesRubbers);
            final int _tmpMaxPointsPerGame;
            _tmpMaxPointsPerGame = _cursor.getInt(_cursorIndexOfMaxPointsPerGame);
            final int _tmpMaxSetsPerGame;
            _tmpMaxSetsPerGame = _cursor.getInt(_cursorIndexOfMaxSetsPerGame);
            final int _tmpNoOfDoublesGames;
            _tmpNoOfDoublesGames = _cursor.getInt(_cursorIndexOfNoOfDoublesGames);
            final int _tmpEnterLosses;
            _tmpEnterLosses = _cursor.getInt(_cursorIndexOfEnterLosses);
            final String _tmpHomePositions;
            _tmpHomePositions = _cursor.getString(_cursorIndexOfHomePositions);
            final String _tmpAwayPositions;
            _tmpAwayPositions = _cursor.getString(_cursorIndexOfAwayPositions);
            final String _tmpScoreMethod;
            _tmpScoreMethod = _cursor.getString(_cursorIndexOfScoreMethod);
            final String _tmpScoreSheetOrder;
            _tmpScoreSheetOrder = _cursor.getString(_cursorIndexOfScoreSheetOrder);
            final Long _tmpCalcSetsToGroupID;
            if (_cursor.isNull(_cursorIndexOfCalcSetsToGroupID)) {
              _tmpCalcSetsToGroupID = null;
            } else {
              _tmpCalcSetsToGroupID = _cursor.getLong(_cursorIndexOfCalcSetsToGroupID);
            }
            final int _tmpMinGameSets;
            _tmpMinGameSets = _cursor.getInt(_cursorIndexOfMinGameSets);
            final int _tmpMinMatchRubbers;
            _tmpMinMatchRubbers = _cursor.getInt(_cursorIndexOfMinMatchRubbers);
            // Built from the current row with the same column order as the insert; _item_1 is used
            // because the name _item is already taken by the loop variable above.
            _item_1 = new Section(_tmpID,_tmpYear,_tmpCompetitionID,_tmpSeasonControlID,_tmpGradeID,_tmpGradeName,_tmpCompName,_tmpSeasonName,_tmpIsPublished,_tmpIsActive,_tmpUseTeams,_tmpGameDescription,_tmpMaxNoOfTeamPlayers,_tmpMaxPlayerRubbers,_tmpMaxTeamRubbers,_tmpMaxTotalTeamSinglesRubbers,_tmpMaxTotalTeamDoublesRubbers,_tmpMaxPointsPerGame,_tmpMaxSetsPerGame,_tmpNoOfDoublesGames,_tmpEnterLosses,_tmpHomePositions,_tmpAwayPositions,_tmpScoreMethod,_tmpScoreSheetOrder,_tmpCalcSetsToGroupID,_tmpMinGameSets,_tmpMinMatchRubbers);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the IN-list query alive until the callable is collected, because every refresh of
      // the Flow reuses its bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads one column from one row. It returns null both when no section has this ID and when that
  // section's CompetitionID is NULL, so the result alone cannot tell those two cases apart.
  @Override
  public Object getCompetitionIdBySectionId(final long sectionId,
      final Continuation<? super Long> $completion) {
    final String _sql = "SELECT CompetitionID FROM sections WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    // Lets cancelling the suspended caller interrupt the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is CompetitionID, the only selected column; isNull is checked so a NULL
            // becomes null rather than being read as a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            // No row matched sectionId, so the result is null.
            _result = null;
          }
          return _result;
        } finally {
          // Both steps run in finally, so a failed or cancelled query still closes its cursor and
          // returns the query object to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Matches on the competition's name rather than its ID and returns each grade name once, in
  // ascending order. For example, rows with grades B, A and B give [A, B]. Text is compared by the
  // column's collation, which in SQLite is case-sensitive unless the column declares otherwise.
  @Override
  public Flow<List<String>> getDistinctGradeNamesByCompetition(final String competitionName) {
    final String _sql = "SELECT DISTINCT GradeName FROM sections WHERE CompName = ? ORDER BY GradeName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // competitionName is bound as given; a row matches only when its CompName is equal to it under
    // that comparison.
    _statement.bindString(_argIndex, competitionName);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sections"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is GradeName, the only selected column; a NULL grade name would appear in
            // the list as null.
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

  // Returns only sections of this competition whose IsPublished is exactly 1, sorted by GradeName.
  // A section with IsPublished 0 or any other value never appears here, although
  // getSectionsByCompetitionName does return it.
  @Override
  public Flow<List<Section>> getSectionsByCompetition(final long competitionId) {
    // Rows that share a GradeName come back in no guaranteed order relative to each other.
    final String _sql = "SELECT * FROM sections WHERE CompetitionID = ? AND IsPublished = 1 ORDER BY GradeName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, competitionId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sections"}, new Callable<List<Section>>() {
      @Override
      @NonNull
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 28 name lookups as the other Section readers; a missing column throws here
          // before any row is read.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfSeasonControlID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonControlID");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonName");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublished");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
          final int _cursorIndexOfUseTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "UseTeams");
          final int _cursorIndexOfGameDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "GameDescription");
          final int _cursorIndexOfMaxNoOfTeamPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxNoOfTeamPlayers");
          final int _cursorIndexOfMaxPlayerRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPlayerRubbers");
          final int _cursorIndexOfMaxTeamRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTeamRubbers");
          final int _cursorIndexOfMaxTotalTeamSinglesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamSinglesRubbers");
          final int _cursorIndexOfMaxTotalTeamDoublesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamDoublesRubbers");
          final int _cursorIndexOfMaxPointsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPointsPerGame");
          final int _cursorIndexOfMaxSetsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxSetsPerGame");
          final int _cursorIndexOfNoOfDoublesGames = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfDoublesGames");
          final int _cursorIndexOfEnterLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "EnterLosses");
          final int _cursorIndexOfHomePositions = CursorUtil.getColumnIndexOrThrow(_cursor, "HomePositions");
          final int _cursorIndexOfAwayPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayPositions");
          final int _cursorIndexOfScoreMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreMethod");
          final int _cursorIndexOfScoreSheetOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreSheetOrder");
          final int _cursorIndexOfCalcSetsToGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "CalcSetsToGroupID");
          final int _cursorIndexOfMinGameSets = CursorUtil.getColumnIndexOrThrow(_cursor, "MinGameSets");
          final int _cursorIndexOfMinMatchRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MinMatchRubbers");
          // Empty when the competition has no published sections; never null.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item;
            final long _tmpID;
            _tmpID = _cursor.getLong(_cursorIndexOfID);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final long _tmpSeasonControlID;
            _tmpSeasonControlID = _cursor.getLong(_cursorIndexOfSeasonControlID);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final String _tmpSeasonName;
            _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            final int _tmpIsPublished;
            _tmpIsPublished = _cursor.getInt(_cursorIndexOfIsPublished);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final int _tmpUseTeams;
            _tmpUseTeams = _cursor.getInt(_cursorIndexOfUseTeams);
            final String _tmpGameDescription;
            _tmpGameDescription = _cursor.getString(_cursorIndexOfGameDescription);
            final int _tmpMaxNoOfTeamPlayers;
            _tmpMaxNoOfTeamPlayers = _cursor.getInt(_cursorIndexOfMaxNoOfTeamPlayers);
            final int _tmpMaxPlayerRubbers;
            _tmpMaxPlayerRubbers = _cursor.getInt(_cursorIndexOfMaxPlayerRubbers);
            final int _tmpMaxTeamRubbers;
            _tmpMaxTeamRubbers = _cursor.getInt(_cursorIndexOfMaxTeamRubbers);
            final int _tmpMaxTotalTeamSinglesRubbers;
            _tmpMaxTotalTeamSinglesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamSinglesRubbers);
            final int _tmpMaxTotalTeamDoublesRubbers;
            _tmpMaxTotalTeamDoublesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamDoublesRubbers);
            final int _tmpMaxPointsPerGame;
            _tmpMaxPointsPerGame = _cursor.getInt(_cursorIndexOfMaxPointsPerGame);
            final int _tmpMaxSetsPerGame;
            _tmpMaxSetsPerGame = _cursor.getInt(_cursorIndexOfMaxSetsPerGame);
            final int _tmpNoOfDoublesGames;
            _tmpNoOfDoublesGames = _cursor.getInt(_cursorIndexOfNoOfDoublesGames);
            final int _tmpEnterLosses;
            _tmpEnterLosses = _cursor.getInt(_cursorIndexOfEnterLosses);
            final String _tmpHomePositions;
            _tmpHomePositions = _cursor.getString(_cursorIndexOfHomePositions);
            final String _tmpAwayPositions;
            _tmpAwayPositions = _cursor.getString(_cursorIndexOfAwayPositions);
            final String _tmpScoreMethod;
            _tmpScoreMethod = _cursor.getString(_cursorIndexOfScoreMethod);
            final String _tmpScoreSheetOrder;
            _tmpScoreSheetOrder = _cursor.getString(_cursorIndexOfScoreSheetOrder);
            final Long _tmpCalcSetsToGroupID;
            if (_cursor.isNull(_cursorIndexOfCalcSetsToGroupID)) {
              _tmpCalcSetsToGroupID = null;
            } else {
              _tmpCalcSetsToGroupID = _cursor.getLong(_cursorIndexOfCalcSetsToGroupID);
            }
            final int _tmpMinGameSets;
            _tmpMinGameSets = _cursor.getInt(_cursorIndexOfMinGameSets);
            final int _tmpMinMatchRubbers;
            _tmpMinMatchRubbers = _cursor.getInt(_cursorIndexOfMinMatchRubbers);
            // Every matching row is mapped, including its IsPublished value, which the WHERE
            // clause has already fixed at 1.
            _item = new Section(_tmpID,_tmpYear,_tmpCompetitionID,_tmpSeasonControlID,_tmpGradeID,_tmpGradeName,_tmpCompName,_tmpSeasonName,_tmpIsPublished,_tmpIsActive,_tmpUseTeams,_tmpGameDescription,_tmpMaxNoOfTeamPlayers,_tmpMaxPlayerRubbers,_tmpMaxTeamRubbers,_tmpMaxTotalTeamSinglesRubbers,_tmpMaxTotalTeamDoublesRubbers,_tmpMaxPointsPerGame,_tmpMaxSetsPerGame,_tmpNoOfDoublesGames,_tmpEnterLosses,_tmpHomePositions,_tmpAwayPositions,_tmpScoreMethod,_tmpScoreSheetOrder,_tmpCalcSetsToGroupID,_tmpMinGameSets,_tmpMinMatchRubbers);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, because the same competitionId binding
      // serves every refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps rows the same way as getSectionsByCompetition but filters on the CompName text and
  // ignores IsPublished, so unpublished sections are included. Results are sorted by GradeName.
  @Override
  public Flow<List<Section>> getSectionsByCompetitionName(final String competitionName) {
    final String _sql = "SELECT * FROM sections WHERE CompName = ? ORDER BY GradeName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is created; every refresh repeats the search for this same name.
    _statement.bindString(_argIndex, competitionName);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sections"}, new Callable<List<Section>>() {
      @Override
      @NonNull
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionID");
          final int _cursorIndexOfSeasonControlID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonControlID");
          final int _cursorIndexOfGradeID = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeID");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompName");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "SeasonName");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublished");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
          final int _cursorIndexOfUseTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "UseTeams");
          final int _cursorIndexOfGameDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "GameDescription");
          final int _cursorIndexOfMaxNoOfTeamPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxNoOfTeamPlayers");
          final int _cursorIndexOfMaxPlayerRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPlayerRubbers");
          final int _cursorIndexOfMaxTeamRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTeamRubbers");
          final int _cursorIndexOfMaxTotalTeamSinglesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamSinglesRubbers");
          final int _cursorIndexOfMaxTotalTeamDoublesRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTotalTeamDoublesRubbers");
          final int _cursorIndexOfMaxPointsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPointsPerGame");
          final int _cursorIndexOfMaxSetsPerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxSetsPerGame");
          final int _cursorIndexOfNoOfDoublesGames = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfDoublesGames");
          final int _cursorIndexOfEnterLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "EnterLosses");
          final int _cursorIndexOfHomePositions = CursorUtil.getColumnIndexOrThrow(_cursor, "HomePositions");
          final int _cursorIndexOfAwayPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "AwayPositions");
          final int _cursorIndexOfScoreMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreMethod");
          final int _cursorIndexOfScoreSheetOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScoreSheetOrder");
          final int _cursorIndexOfCalcSetsToGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "CalcSetsToGroupID");
          final int _cursorIndexOfMinGameSets = CursorUtil.getColumnIndexOrThrow(_cursor, "MinGameSets");
          final int _cursorIndexOfMinMatchRubbers = CursorUtil.getColumnIndexOrThrow(_cursor, "MinMatchRubbers");
          // An unknown competition name gives an empty list, not null.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item;
            final long _tmpID;
            _tmpID = _cursor.getLong(_cursorIndexOfID);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final long _tmpCompetitionID;
            _tmpCompetitionID = _cursor.getLong(_cursorIndexOfCompetitionID);
            final long _tmpSeasonControlID;
            _tmpSeasonControlID = _cursor.getLong(_cursorIndexOfSeasonControlID);
            final long _tmpGradeID;
            _tmpGradeID = _cursor.getLong(_cursorIndexOfGradeID);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            final String _tmpCompName;
            _tmpCompName = _cursor.getString(_cursorIndexOfCompName);
            final String _tmpSeasonName;
            _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            final int _tmpIsPublished;
            _tmpIsPublished = _cursor.getInt(_cursorIndexOfIsPublished);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final int _tmpUseTeams;
            _tmpUseTeams = _cursor.getInt(_cursorIndexOfUseTeams);
            final String _tmpGameDescription;
            _tmpGameDescription = _cursor.getString(_cursorIndexOfGameDescription);
            final int _tmpMaxNoOfTeamPlayers;
            _tmpMaxNoOfTeamPlayers = _cursor.getInt(_cursorIndexOfMaxNoOfTeamPlayers);
            final int _tmpMaxPlayerRubbers;
            _tmpMaxPlayerRubbers = _cursor.getInt(_cursorIndexOfMaxPlayerRubbers);
            final int _tmpMaxTeamRubbers;
            _tmpMaxTeamRubbers = _cursor.getInt(_cursorIndexOfMaxTeamRubbers);
            final int _tmpMaxTotalTeamSinglesRubbers;
            _tmpMaxTotalTeamSinglesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamSinglesRubbers);
            final int _tmpMaxTotalTeamDoublesRubbers;
            _tmpMaxTotalTeamDoublesRubbers = _cursor.getInt(_cursorIndexOfMaxTotalTeamDoublesRubbers);
            final int _tmpMaxPointsPerGame;
            _tmpMaxPointsPerGame = _cursor.getInt(_cursorIndexOfMaxPointsPerGame);
            final int _tmpMaxSetsPerGame;
            _tmpMaxSetsPerGame = _cursor.getInt(_cursorIndexOfMaxSetsPerGame);
            final int _tmpNoOfDoublesGames;
            _tmpNoOfDoublesGames = _cursor.getInt(_cursorIndexOfNoOfDoublesGames);
            final int _tmpEnterLosses;
            _tmpEnterLosses = _cursor.getInt(_cursorIndexOfEnterLosses);
            final String _tmpHomePositions;
            _tmpHomePositions = _cursor.getString(_cursorIndexOfHomePositions);
            final String _tmpAwayPositions;
            _tmpAwayPositions = _cursor.getString(_cursorIndexOfAwayPositions);
            final String _tmpScoreMethod;
            _tmpScoreMethod = _cursor.getString(_cursorIndexOfScoreMethod);
            final String _tmpScoreSheetOrder;
            _tmpScoreSheetOrder = _cursor.getString(_cursorIndexOfScoreSheetOrder);
            final Long _tmpCalcSetsToGroupID;
            if (_cursor.isNull(_cursorIndexOfCalcSetsToGroupID)) {
              _tmpCalcSetsToGroupID = null;
            } else {
              _tmpCalcSetsToGroupID = _cursor.getLong(_cursorIndexOfCalcSetsToGroupID);
            }
            final int _tmpMinGameSets;
            _tmpMinGameSets = _cursor.getInt(_cursorIndexOfMinGameSets);
            final int _tmpMinMatchRubbers;
            _tmpMinMatchRubbers = _cursor.getInt(_cursorIndexOfMinMatchRubbers);
            // Arguments follow the same column order as every other Section reader in this class.
            _item = new Section(_tmpID,_tmpYear,_tmpCompetitionID,_tmpSeasonControlID,_tmpGradeID,_tmpGradeName,_tmpCompName,_tmpSeasonName,_tmpIsPublished,_tmpIsActive,_tmpUseTeams,_tmpGameDescription,_tmpMaxNoOfTeamPlayers,_tmpMaxPlayerRubbers,_tmpMaxTeamRubbers,_tmpMaxTotalTeamSinglesRubbers,_tmpMaxTotalTeamDoublesRubbers,_tmpMaxPointsPerGame,_tmpMaxSetsPerGame,_tmpNoOfDoublesGames,_tmpEnterLosses,_tmpHomePositions,_tmpAwayPositions,_tmpScoreMethod,_tmpScoreSheetOrder,_tmpCalcSetsToGroupID,_tmpMinGameSets,_tmpMinMatchRubbers);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, because the Flow keeps rerunning this query
      // after each change to sections.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to a long, int, String or nullable Long, all
  // of which SQLite stores directly, so no TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
