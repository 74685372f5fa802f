/*
 * Stores and reads InvoicePayment rows in the invoice_payments table through Room. Writes go
 * through one insertion adapter and one shared DELETE statement. Each write runs in its own
 * transaction, as a suspend call through CoroutinesRoom.execute. Reads are Flows that run their
 * query again whenever invoice_payments changes, plus a one-shot row count. Every method shares
 * the database handle and the statement holders that the constructor builds once.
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

import au.com.norrilia.dvtta.data.tables.InvoicePayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoicePaymentDao_Impl implements InvoicePaymentDao {
  // The database that every statement, transaction and Flow in this class runs against; it is set
  // once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement. Both insertPayment and insertPayments use it,
  // so the SQL is not rebuilt on each call.
  private final EntityInsertionAdapter<InvoicePayment> __insertionAdapterOfInvoicePayment;

  // Shared DELETE statement. acquire hands out a cached compiled statement and release gives it
  // back, so each acquire must be paired with a release, as the outer finally in deleteAllPayments
  // does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPayments;

  public InvoicePaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoicePayment = new EntityInsertionAdapter<InvoicePayment>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound exactly as given, with no nullif wrapper, so the caller chooses the key.
        // When a stored row clashes with the new one, REPLACE removes the stored row and then
        // inserts this one.
        return "INSERT OR REPLACE INTO `invoice_payments` (`id`,`InvoiceID`,`PaidDate`,`PaidAmount`,`Type`,`BankUploadID`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InvoicePayment value) {
        // Placeholders are 1-based and follow the column list in createQuery. Reordering one side
        // without the other silently writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getInvoiceID());
        // PaidDate and Type go through bindString with no null branch, so both must be non-null.
        // Compare TeamName in PlayerLadderDao_Impl, which binds null explicitly.
        stmt.bindString(3, value.getPaidDate());
        stmt.bindDouble(4, value.getPaidAmount());
        stmt.bindString(5, value.getType());
        stmt.bindLong(6, value.getBankUploadID());
      }
    };
    this.__preparedStmtOfDeleteAllPayments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_payments";
        return _query;
      }
    };
  }

  @Override
  public Object insertPayment(final InvoicePayment payment,
      final Continuation<? super Unit> $completion) {
    // true marks this as a write that needs a transaction. Room runs the callable on its
    // transaction executor and suspends the caller until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls back. The table is left untouched and the exception reaches the suspended
        // caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvoicePayment.insert(payment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPayments(final List<InvoicePayment> payments,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written inside one transaction. With three payments where the third
          // fails, the first two are rolled back as well. An empty list commits nothing and still
          // returns Unit.
          __insertionAdapterOfInvoicePayment.insert(payments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<InvoicePayment>> getPaymentsByInvoiceId(final long invoiceId) {
    final String _sql = "SELECT * FROM invoice_payments WHERE InvoiceID = ?";
    // Takes a pooled query object with one argument slot. It is bound once here and reused on
    // every re-run of the Flow, so it is released only from finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, invoiceId);
    // The Flow runs the callable when first collected and again after each write Room records on
    // invoice_payments, including those from insertPayment and deleteAllPayments. Collectors
    // therefore get the full filtered list after every change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invoice_payments"}, new Callable<List<InvoicePayment>>() {
      @Override
      public List<InvoicePayment> call() throws Exception {
        // No cancellation signal is passed, so a query that has started runs to completion even if
        // the collector goes away.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if a column is missing, so a table without, say,
          // BankUploadID fails on the first emission instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceID");
          final int _cursorIndexOfPaidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidDate");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidAmount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfBankUploadID = CursorUtil.getColumnIndexOrThrow(_cursor, "BankUploadID");
          // The list is presized to the row count. Zero matching rows gives an empty list, never
          // null.
          final List<InvoicePayment> _result = new ArrayList<InvoicePayment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoicePayment _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInvoiceID;
            _tmpInvoiceID = _cursor.getLong(_cursorIndexOfInvoiceID);
            final String _tmpPaidDate;
            _tmpPaidDate = _cursor.getString(_cursorIndexOfPaidDate);
            final double _tmpPaidAmount;
            _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final long _tmpBankUploadID;
            _tmpBankUploadID = _cursor.getLong(_cursorIndexOfBankUploadID);
            // The arguments must keep the order of InvoicePayment's constructor parameters: id,
            // InvoiceID, PaidDate, PaidAmount, Type, BankUploadID.
            _item = new InvoicePayment(_tmpId,_tmpInvoiceID,_tmpPaidDate,_tmpPaidAmount,_tmpType,_tmpBankUploadID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on both return and exception. The statement is kept for later
          // re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs only when the garbage collector finalizes the callable, that is, after the Flow
        // holding it is no longer reachable. That is the point where the pooled query is returned.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<InvoicePayment> getPaymentById(final long id) {
    final String _sql = "SELECT * FROM invoice_payments WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invoice_payments"}, new Callable<InvoicePayment>() {
      @Override
      public InvoicePayment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceID");
          final int _cursorIndexOfPaidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidDate");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidAmount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfBankUploadID = CursorUtil.getColumnIndexOrThrow(_cursor, "BankUploadID");
          final InvoicePayment _result;
          // Only the first row is read. If no payment has this id the Flow emits null, so
          // collectors must handle a missing payment.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInvoiceID;
            _tmpInvoiceID = _cursor.getLong(_cursorIndexOfInvoiceID);
            final String _tmpPaidDate;
            _tmpPaidDate = _cursor.getString(_cursorIndexOfPaidDate);
            final double _tmpPaidAmount;
            _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final long _tmpBankUploadID;
            _tmpBankUploadID = _cursor.getLong(_cursorIndexOfBankUploadID);
            _result = new InvoicePayment(_tmpId,_tmpInvoiceID,_tmpPaidDate,_tmpPaidAmount,_tmpType,_tmpBankUploadID);
          } else {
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

  @Override
  public Flow<List<InvoicePayment>> getAllPayments() {
    final String _sql = "SELECT * FROM invoice_payments";
    // Zero argument slots. Each change to invoice_payments makes the Flow read the whole table
    // again, so the cost of every emission grows with the table size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invoice_payments"}, new Callable<List<InvoicePayment>>() {
      @Override
      public List<InvoicePayment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "InvoiceID");
          final int _cursorIndexOfPaidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidDate");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidAmount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfBankUploadID = CursorUtil.getColumnIndexOrThrow(_cursor, "BankUploadID");
          final List<InvoicePayment> _result = new ArrayList<InvoicePayment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoicePayment _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInvoiceID;
            _tmpInvoiceID = _cursor.getLong(_cursorIndexOfInvoiceID);
            final String _tmpPaidDate;
            _tmpPaidDate = _cursor.getString(_cursorIndexOfPaidDate);
            final double _tmpPaidAmount;
            _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final long _tmpBankUploadID;
            _tmpBankUploadID = _cursor.getLong(_cursorIndexOfBankUploadID);
            _item = new InvoicePayment(_tmpId,_tmpInvoiceID,_tmpPaidDate,_tmpPaidAmount,_tmpType,_tmpBankUploadID);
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
  public Object deleteAllPayments(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // even a failed delete hands the statement back to the cache.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPayments.acquire();
        try {
          __db.beginTransaction();
          try {
            // The row count returned here is discarded. Clearing an already empty table succeeds
            // and removes 0 rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPayments.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPaymentCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM invoice_payments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal ties the query to the calling coroutine. Cancelling that coroutine
    // aborts the running SQLite query instead of letting it finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so an empty table yields 0 from that row. The else
          // branch returns 0 only if the cursor is unexpectedly empty.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the pooled statement goes back as soon as the cursor is
          // closed. The Flow queries instead hold theirs until finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // No column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
