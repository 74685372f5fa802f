/*
 * Shows "Save" as label text; the RowScope receiver limits it to row content such as a button's.
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.SaveButtonLabel() {
    Text("Save")
}
