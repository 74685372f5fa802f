/*
 * Declares the Room queries for invoice_payment, linking payments to an invoice through
 * invoice_id, with Flow reads that re-emit on table changes, REPLACE inserts, a full wipe and a
 * one-shot count.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import au.com.norrilia.dvtta.data.tables.InvoicePayment
import kotlinx.coroutines.flow.Flow

@Dao
interface InvoicePaymentDao {
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertPayment(payment: InvoicePayment)

    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertPayments(payments: List<InvoicePayment>)

    /**
     * An invoice with no payments yields an empty list rather than null.
     */
    @Query("SELECT * FROM invoice_payment WHERE invoice_id = :invoiceId")
    fun getPaymentsByInvoiceId(invoiceId: Long): Flow<List<InvoicePayment>>

    @Query("SELECT * FROM invoice_payment WHERE local_id = :id")
    fun getPaymentById(id: Long): Flow<InvoicePayment?>

    @Query("SELECT * FROM invoice_payment")
    fun getAllPayments(): Flow<List<InvoicePayment>>

    @Query("DELETE FROM invoice_payment")
    suspend fun deleteAllPayments()

    @Query("SELECT COUNT(*) FROM invoice_payment")
    suspend fun getPaymentCount(): Int
}
