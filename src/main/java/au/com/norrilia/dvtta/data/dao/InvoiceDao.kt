/*
 * Declares the Room queries for the invoice table, reading invoices by id or by player as Flows
 * that re-emit when the table changes, with REPLACE inserts, a full wipe and a one-shot count.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import au.com.norrilia.dvtta.data.tables.Invoice
import kotlinx.coroutines.flow.Flow

@Dao
interface InvoiceDao {
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertInvoice(invoice: Invoice)

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertInvoices(invoices: List<Invoice>)

    /**
     * Takes the id as an Int; no match emits null.
     */
    @androidx.room.Query("SELECT * FROM invoice WHERE local_id = :id")
    fun getInvoiceById(id: Int): Flow<Invoice?>

    /**
     * Returns the player's invoices in no set order.
     */
    @androidx.room.Query("SELECT * FROM invoice WHERE player_id = :playerId")
    fun getInvoicesByPlayerId(playerId: Long): Flow<List<Invoice>>

    @androidx.room.Query("SELECT * FROM invoice")
    fun getAllInvoices(): Flow<List<Invoice>>

    @androidx.room.Query("DELETE FROM invoice")
    suspend fun deleteAllInvoices()

    @androidx.room.Query("SELECT COUNT(*) FROM invoice")
    suspend fun getInvoiceCount(): Int

    /**
     * Same rows as getInvoicesByPlayerId, but sorted by invoice_date newest first, by the stored
     * values' own ordering.
     */
    @androidx.room.Query("SELECT * FROM invoice WHERE player_id = :player_id ORDER BY invoice_date DESC")
    fun getInvoicesForPlayer(player_id: Long): Flow<List<Invoice>>
}
