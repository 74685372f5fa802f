/*
 * Draws a single header row with no state of its own: the title fills the space on the left, the
 * cloud buttons sit on the right, and each click goes straight to the callback the caller passed
 * in.
 */
package au.com.norrilia.dvtta.ui.shared

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Screen title with the sync buttons. Upload shows only while hasDirtyData, that is while there
 * are local changes not yet sent; download is always offered.
 */
@Composable
fun DataSyncTopBar(
    title: String,
    hasDirtyData: Boolean,
    onUpload: () -> Unit,
    onDownload: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the buttons leave free, so the buttons stay
        // against the right edge and a long title wraps instead of pushing them off.
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.weight(1f)
        )
        // With no dirty data the upload button is removed from the layout, not disabled, so
        // nothing can start an upload with nothing to send.
        if (hasDirtyData) {
            IconButton(onClick = onUpload) {
                Icon(Icons.Default.CloudUpload, contentDescription = "Upload")
            }
        }
        // Drawn last in the row, so download stays at the far right whether or not upload is
        // present.
        IconButton(onClick = onDownload) {
            Icon(Icons.Default.CloudDownload, contentDescription = "Download")
        }
    }
}
