/*
 * Stores four per-table counts; both summaries are recomputed on every read, so a copy() with
 * changed counts never shows stale values.
 */
package au.com.norrilia.dvtta.ui.shared

/**
 * Counts of dirty records per table
 */
data class DirtyRecordsInfo(
    val teamResultsCount: Int = 0,
    val playerResultsCount: Int = 0,
    val allPlayersCount: Int = 0,
    val handicapsCount: Int = 0
) {
    /**
     * Each count is tested with > 0, so zero or negative counts never mark data dirty.
     */
    val hasAnyDirtyData: Boolean
        get() = teamResultsCount > 0 || playerResultsCount > 0 ||
                allPlayersCount > 0 || handicapsCount > 0

    val totalCount: Int
        get() = teamResultsCount + playerResultsCount + allPlayersCount + handicapsCount
}
