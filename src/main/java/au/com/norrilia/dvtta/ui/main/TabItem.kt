/*
 * Holds one tab's title and the Compose vector icon shown with it.
 */
package au.com.norrilia.dvtta.ui.main

import androidx.compose.ui.graphics.vector.ImageVector

data class TabItem(
    val title: String,
    val icon: ImageVector
)
