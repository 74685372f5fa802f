/*
 * Shows the fixed text "Exit App" as a label inside a row.
 */
package au.com.norrilia.dvtta

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ExitAppLabel() {
    Text("Exit App")
}
