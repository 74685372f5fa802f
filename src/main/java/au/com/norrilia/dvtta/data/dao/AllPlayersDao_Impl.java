/*
 * Maps AllPlayers objects to rows of the all_players table and back, using Room adapters and
 * SQLite statements on one shared RoomDatabase. Writes (single insert, bulk insert, update,
 * delete-all) are suspend calls run through CoroutinesRoom.execute, each inside its own
 * transaction, so a failure part-way leaves the table as it was. Reads that return a Flow re-run
 * their SELECT whenever Room reports a change to all_players and rebuild AllPlayers objects column
 * by column from the cursor; the count query runs once and can be cancelled. Every statement
 * writes or reads the same nineteen columns, so the column lists, parameter positions and
 * AllPlayers constructor order must stay in step.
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

import au.com.norrilia.dvtta.data.tables.AllPlayers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of AllPlayersDao over the all_players table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AllPlayersDao_Impl implements AllPlayersDao {
  // Database that every adapter and query in this class runs against; its begin/end transaction
  // calls bracket each write, and the Flow readers listen for its invalidation of all_players.
  private final RoomDatabase __db;

  // Built once in the constructor and used by both insertPlayer and insertPlayers, so the INSERT
  // text and its binding order are defined in one place for single and bulk inserts.
  private final EntityInsertionAdapter<AllPlayers> __insertionAdapterOfAllPlayers;

  // Used only by updatePlayer; its statement picks the row by id, so the id inside the passed
  // object decides which row changes.
  private final EntityDeletionOrUpdateAdapter<AllPlayers> __updateAdapterOfAllPlayers;

  // Shared DELETE statement; deleteAllPlayers acquires it and must release it after use, because
  // the same compiled statement is handed out on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlayers;

  // Only defines the three statements and how to bind them; no SQL runs here, it runs when the DAO
  // methods below acquire and execute them.
  public AllPlayersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllPlayers = new EntityInsertionAdapter<AllPlayers>(__db) {
      // OR REPLACE makes an insert that clashes with an existing row on a unique key overwrite
      // that row instead of failing with a constraint error, so re-inserting a player with the
      // same key replaces all nineteen columns.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `all_players` (`id`,`UserID`,`Surname`,`FirstName`,`Address1`,`Address2`,`Suburb`,`Postcode`,`Email`,`Mobile`,`bRetired`,`bJunior`,`bLifeMember`,`bGradeSecretary`,`bCommittee`,`sBPay`,`TTVMemberNo`,`Alias`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column list of the INSERT above, 1 for id through 19 for
      // updated; changing the order on one side without the other writes values into the wrong
      // columns.
      @Override
      protected void bind(SupportSQLiteStatement stmt, AllPlayers value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserID());
        // Surname and FirstName are bound with no null check, unlike the optional text fields
        // below, so AllPlayers must always supply strings for these two.
        stmt.bindString(3, value.getSurname());
        stmt.bindString(4, value.getFirstName());
        // Each optional text field is written as SQL NULL when absent, and the readers below turn
        // NULL back into null, so an absent value survives the round trip as null.
        if (value.getAddress1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress2());
        }
        if (value.getSuburb() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuburb());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostcode());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobile());
        }
        // The five flag fields are ints written as they are; the code does not limit them to 0 and
        // 1.
        stmt.bindLong(11, value.getBRetired());
        stmt.bindLong(12, value.getBJunior());
        stmt.bindLong(13, value.getBLifeMember());
        stmt.bindLong(14, value.getBGradeSecretary());
        stmt.bindLong(15, value.getBCommittee());
        if (value.getSbPay() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSbPay());
        }
        if (value.getTtvMemberNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTtvMemberNo());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAlias());
        }
        // The boolean updated is stored as an integer, true as 1 and false as 0, which is the
        // value getUpdatedPlayers filters on.
        final int _tmp = value.getUpdated() ? 1 : 0;
        stmt.bindLong(19, _tmp);
      }
    };
    this.__updateAdapterOfAllPlayers = new EntityDeletionOrUpdateAdapter<AllPlayers>(__db) {
      // OR ABORT makes a constraint clash during the update fail with an error; that error leaves
      // updatePlayer before setTransactionSuccessful, so its transaction is rolled back.
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `all_players` SET `id` = ?,`UserID` = ?,`Surname` = ?,`FirstName` = ?,`Address1` = ?,`Address2` = ?,`Suburb` = ?,`Postcode` = ?,`Email` = ?,`Mobile` = ?,`bRetired` = ?,`bJunior` = ?,`bLifeMember` = ?,`bGradeSecretary` = ?,`bCommittee` = ?,`sBPay` = ?,`TTVMemberNo` = ?,`Alias` = ?,`updated` = ? WHERE `id` = ?";
      }

      // Positions 1 to 19 mirror the insert binding; position 20 fills the WHERE clause, so the
      // row changed is the one whose id equals the object's id, and id itself is rewritten with
      // the same value.
      @Override
      protected void bind(SupportSQLiteStatement stmt, AllPlayers value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserID());
        stmt.bindString(3, value.getSurname());
        stmt.bindString(4, value.getFirstName());
        if (value.getAddress1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress2());
        }
        if (value.getSuburb() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuburb());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostcode());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobile());
        }
        stmt.bindLong(11, value.getBRetired());
        stmt.bindLong(12, value.getBJunior());
        stmt.bindLong(13, value.getBLifeMember());
        stmt.bindLong(14, value.getBGradeSecretary());
        stmt.bindLong(15, value.getBCommittee());
        if (value.getSbPay() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSbPay());
        }
        if (value.getTtvMemberNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTtvMemberNo());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAlias());
        }
        final int _tmp = value.getUpdated() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        // If no row has this id the update matches nothing and the table is left unchanged,
        // without any error being raised.
        stmt.bindLong(20, value.getId());
      }
    };
    // Takes no parameters, so one compiled statement can be reused unchanged on every
    // deleteAllPlayers call.
    this.__preparedStmtOfDeleteAllPlayers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM all_players";
        return _query;
      }
    };
  }

  // Suspend function as seen from Java: the Object returned is either the result or the coroutine
  // suspension marker, and the true argument marks the Callable as a transactional write.
  @Override
  public Object insertPlayer(final AllPlayers player,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, end in finally gives all-or-nothing: if the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAllPlayers.insert(player);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list inside one transaction, so either every element is stored or, if any
  // insert fails, none is; an empty list commits with no rows changed.
  @Override
  public Object insertPlayers(final List<AllPlayers> players,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the same OR REPLACE statement in list order, so if two
          // entries share a unique key the later one in the list is what remains.
          __insertionAdapterOfAllPlayers.insert(players);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the query when collected and again after each write Room reports on
  // all_players, emitting the row with this id, or null when there is none.
  @Override
  public Flow<AllPlayers> getPlayerById(final long id) {
    final String _sql = "SELECT * FROM all_players WHERE id = ?";
    // Acquired with one argument slot and bound once here, outside the Callable, so every re-run
    // of the Flow reuses the same bound statement until finalize below gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table list tells Room which invalidations trigger a re-query, so a change to any row of
    // all_players, not just this one, re-runs the query and emits again; false means no
    // transaction wraps the read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"all_players"}, new Callable<AllPlayers>() {
      @Override
      public AllPlayers call() throws Exception {
        // A new cursor is opened on each emission and closed in finally, so an exception while
        // mapping a row does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, so the column order of SELECT * does
          // not matter; a missing column makes getColumnIndexOrThrow throw instead of reading a
          // wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address2");
          final int _cursorIndexOfSuburb = CursorUtil.getColumnIndexOrThrow(_cursor, "Suburb");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Postcode");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "Mobile");
          final int _cursorIndexOfBRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "bRetired");
          final int _cursorIndexOfBJunior = CursorUtil.getColumnIndexOrThrow(_cursor, "bJunior");
          final int _cursorIndexOfBLifeMember = CursorUtil.getColumnIndexOrThrow(_cursor, "bLifeMember");
          final int _cursorIndexOfBGradeSecretary = CursorUtil.getColumnIndexOrThrow(_cursor, "bGradeSecretary");
          final int _cursorIndexOfBCommittee = CursorUtil.getColumnIndexOrThrow(_cursor, "bCommittee");
          final int _cursorIndexOfSbPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sBPay");
          final int _cursorIndexOfTtvMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TTVMemberNo");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final AllPlayers _result;
          // Only the first row is read; with no matching row the Flow emits null rather than
          // completing or throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpSurname;
            // Surname and FirstName are read directly, matching their unconditional binding on
            // write.
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpAddress1;
            // The isNull test keeps SQL NULL as Java null for each optional text field, mirroring
            // the bindNull branches on write.
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpSuburb;
            if (_cursor.isNull(_cursorIndexOfSuburb)) {
              _tmpSuburb = null;
            } else {
              _tmpSuburb = _cursor.getString(_cursorIndexOfSuburb);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            // Flag columns come back as plain ints, so a stored 3 is returned as 3.
            final int _tmpBRetired;
            _tmpBRetired = _cursor.getInt(_cursorIndexOfBRetired);
            final int _tmpBJunior;
            _tmpBJunior = _cursor.getInt(_cursorIndexOfBJunior);
            final int _tmpBLifeMember;
            _tmpBLifeMember = _cursor.getInt(_cursorIndexOfBLifeMember);
            final int _tmpBGradeSecretary;
            _tmpBGradeSecretary = _cursor.getInt(_cursorIndexOfBGradeSecretary);
            final int _tmpBCommittee;
            _tmpBCommittee = _cursor.getInt(_cursorIndexOfBCommittee);
            final String _tmpSbPay;
            if (_cursor.isNull(_cursorIndexOfSbPay)) {
              _tmpSbPay = null;
            } else {
              _tmpSbPay = _cursor.getString(_cursorIndexOfSbPay);
            }
            final String _tmpTtvMemberNo;
            if (_cursor.isNull(_cursorIndexOfTtvMemberNo)) {
              _tmpTtvMemberNo = null;
            } else {
              _tmpTtvMemberNo = _cursor.getString(_cursorIndexOfTtvMemberNo);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final boolean _tmpUpdated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdated);
            // Any non-zero value counts as true: a stored 1 or 2 both give updated = true, and
            // only 0 gives false.
            _tmpUpdated = _tmp != 0;
            // Arguments follow the same nineteen-column order as the INSERT and must match the
            // parameter order of the AllPlayers constructor.
            _result = new AllPlayers(_tmpId,_tmpUserID,_tmpSurname,_tmpFirstName,_tmpAddress1,_tmpAddress2,_tmpSuburb,_tmpPostcode,_tmpEmail,_tmpMobile,_tmpBRetired,_tmpBJunior,_tmpBLifeMember,_tmpBGradeSecretary,_tmpBCommittee,_tmpSbPay,_tmpTtvMemberNo,_tmpAlias,_tmpUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected after the Flow stops referencing it; this is
      // where the statement acquired outside the Callable is returned.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of the whole table, emitted again after every change to all_players; an empty table gives
  // an empty list, never null.
  @Override
  public Flow<List<AllPlayers>> getAllPlayers() {
    final String _sql = "SELECT * FROM all_players";
    // Zero argument slots, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same invalidation setup as getPlayerById: any write to all_players re-runs the full SELECT
    // and maps every row again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"all_players"}, new Callable<List<AllPlayers>>() {
      @Override
      public List<AllPlayers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address2");
          final int _cursorIndexOfSuburb = CursorUtil.getColumnIndexOrThrow(_cursor, "Suburb");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Postcode");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "Mobile");
          final int _cursorIndexOfBRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "bRetired");
          final int _cursorIndexOfBJunior = CursorUtil.getColumnIndexOrThrow(_cursor, "bJunior");
          final int _cursorIndexOfBLifeMember = CursorUtil.getColumnIndexOrThrow(_cursor, "bLifeMember");
          final int _cursorIndexOfBGradeSecretary = CursorUtil.getColumnIndexOrThrow(_cursor, "bGradeSecretary");
          final int _cursorIndexOfBCommittee = CursorUtil.getColumnIndexOrThrow(_cursor, "bCommittee");
          final int _cursorIndexOfSbPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sBPay");
          final int _cursorIndexOfTtvMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TTVMemberNo");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          // Sized from the row count so the list need not grow while filling; rows come in the
          // order SQLite returns them, since there is no ORDER BY.
          final List<AllPlayers> _result = new ArrayList<AllPlayers>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and does not
          // run at all on an empty cursor.
          while (_cursor.moveToNext()) {
            final AllPlayers _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpSuburb;
            if (_cursor.isNull(_cursorIndexOfSuburb)) {
              _tmpSuburb = null;
            } else {
              _tmpSuburb = _cursor.getString(_cursorIndexOfSuburb);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final int _tmpBRetired;
            _tmpBRetired = _cursor.getInt(_cursorIndexOfBRetired);
            final int _tmpBJunior;
            _tmpBJunior = _cursor.getInt(_cursorIndexOfBJunior);
            final int _tmpBLifeMember;
            _tmpBLifeMember = _cursor.getInt(_cursorIndexOfBLifeMember);
            final int _tmpBGradeSecretary;
            _tmpBGradeSecretary = _cursor.getInt(_cursorIndexOfBGradeSecretary);
            final int _tmpBCommittee;
            _tmpBCommittee = _cursor.getInt(_cursorIndexOfBCommittee);
            final String _tmpSbPay;
            if (_cursor.isNull(_cursorIndexOfSbPay)) {
              _tmpSbPay = null;
            } else {
              _tmpSbPay = _cursor.getString(_cursorIndexOfSbPay);
            }
            final String _tmpTtvMemberNo;
            if (_cursor.isNull(_cursorIndexOfTtvMemberNo)) {
              _tmpTtvMemberNo = null;
            } else {
              _tmpTtvMemberNo = _cursor.getString(_cursorIndexOfTtvMemberNo);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final boolean _tmpUpdated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp != 0;
            // Each row builds a new AllPlayers, so an emission shares no objects with earlier
            // emissions.
            _item = new AllPlayers(_tmpId,_tmpUserID,_tmpSurname,_tmpFirstName,_tmpAddress1,_tmpAddress2,_tmpSuburb,_tmpPostcode,_tmpEmail,_tmpMobile,_tmpBRetired,_tmpBJunior,_tmpBLifeMember,_tmpBGradeSecretary,_tmpBCommittee,_tmpSbPay,_tmpTtvMemberNo,_tmpAlias,_tmpUpdated);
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

  // Emits only rows whose updated column equals exactly 1: with rows holding 0, 1 and 2, only the
  // 1 row is emitted, although the 2 row would read as updated = true elsewhere. It re-emits after
  // any write to all_players, including one that clears the flag.
  @Override
  public Flow<List<AllPlayers>> getUpdatedPlayers() {
    final String _sql = "SELECT * FROM all_players WHERE updated = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the whole all_players table, not just flagged rows, so writes to unflagged rows also
    // trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"all_players"}, new Callable<List<AllPlayers>>() {
      @Override
      public List<AllPlayers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address2");
          final int _cursorIndexOfSuburb = CursorUtil.getColumnIndexOrThrow(_cursor, "Suburb");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Postcode");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "Mobile");
          final int _cursorIndexOfBRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "bRetired");
          final int _cursorIndexOfBJunior = CursorUtil.getColumnIndexOrThrow(_cursor, "bJunior");
          final int _cursorIndexOfBLifeMember = CursorUtil.getColumnIndexOrThrow(_cursor, "bLifeMember");
          final int _cursorIndexOfBGradeSecretary = CursorUtil.getColumnIndexOrThrow(_cursor, "bGradeSecretary");
          final int _cursorIndexOfBCommittee = CursorUtil.getColumnIndexOrThrow(_cursor, "bCommittee");
          final int _cursorIndexOfSbPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sBPay");
          final int _cursorIndexOfTtvMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TTVMemberNo");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          // Mapping is the same as in getAllPlayers; only the WHERE clause differs, so a change to
          // the column mapping must be made in all four readers.
          final List<AllPlayers> _result = new ArrayList<AllPlayers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AllPlayers _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpSuburb;
            if (_cursor.isNull(_cursorIndexOfSuburb)) {
              _tmpSuburb = null;
            } else {
              _tmpSuburb = _cursor.getString(_cursorIndexOfSuburb);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final int _tmpBRetired;
            _tmpBRetired = _cursor.getInt(_cursorIndexOfBRetired);
            final int _tmpBJunior;
            _tmpBJunior = _cursor.getInt(_cursorIndexOfBJunior);
            final int _tmpBLifeMember;
            _tmpBLifeMember = _cursor.getInt(_cursorIndexOfBLifeMember);
            final int _tmpBGradeSecretary;
            _tmpBGradeSecretary = _cursor.getInt(_cursorIndexOfBGradeSecretary);
            final int _tmpBCommittee;
            _tmpBCommittee = _cursor.getInt(_cursorIndexOfBCommittee);
            final String _tmpSbPay;
            if (_cursor.isNull(_cursorIndexOfSbPay)) {
              _tmpSbPay = null;
            } else {
              _tmpSbPay = _cursor.getString(_cursorIndexOfSbPay);
            }
            final String _tmpTtvMemberNo;
            if (_cursor.isNull(_cursorIndexOfTtvMemberNo)) {
              _tmpTtvMemberNo = null;
            } else {
              _tmpTtvMemberNo = _cursor.getString(_cursorIndexOfTtvMemberNo);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final boolean _tmpUpdated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp != 0;
            _item = new AllPlayers(_tmpId,_tmpUserID,_tmpSurname,_tmpFirstName,_tmpAddress1,_tmpAddress2,_tmpSuburb,_tmpPostcode,_tmpEmail,_tmpMobile,_tmpBRetired,_tmpBJunior,_tmpBLifeMember,_tmpBGradeSecretary,_tmpBCommittee,_tmpSbPay,_tmpTtvMemberNo,_tmpAlias,_tmpUpdated);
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

  // Writes every column of the row matched by player's id inside a transaction; the changed-row
  // count from handle is discarded, so a caller cannot tell whether any row matched.
  @Override
  public Object updatePlayer(final AllPlayers player,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds through the update adapter, so both the new values and the WHERE id come
          // from the same object.
          __updateAdapterOfAllPlayers.handle(player);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row in one transaction; collecting Flows on all_players then re-run and emit
  // empty lists, or null for the single-row readers.
  @Override
  public Object deleteAllPlayers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Paired with release in the outer finally, which runs even if beginTransaction or the
        // delete throws, so the shared statement is never left checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlayers.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows it returns is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPlayers.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot suspend read rather than a Flow, so it reports the count at the moment it runs and
  // does not track later changes.
  @Override
  public Object getAllPlayersCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM all_players";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine stop the running query instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: no transaction is opened for this single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so an empty table returns 0 through getInt and the
          // else branch is only a fallback.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in a finalize, because this statement serves a single
          // execution and is not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Works like getPlayerById but matches on UserID; if several rows share a UserID, only the first
  // row SQLite returns is emitted, and which one that is is not fixed, as there is no ORDER BY.
  @Override
  public Flow<AllPlayers> getPlayerByUserId(final long user_id) {
    final String _sql = "SELECT * FROM all_players WHERE UserID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, as SQLite placeholders do.
    _statement.bindLong(_argIndex, user_id);
    // Re-runs whenever all_players changes, so an edit to the matched player, or to any other,
    // yields a fresh emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"all_players"}, new Callable<AllPlayers>() {
      @Override
      public AllPlayers call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "Surname");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address2");
          final int _cursorIndexOfSuburb = CursorUtil.getColumnIndexOrThrow(_cursor, "Suburb");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "Postcode");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "Mobile");
          final int _cursorIndexOfBRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "bRetired");
          final int _cursorIndexOfBJunior = CursorUtil.getColumnIndexOrThrow(_cursor, "bJunior");
          final int _cursorIndexOfBLifeMember = CursorUtil.getColumnIndexOrThrow(_cursor, "bLifeMember");
          final int _cursorIndexOfBGradeSecretary = CursorUtil.getColumnIndexOrThrow(_cursor, "bGradeSecretary");
          final int _cursorIndexOfBCommittee = CursorUtil.getColumnIndexOrThrow(_cursor, "bCommittee");
          final int _cursorIndexOfSbPay = CursorUtil.getColumnIndexOrThrow(_cursor, "sBPay");
          final int _cursorIndexOfTtvMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TTVMemberNo");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "Alias");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final AllPlayers _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpSuburb;
            if (_cursor.isNull(_cursorIndexOfSuburb)) {
              _tmpSuburb = null;
            } else {
              _tmpSuburb = _cursor.getString(_cursorIndexOfSuburb);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final int _tmpBRetired;
            _tmpBRetired = _cursor.getInt(_cursorIndexOfBRetired);
            final int _tmpBJunior;
            _tmpBJunior = _cursor.getInt(_cursorIndexOfBJunior);
            final int _tmpBLifeMember;
            _tmpBLifeMember = _cursor.getInt(_cursorIndexOfBLifeMember);
            final int _tmpBGradeSecretary;
            _tmpBGradeSecretary = _cursor.getInt(_cursorIndexOfBGradeSecretary);
            final int _tmpBCommittee;
            _tmpBCommittee = _cursor.getInt(_cursorIndexOfBCommittee);
            final String _tmpSbPay;
            if (_cursor.isNull(_cursorIndexOfSbPay)) {
              _tmpSbPay = null;
            } else {
              _tmpSbPay = _cursor.getString(_cursorIndexOfSbPay);
            }
            final String _tmpTtvMemberNo;
            if (_cursor.isNull(_cursorIndexOfTtvMemberNo)) {
              _tmpTtvMemberNo = null;
            } else {
              _tmpTtvMemberNo = _cursor.getString(_cursorIndexOfTtvMemberNo);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final boolean _tmpUpdated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdated);
            _tmpUpdated = _tmp != 0;
            _result = new AllPlayers(_tmpId,_tmpUserID,_tmpSurname,_tmpFirstName,_tmpAddress1,_tmpAddress2,_tmpSuburb,_tmpPostcode,_tmpEmail,_tmpMobile,_tmpBRetired,_tmpBJunior,_tmpBLifeMember,_tmpBGradeSecretary,_tmpBCommittee,_tmpSbPay,_tmpTtvMemberNo,_tmpAlias,_tmpUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-finalize as the other Flow readers, tied to the lifetime of this Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps directly to a long, int, String or boolean, so this DAO needs
  // no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
