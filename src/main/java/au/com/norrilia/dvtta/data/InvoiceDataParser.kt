/*
 * Turns org.json invoice payloads into the Invoice, InvoiceDetail and InvoicePayment table models.
 * The array parsers walk indices 0 until length() and map each element through the same field
 * reads, while parseCompleteInvoiceData reads one invoice object plus its nested "invoice_details"
 * and "invoice_payments" arrays and returns all three as a Triple. Required keys are read with
 * get* calls, which throw JSONException when the key is absent or its value can't be converted.
 * Each parser logs such a failure and rethrows it, so one bad element aborts the whole list
 * instead of being skipped.
 */
package au.com.norrilia.dvtta.data

import android.util.Log
import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import au.com.norrilia.dvtta.data.tables.InvoicePayment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Utility class for parsing invoice data from JSON responses
 */
object InvoiceDataParser {
    
    /**
     * Parses a JSON array of invoices into a list of Invoice objects
     */
    @Throws(JSONException::class)
    fun parsePlayerInvoices(jsonArray: JSONArray): List<Invoice> {
        // An empty array yields an empty list; getJSONObject throws if an element is not a JSON
        // object.
        return (0 until jsonArray.length()).map { index ->
            val jsonObject = jsonArray.getJSONObject(index)
            parsePlayerInvoice(jsonObject)
        }
    }
    
    /**
     * Parses a single JSON object into an Invoice object
     */
    @Throws(JSONException::class)
    fun parsePlayerInvoice(jsonObject: JSONObject): Invoice {
        // The catch only adds a log entry and rethrows, so callers still see the original
        // exception.
        try {
            val id = jsonObject.getLong("id")
            val year = jsonObject.getInt("Year")
            val playerId = jsonObject.getLong("PlayerID")
            // Competitions and InvoiceDetails fall back to an empty string when the key is
            // missing, while the id, year, player, date and bAdHoc fields are required and throw.
            val competitions = jsonObject.optString("Competitions", "")
            val invoiceDetails = jsonObject.optString("InvoiceDetails", "")
            val invoiceDate = jsonObject.getString("InvoiceDate")
            val dueDate = jsonObject.getString("DueDate")
            val bAdHoc = jsonObject.getInt("bAdHoc")
            val email_sent = jsonObject.optString("email_sent", "") // Handle missing field
            // These three optional strings fall back to null rather than empty when the key is
            // missing, so Invoice has to accept null for shortTitle, sBPAY_Code and bPayRef.
            val shortTitle = jsonObject.optString("ShortTitle", null)
            val sBPAY_Code = jsonObject.optString("sBPAY_Code", null)
            val bpayRef = jsonObject.optString("BPayRef", null)
            val playerName = jsonObject.getString("PlayerName")
            
            return Invoice(
                id = id,
                year = year,
                playerID = playerId,
                competitions = competitions,
                invoiceDetails = invoiceDetails,
                invoiceDate = invoiceDate,
                dueDate = dueDate,
                bAdHoc = bAdHoc,
                email_sent = email_sent,
                shortTitle = shortTitle,
                sBPAY_Code = sBPAY_Code,
                bPayRef = bpayRef,
                playerName = playerName
            )
        } catch (e: Exception) {
            Log.e("TAG", "Error parsing PlayerInvoice", e)
            throw e
        }
    }

    
    /**
     * Parses invoice details from JSON array
     */
    @Throws(JSONException::class)
    fun parseInvoiceDetails(jsonArray: JSONArray): List<InvoiceDetail> {
        // Each element gets its own try so the log names the failing index, for example the third
        // element logs "Error parsing detail 2", before the rethrow ends the whole map.
        return (0 until jsonArray.length()).map { index ->
            try {
                val jsonObject = jsonArray.getJSONObject(index)
                val id = jsonObject.getLong("id")
                val invoiceId = jsonObject.getLong("InvoiceID")
                val invoiceDetailTypeId = jsonObject.getLong("InvoiceDetilTypeID")
                val ignoreMe = jsonObject.getBoolean("IgnoreMe")
                val extraDetails = jsonObject.getString("ExtraDetails")
                // Every detail field is required here, unlike the invoice's optional fields, so a
                // detail lacking ExtraDetails or Amount fails the entire list.
                val amount = jsonObject.getDouble("Amount")
                InvoiceDetail(
                    id = id,
                    invoiceID = invoiceId,
                    invoiceDetailTypeID = invoiceDetailTypeId,
                    ignoreMe = ignoreMe,
                    extraDetails = extraDetails,
                    amount = amount
                )
            } catch (e: Exception) {
                Log.e("TAG", "Error parsing detail $index", e)
                throw e
            }
        }
    }

    /**
     * Parses invoice payments from JSON array
     */
    @Throws(JSONException::class)
    fun parseInvoicePayments(jsonArray: JSONArray): List<InvoicePayment> {
        // Same per-index pattern as parseInvoiceDetails: the failing index is logged and the
        // rethrow stops the list.
        return (0 until jsonArray.length()).map { index ->
            try {
                val jsonObject = jsonArray.getJSONObject(index)
                // Access all fields from the InvoicePayment model
                val id = jsonObject.getLong("id")
                val invoiceId = jsonObject.getLong("InvoiceID")
                val paidDate = jsonObject.getString("PaidDate")
                val paidAmount = jsonObject.getDouble("PaidAmount")
                val type = jsonObject.getString("Type")
                // BankUploadID is required and read as a Long, so a payment record without it
                // throws.
                val bankUploadId = jsonObject.getLong("BankUploadID")

                // Create an InvoicePayment object using all the data
                InvoicePayment(
                    id = id,
                    invoiceID = invoiceId,
                    paidDate = paidDate,
                    paidAmount = paidAmount,
                    type = type,
                    bankUploadID = bankUploadId
                )
            } catch (e: Exception) {
                Log.e("TAG", "Error parsing payment $index", e)
                throw e // Re-throw the exception to be caught by the caller.
            }
        }
    }
    
    /**
     * Parses complete invoice data including details and payments
     */
    @Throws(JSONException::class)
    fun parseCompleteInvoiceData(jsonObject: JSONObject): Triple<Invoice, List<InvoiceDetail>, List<InvoicePayment>> {
        // The top-level object carries the invoice's own fields; if any required one is missing
        // this throws before the nested arrays are read.
        val invoice = parsePlayerInvoice(jsonObject)
        
        // optJSONArray returns null when the key is absent or not an array, so a missing section
        // becomes an empty list, but a present array with a bad element still throws.
        val details = jsonObject.optJSONArray("invoice_details")?.let { parseInvoiceDetails(it) } ?: emptyList()
        val payments = jsonObject.optJSONArray("invoice_payments")?.let { parseInvoicePayments(it) } ?: emptyList()
        
        return Triple(invoice, details, payments)
    }
}
