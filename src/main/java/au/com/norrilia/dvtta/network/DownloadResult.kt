package au.com.norrilia.dvtta.network

/**
 * All eighteen counts are required Ints with no defaults; positional arguments can be swapped
 * unnoticed, so named arguments keep them straight.
 */
data class DownloadResult(
    val fixtureHeadCount: Int,
    val fixtureDetailCount: Int,
    val homePlayerCount: Int,
    val awayPlayerCount: Int,
    val playerLadderCount: Int,
    val teamLadderCount: Int,
    val teamResultsCount: Int,
    val playerResultsCount: Int,
    val sectionCount: Int,
    val competitionCount: Int,
    val allPlayerCount: Int,
    val handicapCount: Int,
    val invoiceCount: Int,
    val invoiceDetailCount: Int,
    val invoicePaymentCount: Int,
    val finalsPlayerRubberCount: Int,
    val finalsPlayerGameCount: Int,
    val finalsDoublesCount: Int
)
