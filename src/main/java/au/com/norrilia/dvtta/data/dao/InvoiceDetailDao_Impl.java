/*
 * Reads and writes InvoiceDetail rows in the invoice_details table through Room. Writes run as
 * suspending calls through CoroutinesRoom.execute, each inside its own database transaction: one
 * insert, a batch insert, or delete-all. Lookups by id, by invoice and of all rows return Flows,
 * and Room re-runs their queries whenever invoice_details changes. The row count is a one-shot
 * suspending query that can be cancelled. The database, the insertion adapter and the shared
 * delete statement are created once in the constructor and shared by every call.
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

import au.com.norrilia.dvtta.data.tables.InvoiceDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDetailDao_Impl implements InvoiceDetailDao {
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each InvoiceDetail into it, so single and batch inserts
  // share one statement shape.
  private final EntityInsertionAdapter<InvoiceDetail> __insertionAdapterOfInvoiceDetail;

  // One DELETE statement reused across calls; every use must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvoiceDetails;

  public InvoiceDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceDetail = new EntityInsertionAdapter<InvoiceDetail>(__db) {
      @Override
      protected String createQuery() {
        // Because of OR REPLACE, inserting a row whose id already exists overwrites that row;
        // inserting id 5 twice leaves one row holding the second values.
        return "INSERT OR REPLACE INTO `invoice_details` (`id`,`InvoiceID`,`InvoiceDetilTypeID`,`IgnoreMe`,`ExtraDetails`,`Amount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InvoiceDetail value) {
        // Bind indexes are 1-based and must follow the column order in createQuery; adding a
        // column means changing both places and every reader below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getInvoiceID());
        // The schema spells this column InvoiceDetilTypeID.
        stmt.bindLong(3, value.getInvoiceDetailTypeID());
        // Booleans are stored as 1 or 0.
        final int _tmp = value.getIgnoreMe() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getExtraDetails());
        stmt.bindDouble(6, value.getAmount());
      }
    };
    this.__preparedStmtOfDeleteAllInvoiceDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_details";
        return _query;
      }
    };
  }

  @Override
  public Object insertInvoiceDetail(final InvoiceDetail invoiceDetail,
      final Continuation<? super Unit> $completion) {
    // The true flag has Room run the callable in its transaction context, and the explicit
    // begin/end inside makes the write atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvoiceDetail.insert(invoiceDetail);
          // Without this mark, endTransaction rolls back, so an exception thrown by insert leaves
          // the table unchanged.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertInvoiceDetails(final List<InvoiceDetail> invoiceDetails,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure on any item keeps none of them.
          // When two items share an id, the later one replaces the earlier. An empty list writes
          // nothing.
          __insertionAdapterOfInvoiceDetail.insert(invoiceDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<InvoiceDetail> getInvoiceDetailById(final int id) {
    final String _sql = "SELECT * FROM invoice_details WHERE id = ?";
    // Takes a pooled query with one argument slot. The bound statement is reused on every
    // re-emission and goes back to the pool only through finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Any write to invoice_details re-runs call and emits again, even if the row with this id did
    // not change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invoice_details"}, new Callable<InvoiceDetail>() {
      @Override
      public InvoiceDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, and a missing column throws at the first query
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceID");
          final int _cursorIndexOfInvoiceDetailTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDetilTypeID");
          final int _cursorIndexOfIgnoreMe = CursorUtil.getColumnIndexOrThrow(_cursor, "IgnoreMe");
          final int _cursorIndexOfExtraDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtraDetails");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
          final InvoiceDetail _result;
          // Only the first matching row is read; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInvoiceID;
            _tmpInvoiceID = _cursor.getLong(_cursorIndexOfInvoiceID);
            final long _tmpInvoiceDetailTypeID;
            _tmpInvoiceDetailTypeID = _cursor.getLong(_cursorIndexOfInvoiceDetailTypeID);
            final boolean _tmpIgnoreMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIgnoreMe);
            // Any nonzero value reads as true, so a stored 1 comes back as true and 0 as false.
            _tmpIgnoreMe = _tmp != 0;
            final String _tmpExtraDetails;
            _tmpExtraDetails = _cursor.getString(_cursorIndexOfExtraDetails);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _result = new InvoiceDetail(_tmpId,_tmpInvoiceID,_tmpInvoiceDetailTypeID,_tmpIgnoreMe,_tmpExtraDetails,_tmpAmount);
          } else {
            // Collectors get null when no row has this id, for example right after
            // deleteAllInvoiceDetails.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is garbage collected, not when
        // collection of the Flow stops.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<InvoiceDetail>> getAllInvoiceDetails() {
    final String _sql = "SELECT * FROM invoice_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invoice_details"}, new Callable<List<InvoiceDetail>>() {
      @Override
      public List<InvoiceDetail> call() throws Exception {
        // No cancellation signal is passed, so a running query is not cut short when the collector
        // cancels.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceID");
          final int _cursorIndexOfInvoiceDetailTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDetilTypeID");
          final int _cursorIndexOfIgnoreMe = CursorUtil.getColumnIndexOrThrow(_cursor, "IgnoreMe");
          final int _cursorIndexOfExtraDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtraDetails");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
          // Presizing to the row count avoids growing the list while rows are copied.
          final List<InvoiceDetail> _result = new ArrayList<InvoiceDetail>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, and an empty
          // table gives an empty list, not null.
          while (_cursor.moveToNext()) {
            final InvoiceDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInvoiceID;
            _tmpInvoiceID = _cursor.getLong(_cursorIndexOfInvoiceID);
            final long _tmpInvoiceDetailTypeID;
            _tmpInvoiceDetailTypeID = _cursor.getLong(_cursorIndexOfInvoiceDetailTypeID);
            final boolean _tmpIgnoreMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIgnoreMe);
            _tmpIgnoreMe = _tmp != 0;
            final String _tmpExtraDetails;
            _tmpExtraDetails = _cursor.getString(_cursorIndexOfExtraDetails);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item = new InvoiceDetail(_tmpId,_tmpInvoiceID,_tmpInvoiceDetailTypeID,_tmpIgnoreMe,_tmpExtraDetails,_tmpAmount);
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
  public Object deleteAllInvoiceDetails(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement must be handed back in the outer finally even when the transaction
        // throws, or later delete calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvoiceDetails.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row and ignores the affected count. Open Flows then re-emit: the lists
            // come back empty and the lookup by id gives null.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllInvoiceDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getInvoiceDetailCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM invoice_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to both execute and the query, so cancelling the calling coroutine can
    // abort a query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction, unlike the writes above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // COUNT(*) gives a single column, so index 0 holds the count; an empty table reads as
            // 0.
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here rather than in finalize because this query runs once
          // and is not observed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Detail rows link to their invoice through InvoiceID; the table has no separate group id.
  @Override
  public Flow<List<InvoiceDetail>> getInvoiceDetailsByInvoiceId(final long invoiceId) {
    final String _sql = "SELECT * FROM invoice_details WHERE InvoiceID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long to match InvoiceID. An invoice with no detail rows gives an empty
    // list, and the Flow re-emits on any change to the table.
    _statement.bindLong(_argIndex, invoiceId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invoice_details"}, new Callable<List<InvoiceDetail>>() {
      @Override
      public List<InvoiceDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceID");
          final int _cursorIndexOfInvoiceDetailTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceDetilTypeID");
          final int _cursorIndexOfIgnoreMe = CursorUtil.getColumnIndexOrThrow(_cursor, "IgnoreMe");
          final int _cursorIndexOfExtraDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtraDetails");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
          final List<InvoiceDetail> _result = new ArrayList<InvoiceDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoiceDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInvoiceID;
            _tmpInvoiceID = _cursor.getLong(_cursorIndexOfInvoiceID);
            final long _tmpInvoiceDetailTypeID;
            _tmpInvoiceDetailTypeID = _cursor.getLong(_cursorIndexOfInvoiceDetailTypeID);
            final boolean _tmpIgnoreMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIgnoreMe);
            _tmpIgnoreMe = _tmp != 0;
            final String _tmpExtraDetails;
            _tmpExtraDetails = _cursor.getString(_cursorIndexOfExtraDetails);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item = new InvoiceDetail(_tmpId,_tmpInvoiceID,_tmpInvoiceDetailTypeID,_tmpIgnoreMe,_tmpExtraDetails,_tmpAmount);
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

  // No column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
