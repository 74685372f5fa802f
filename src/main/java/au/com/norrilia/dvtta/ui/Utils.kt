/*
 * Text formatters for the UI: one turns an ISO date string into a short weekday, day and month
 * label, and the other turns loose numeric text into a whole-number percentage; neither throws,
 * and both fall back on failure.
 */
package au.com.norrilia.dvtta.ui

import android.annotation.SuppressLint
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@SuppressLint("NewApi")
fun formatDate(dateString: String): String {
    return try {
        val date = LocalDate.parse(dateString)
        date.format(DateTimeFormatter.ofPattern("EEE, d MMM"))
    } catch (e: Exception) {
        dateString
    }
}

fun String.formatPercentage(): String {
    return try {
        // Stripping everything but digits and dots also drops signs and units, so "-12 %" becomes
        // "12" and then "12%".
        val cleaned = replace(Regex("[^0-9.]"), "")
        if (cleaned.isEmpty()) return "0%"
        val value = cleaned.toDoubleOrNull()
        if (value != null) {
            // A fraction such as 0.456 is scaled to 45%; anything above 1 is already a percentage.
            if (value <= 1.0) {
                "${(value * 100).toInt()}%"
            } else {
                "${value.toInt()}%"
            }
        } else {
            val intValue = cleaned.toIntOrNull()
            if (intValue != null) "${intValue}%"
            else "0%"
        }
    } catch (e: Exception) {
        "0%"
    }
}
