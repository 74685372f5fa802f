/*
 * Declares the Room queries for invoice_detail: REPLACE inserts, Flow reads by id, in full or by
 * invoice group, a full wipe and a one-shot count.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import kotlinx.coroutines.flow.Flow

@Dao
interface InvoiceDetailDao {
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertInvoiceDetail(invoiceDetail: InvoiceDetail)

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertInvoiceDetails(invoiceDetails: List<InvoiceDetail>)

    /**
     * Takes the id as an Int; no match emits null.
     */
    @androidx.room.Query("SELECT * FROM invoice_detail WHERE local_id = :id")
    fun getInvoiceDetailById(id: Int): Flow<InvoiceDetail?>

    @androidx.room.Query("SELECT * FROM invoice_detail")
    fun getAllInvoiceDetails(): Flow<List<InvoiceDetail>>

    @androidx.room.Query("DELETE FROM invoice_detail")
    suspend fun deleteAllInvoiceDetails()

    /**
     * Returns 0 when the table is empty.
     */
    @androidx.room.Query("SELECT COUNT(*) FROM invoice_detail")
    suspend fun getInvoiceDetailCount(): Int

    //get all invoice details for a specific group_id
    @androidx.room.Query("SELECT * FROM invoice_detail WHERE invoice_group_id = :invoiceId")
    fun getInvoiceDetailsByInvoiceId(invoiceId: Long): Flow<List<InvoiceDetail>>
}
