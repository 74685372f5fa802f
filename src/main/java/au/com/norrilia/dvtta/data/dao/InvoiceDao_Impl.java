/*
 * Stores and reads player invoices in the player_invoices table, mapping its thirteen columns to
 * and from Invoice. Single and batched inserts each run in their own transaction and replace any
 * row that clashes on a key. There is no update or single-row delete, so a row changes only by
 * being inserted again or cleared by deleteAllInvoices. The four Flow queries keep their bound
 * statement for the life of the flow and run again after every write to the table, while
 * getInvoiceCount runs once and releases its statement straight away.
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

import au.com.norrilia.dvtta.data.tables.Invoice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each instance builds its insert adapter and pooled DELETE once, in the constructor, and reuses
 * them across every call. All reads and writes go through the one RoomDatabase passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl implements InvoiceDao {
  // Every statement, query and transaction here runs against this database, and both the adapter
  // and the DELETE are bound to it.
  private final RoomDatabase __db;

  // This is the only way a row is written. Without an update adapter, a changed Invoice has to be
  // inserted again, which replaces the stored row.
  private final EntityInsertionAdapter<Invoice> __insertionAdapterOfInvoice;

  // Pooled statement used only by deleteAllInvoices. Each acquire must be paired with a release so
  // that later calls can get it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvoices;

  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoice = new EntityInsertionAdapter<Invoice>(__db) {
      @Override
      protected String createQuery() {
        // Invoice ids come from the server, so a row with the same id is replaced.
        return "INSERT OR REPLACE INTO `player_invoices` (`id`,`Year`,`PlayerID`,`Competitions`,`InvoiceDetails`,`InvoiceDate`,`DueDate`,`bAdHoc`,`email_sent`,`ShortTitle`,`sBPAY_Code`,`BPayRef`,`PlayerName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indices 1 to 13 follow the column list in the INSERT above. Adding or moving a column
      // means renumbering every bind after it.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Invoice value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getYear());
        stmt.bindLong(3, value.getPlayerID());
        stmt.bindString(4, value.getCompetitions());
        stmt.bindString(5, value.getInvoiceDetails());
        stmt.bindString(6, value.getInvoiceDate());
        stmt.bindString(7, value.getDueDate());
        // bAdHoc is an int in Invoice and is stored unchanged rather than as a 0 or 1 flag, so any
        // int value survives the round trip.
        stmt.bindLong(8, value.getBAdHoc());
        stmt.bindString(9, value.getEmail_sent());
        // ShortTitle, sBPAY_Code and BPayRef are the only fields checked for null. When null, each
        // is written as SQL NULL and never passed to bindString.
        if (value.getShortTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShortTitle());
        }
        if (value.getSBPAY_Code() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSBPAY_Code());
        }
        if (value.getBPayRef() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBPayRef());
        }
        // PlayerName is bound without a null check, the same as the text columns at indices 4 to
        // 9.
        stmt.bindString(13, value.getPlayerName());
      }
    };
    this.__preparedStmtOfDeleteAllInvoices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running this removes every invoice for every player.
        final String _query = "DELETE FROM player_invoices";
        return _query;
      }
    };
  }

  // The true flag runs the call on Room's transaction path. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls it back.
  @Override
  public Object insertInvoice(final Invoice invoice,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvoice.insert(invoice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list goes in as one transaction, so a failure on any invoice keeps none of them.
  // Duplicate keys inside the list resolve to the last one inserted, because each later row
  // replaces the earlier one.
  @Override
  public Object insertInvoices(final List<Invoice> invoices,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvoice.insert(invoices);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The interface names a local_id column; the table's only key is id.
  @Override
  public Flow<Invoice> getInvoiceById(final int id) {
    final String _sql = "SELECT * FROM player_invoices WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int id, so this lookup can only ever match ids that fit in an int, even
    // though id is stored and read as a long.
    _statement.bindLong(_argIndex, id);
    // The flow watches player_invoices, so a write to that table makes it query again and emit the
    // current row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_invoices"}, new Callable<Invoice>() {
      @Override
      public Invoice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so the order of SELECT * does not matter,
          // and a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfCompetitions = CursorUtil.getColumnIndexOrThrow(_cursor, "Competitions");
          final int _cursorIndexOfInvoiceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDetails");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DueDate");
          final int _cursorIndexOfBAdHoc = CursorUtil.getColumnIndexOrThrow(_cursor, "bAdHoc");
          final int _cursorIndexOfEmail_sent = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sent");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ShortTitle");
          final int _cursorIndexOfSBPAY_Code = CursorUtil.getColumnIndexOrThrow(_cursor, "sBPAY_Code");
          final int _cursorIndexOfBPayRef = CursorUtil.getColumnIndexOrThrow(_cursor, "BPayRef");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final Invoice _result;
          // Only the first matching row is mapped. When nothing matches, the flow emits null
          // rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpCompetitions;
            _tmpCompetitions = _cursor.getString(_cursorIndexOfCompetitions);
            final String _tmpInvoiceDetails;
            _tmpInvoiceDetails = _cursor.getString(_cursorIndexOfInvoiceDetails);
            final String _tmpInvoiceDate;
            _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
            final String _tmpDueDate;
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            final int _tmpBAdHoc;
            _tmpBAdHoc = _cursor.getInt(_cursorIndexOfBAdHoc);
            final String _tmpEmail_sent;
            _tmpEmail_sent = _cursor.getString(_cursorIndexOfEmail_sent);
            final String _tmpShortTitle;
            // Each of the three nullable columns is checked with isNull before it is read, which
            // mirrors the bindNull branches in the insert adapter and gives back null rather than
            // a value.
            if (_cursor.isNull(_cursorIndexOfShortTitle)) {
              _tmpShortTitle = null;
            } else {
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            }
            final String _tmpSBPAY_Code;
            if (_cursor.isNull(_cursorIndexOfSBPAY_Code)) {
              _tmpSBPAY_Code = null;
            } else {
              _tmpSBPAY_Code = _cursor.getString(_cursorIndexOfSBPAY_Code);
            }
            final String _tmpBPayRef;
            if (_cursor.isNull(_cursorIndexOfBPayRef)) {
              _tmpBPayRef = null;
            } else {
              _tmpBPayRef = _cursor.getString(_cursorIndexOfBPayRef);
            }
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            // The constructor arguments follow the same order as the thirteen columns, so a new
            // column has to be added to the INSERT, the binds, the index lookups and this call
            // together.
            _result = new Invoice(_tmpId,_tmpYear,_tmpPlayerID,_tmpCompetitions,_tmpInvoiceDetails,_tmpInvoiceDate,_tmpDueDate,_tmpBAdHoc,_tmpEmail_sent,_tmpShortTitle,_tmpSBPAY_Code,_tmpBPayRef,_tmpPlayerName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow may query many times, so the pooled statement is returned only when this callable
      // is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same filter as getInvoicesForPlayer but without ORDER BY, so the list order is left
  // to SQLite. A player with no invoices gives an empty list, never null.
  @Override
  public Flow<List<Invoice>> getInvoicesByPlayerId(final long playerId) {
    final String _sql = "SELECT * FROM player_invoices WHERE PlayerID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playerId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_invoices"}, new Callable<List<Invoice>>() {
      @Override
      public List<Invoice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfCompetitions = CursorUtil.getColumnIndexOrThrow(_cursor, "Competitions");
          final int _cursorIndexOfInvoiceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDetails");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DueDate");
          final int _cursorIndexOfBAdHoc = CursorUtil.getColumnIndexOrThrow(_cursor, "bAdHoc");
          final int _cursorIndexOfEmail_sent = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sent");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ShortTitle");
          final int _cursorIndexOfSBPAY_Code = CursorUtil.getColumnIndexOrThrow(_cursor, "sBPAY_Code");
          final int _cursorIndexOfBPayRef = CursorUtil.getColumnIndexOrThrow(_cursor, "BPayRef");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          // The list is sized from the cursor's row count, so appending each mapped invoice never
          // has to grow it.
          final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Invoice _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpCompetitions;
            _tmpCompetitions = _cursor.getString(_cursorIndexOfCompetitions);
            final String _tmpInvoiceDetails;
            _tmpInvoiceDetails = _cursor.getString(_cursorIndexOfInvoiceDetails);
            final String _tmpInvoiceDate;
            _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
            final String _tmpDueDate;
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            final int _tmpBAdHoc;
            _tmpBAdHoc = _cursor.getInt(_cursorIndexOfBAdHoc);
            final String _tmpEmail_sent;
            _tmpEmail_sent = _cursor.getString(_cursorIndexOfEmail_sent);
            final String _tmpShortTitle;
            if (_cursor.isNull(_cursorIndexOfShortTitle)) {
              _tmpShortTitle = null;
            } else {
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            }
            final String _tmpSBPAY_Code;
            if (_cursor.isNull(_cursorIndexOfSBPAY_Code)) {
              _tmpSBPAY_Code = null;
            } else {
              _tmpSBPAY_Code = _cursor.getString(_cursorIndexOfSBPAY_Code);
            }
            final String _tmpBPayRef;
            if (_cursor.isNull(_cursorIndexOfBPayRef)) {
              _tmpBPayRef = null;
            } else {
              _tmpBPayRef = _cursor.getString(_cursorIndexOfBPayRef);
            }
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            // Builds each row the same way as getInvoiceById. Here every matching row is kept, not
            // just the first.
            _item = new Invoice(_tmpId,_tmpYear,_tmpPlayerID,_tmpCompetitions,_tmpInvoiceDetails,_tmpInvoiceDate,_tmpDueDate,_tmpBAdHoc,_tmpEmail_sent,_tmpShortTitle,_tmpSBPAY_Code,_tmpBPayRef,_tmpPlayerName);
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

  // Emits every invoice for all players, with no order set, and emits again after each insert or
  // delete on the table.
  @Override
  public Flow<List<Invoice>> getAllInvoices() {
    final String _sql = "SELECT * FROM player_invoices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_invoices"}, new Callable<List<Invoice>>() {
      @Override
      public List<Invoice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfCompetitions = CursorUtil.getColumnIndexOrThrow(_cursor, "Competitions");
          final int _cursorIndexOfInvoiceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDetails");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DueDate");
          final int _cursorIndexOfBAdHoc = CursorUtil.getColumnIndexOrThrow(_cursor, "bAdHoc");
          final int _cursorIndexOfEmail_sent = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sent");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ShortTitle");
          final int _cursorIndexOfSBPAY_Code = CursorUtil.getColumnIndexOrThrow(_cursor, "sBPAY_Code");
          final int _cursorIndexOfBPayRef = CursorUtil.getColumnIndexOrThrow(_cursor, "BPayRef");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Invoice _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpCompetitions;
            _tmpCompetitions = _cursor.getString(_cursorIndexOfCompetitions);
            final String _tmpInvoiceDetails;
            _tmpInvoiceDetails = _cursor.getString(_cursorIndexOfInvoiceDetails);
            final String _tmpInvoiceDate;
            _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
            final String _tmpDueDate;
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            final int _tmpBAdHoc;
            _tmpBAdHoc = _cursor.getInt(_cursorIndexOfBAdHoc);
            final String _tmpEmail_sent;
            _tmpEmail_sent = _cursor.getString(_cursorIndexOfEmail_sent);
            final String _tmpShortTitle;
            if (_cursor.isNull(_cursorIndexOfShortTitle)) {
              _tmpShortTitle = null;
            } else {
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            }
            final String _tmpSBPAY_Code;
            if (_cursor.isNull(_cursorIndexOfSBPAY_Code)) {
              _tmpSBPAY_Code = null;
            } else {
              _tmpSBPAY_Code = _cursor.getString(_cursorIndexOfSBPAY_Code);
            }
            final String _tmpBPayRef;
            if (_cursor.isNull(_cursorIndexOfBPayRef)) {
              _tmpBPayRef = null;
            } else {
              _tmpBPayRef = _cursor.getString(_cursorIndexOfBPayRef);
            }
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            _item = new Invoice(_tmpId,_tmpYear,_tmpPlayerID,_tmpCompetitions,_tmpInvoiceDetails,_tmpInvoiceDate,_tmpDueDate,_tmpBAdHoc,_tmpEmail_sent,_tmpShortTitle,_tmpSBPAY_Code,_tmpBPayRef,_tmpPlayerName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because the flow keeps running the same
        // bound statement.
        _statement.release();
      }
    });
  }

  // Empties the whole table in one transaction and returns Unit whether or not any rows existed.
  @Override
  public Object deleteAllInvoices(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back to the pool even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvoices.acquire();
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
          __preparedStmtOfDeleteAllInvoices.release(_stmt);
        }
      }
    }, $completion);
  }

  // This is a one-shot count. The cancellation signal lets a cancelled coroutine stop the query
  // before it finishes.
  @Override
  public Object getInvoiceCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM player_invoices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // COUNT(*) always yields one row, so the value comes from column 0. The 0 branch is
            // reached only if the cursor comes back empty.
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike the flow queries, which keep theirs.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the player's invoices sorted on InvoiceDate from highest to lowest, and emits again
  // after any write to player_invoices. A player with no invoices gives an empty list.
  @Override
  public Flow<List<Invoice>> getInvoicesForPlayer(final long player_id) {
    // InvoiceDate is TEXT, so rows are ordered by the string as stored.
    final String _sql = "SELECT * FROM player_invoices WHERE PlayerID = ? ORDER BY InvoiceDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, player_id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"player_invoices"}, new Callable<List<Invoice>>() {
      @Override
      public List<Invoice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerID");
          final int _cursorIndexOfCompetitions = CursorUtil.getColumnIndexOrThrow(_cursor, "Competitions");
          final int _cursorIndexOfInvoiceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDetails");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDate");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DueDate");
          final int _cursorIndexOfBAdHoc = CursorUtil.getColumnIndexOrThrow(_cursor, "bAdHoc");
          final int _cursorIndexOfEmail_sent = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sent");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ShortTitle");
          final int _cursorIndexOfSBPAY_Code = CursorUtil.getColumnIndexOrThrow(_cursor, "sBPAY_Code");
          final int _cursorIndexOfBPayRef = CursorUtil.getColumnIndexOrThrow(_cursor, "BPayRef");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlayerName");
          // Because the query sorts before any rows are mapped, appending rows in cursor order
          // keeps the descending InvoiceDate order in the returned list.
          final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Invoice _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final long _tmpPlayerID;
            _tmpPlayerID = _cursor.getLong(_cursorIndexOfPlayerID);
            final String _tmpCompetitions;
            _tmpCompetitions = _cursor.getString(_cursorIndexOfCompetitions);
            final String _tmpInvoiceDetails;
            _tmpInvoiceDetails = _cursor.getString(_cursorIndexOfInvoiceDetails);
            final String _tmpInvoiceDate;
            _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
            final String _tmpDueDate;
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            final int _tmpBAdHoc;
            _tmpBAdHoc = _cursor.getInt(_cursorIndexOfBAdHoc);
            final String _tmpEmail_sent;
            _tmpEmail_sent = _cursor.getString(_cursorIndexOfEmail_sent);
            final String _tmpShortTitle;
            if (_cursor.isNull(_cursorIndexOfShortTitle)) {
              _tmpShortTitle = null;
            } else {
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            }
            final String _tmpSBPAY_Code;
            if (_cursor.isNull(_cursorIndexOfSBPAY_Code)) {
              _tmpSBPAY_Code = null;
            } else {
              _tmpSBPAY_Code = _cursor.getString(_cursorIndexOfSBPAY_Code);
            }
            final String _tmpBPayRef;
            if (_cursor.isNull(_cursorIndexOfBPayRef)) {
              _tmpBPayRef = null;
            } else {
              _tmpBPayRef = _cursor.getString(_cursorIndexOfBPayRef);
            }
            final String _tmpPlayerName;
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            _item = new Invoice(_tmpId,_tmpYear,_tmpPlayerID,_tmpCompetitions,_tmpInvoiceDetails,_tmpInvoiceDate,_tmpDueDate,_tmpBAdHoc,_tmpEmail_sent,_tmpShortTitle,_tmpSBPAY_Code,_tmpBPayRef,_tmpPlayerName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because every emission of the flow reuses
        // this bound statement.
        _statement.release();
      }
    });
  }

  // No column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
