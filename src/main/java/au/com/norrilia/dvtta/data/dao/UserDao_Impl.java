/*
 * Persists and reads user rows in the user table for coroutine callers, turning the roles list
 * into one TEXT value and back through a RolesConverter held by the class. Inserts, updates and
 * deletes each run in an explicit transaction through CoroutinesRoom.execute, using adapters and
 * shared statements built once in the constructor. getAllUsers returns a Flow that requeries
 * whenever the user table changes, while getCurrentUser and getUserCount are one-shot suspend
 * reads that can be cancelled. The optional columns su_name, su_id and playerType are written as
 * SQL NULL and read back as Java null, so those fields round-trip.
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

import au.com.norrilia.dvtta.data.tables.RolesConverter;
import au.com.norrilia.dvtta.data.tables.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of UserDao over the user table. Roles are stored as a JSON array in
 * TEXT through RolesConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter used by insertUser.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // UPDATE adapter keyed on id, used by updateUser.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfClearAllUsers;

  // Holds one placeholder for the id, bound afresh on each deleteUserById call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserById;

  // One converter shared by the insert, the update and both reads, so roles are encoded and
  // decoded the same way everywhere.
  private final RolesConverter __rolesConverter = new RolesConverter();

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: inserting a user whose key matches a stored row deletes that row and writes
        // the new one instead of failing.
        return "INSERT OR REPLACE INTO `user` (`id`,`email`,`name`,`playerCount`,`su_name`,`su_id`,`roles`,`playerType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getEmail());
        stmt.bindString(3, value.getName());
        stmt.bindLong(4, value.getPlayerCount());
        // bindString and bindLong do not accept null, so each optional getter is checked first and
        // an absent value is bound as SQL NULL.
        if (value.getSu_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSu_name());
        }
        if (value.getSu_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSu_id());
        }
        // The roles list is encoded to text before binding; because it goes through bindString
        // with no null branch, the converter's result must be non-null.
        final String _tmp = __rolesConverter.toString(value.getRoles());
        stmt.bindString(7, _tmp);
        if (value.getPlayerType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlayerType());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // The ninth placeholder is the WHERE id, so the update finds the row with that id and
        // rewrites all eight columns; if no row has it, nothing changes. OR ABORT undoes only this
        // statement on a constraint violation and raises an error.
        return "UPDATE OR ABORT `user` SET `id` = ?,`email` = ?,`name` = ?,`playerCount` = ?,`su_name` = ?,`su_id` = ?,`roles` = ?,`playerType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getEmail());
        stmt.bindString(3, value.getName());
        stmt.bindLong(4, value.getPlayerCount());
        if (value.getSu_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSu_name());
        }
        if (value.getSu_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSu_id());
        }
        final String _tmp = __rolesConverter.toString(value.getRoles());
        stmt.bindString(7, _tmp);
        if (value.getPlayerType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlayerType());
        }
        // Placeholder 9 takes the same getId value as placeholder 1, so the key is both matched
        // and written unchanged.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfClearAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows matching the bound id.
        final String _query = "DELETE FROM user WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<User>> getAllUsers() {
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the user table means inserts, updates, single deletes and clears all cause a fresh
    // emission of the full list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user"}, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCount");
          final int _cursorIndexOfSuName = CursorUtil.getColumnIndexOrThrow(_cursor, "su_name");
          final int _cursorIndexOfSuId = CursorUtil.getColumnIndexOrThrow(_cursor, "su_id");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfPlayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "playerType");
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final User _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPlayerCount;
            _tmpPlayerCount = _cursor.getInt(_cursorIndexOfPlayerCount);
            final String _tmpSuName;
            // isNull is checked first so an absent su_name, su_id or playerType comes back as null
            // rather than whatever the cursor getter yields for NULL.
            if (_cursor.isNull(_cursorIndexOfSuName)) {
              _tmpSuName = null;
            } else {
              _tmpSuName = _cursor.getString(_cursorIndexOfSuName);
            }
            final Long _tmpSuId;
            if (_cursor.isNull(_cursorIndexOfSuId)) {
              _tmpSuId = null;
            } else {
              _tmpSuId = _cursor.getLong(_cursorIndexOfSuId);
            }
            final List<String> _tmpRoles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoles);
            }
            // A NULL roles column is passed to the converter as null; what list it becomes is
            // decided by RolesConverter.fromString.
            _tmpRoles = __rolesConverter.fromString(_tmp);
            final String _tmpPlayerType;
            if (_cursor.isNull(_cursorIndexOfPlayerType)) {
              _tmpPlayerType = null;
            } else {
              _tmpPlayerType = _cursor.getString(_cursorIndexOfPlayerType);
            }
            // Constructor order is id, email, name, playerCount, su_name, su_id, roles,
            // playerType, the same order as the insert's column list.
            _item = new User(_tmpId,_tmpEmail,_tmpName,_tmpPlayerCount,_tmpSuName,_tmpSuId,_tmpRoles,_tmpPlayerType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since the flow reruns this statement after
        // each change.
        _statement.release();
      }
    });
  }

  // Null when no user is stored, which callers read as "not logged in".
  @Override
  public Object getCurrentUser(final Continuation<? super User> $completion) {
    // At most one row is read, and with no ORDER BY the query itself does not fix which user comes
    // back when several are stored.
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read outside a transaction with a cancellation signal, so cancelling the caller's coroutine
    // aborts the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playerCount");
          final int _cursorIndexOfSuName = CursorUtil.getColumnIndexOrThrow(_cursor, "su_name");
          final int _cursorIndexOfSuId = CursorUtil.getColumnIndexOrThrow(_cursor, "su_id");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfPlayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "playerType");
          final User _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPlayerCount;
            _tmpPlayerCount = _cursor.getInt(_cursorIndexOfPlayerCount);
            final String _tmpSuName;
            if (_cursor.isNull(_cursorIndexOfSuName)) {
              _tmpSuName = null;
            } else {
              _tmpSuName = _cursor.getString(_cursorIndexOfSuName);
            }
            final Long _tmpSuId;
            if (_cursor.isNull(_cursorIndexOfSuId)) {
              _tmpSuId = null;
            } else {
              _tmpSuId = _cursor.getLong(_cursorIndexOfSuId);
            }
            final List<String> _tmpRoles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = __rolesConverter.fromString(_tmp);
            final String _tmpPlayerType;
            if (_cursor.isNull(_cursorIndexOfPlayerType)) {
              _tmpPlayerType = null;
            } else {
              _tmpPlayerType = _cursor.getString(_cursorIndexOfPlayerType);
            }
            // Same column mapping as getAllUsers, applied to the first row only.
            _result = new User(_tmpId,_tmpEmail,_tmpName,_tmpPlayerCount,_tmpSuName,_tmpSuId,_tmpRoles,_tmpPlayerType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after the single run because nothing reuses it.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUser(final User user,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor; the insert is kept only if setTransactionSuccessful is
    // reached before endTransaction in finally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAllUsers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is returned even if the delete throws. After this commits, getCurrentUser
        // gives null and getUserCount gives 0.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllUsers.acquire();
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
          __preparedStmtOfClearAllUsers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserCount(final Continuation<? super Integer> $completion) {
    // Counts all rows: one stored user gives 1. An empty table gives 0 from COUNT(*) itself, and
    // the moveToFirst fallback also gives 0.
    final String _sql = "SELECT COUNT(*) FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, in the same finally as the cursor, so even a cancelled
          // query returns the pooled statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUser(final User user,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the user and runs the UPDATE; its row count is discarded, so updating an
          // id that is not stored completes without error and changes nothing.
          __updateAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserById.acquire();
        int _argIndex = 1;
        // The id fills the single placeholder before the transaction starts; an id that is not
        // stored deletes zero rows and the transaction still commits.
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
          // Returned in the outer finally so the next deleteUserById can reacquire it even after a
          // failed delete.
          __preparedStmtOfDeleteUserById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Declares no required converter classes for this DAO; returns an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
