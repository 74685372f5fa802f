/*
 * Builds the app's main screen: a horizontal pager of top-level screens kept in step with a bottom
 * navigation bar. Each pager page maps through screenIndices to a logical screen number from 0 to
 * 5, and number 3, the admin screen, is in that list only when isAdmin is true. Tapping a bar item
 * finds the page for its logical number and animates the pager there. Swiping changes currentPage,
 * which selectedItem turns back into a logical number so the matching bar item shows as selected.
 */
package au.com.norrilia.dvtta.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel

import au.com.norrilia.dvtta.R
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.ui.about.AboutScreen
import au.com.norrilia.dvtta.ui.about.AboutViewModel
import au.com.norrilia.dvtta.ui.admin.AdminScreen
import au.com.norrilia.dvtta.ui.admin.AdminViewModel
import au.com.norrilia.dvtta.ui.dashboard.DashboardScreen
import au.com.norrilia.dvtta.ui.dashboard.DashboardViewModel
import au.com.norrilia.dvtta.ui.fixtures.FixturesScreen
import au.com.norrilia.dvtta.ui.fixtures.FixturesViewModel
import au.com.norrilia.dvtta.ui.ladder.LadderScreen
import au.com.norrilia.dvtta.ui.ladder.LadderViewModel
import au.com.norrilia.dvtta.ui.profile.UserProfileScreen
import au.com.norrilia.dvtta.ui.profile.UserProfileViewModel
import au.com.norrilia.dvtta.ui.shared.SelectSectionIdViewModel
import au.com.norrilia.dvtta.ui.stats.TableStatsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each view model is passed straight to the screen that uses it, and aboutViewModel falls back to
 * viewModel() when the caller omits it. isAdmin decides which pages exist and what page 3 renders.
 */
@Composable
fun MainScreen(
    sectionSelectorViewModel: SelectSectionIdViewModel,
    fixturesViewModel: FixturesViewModel,
    userProfileViewModel: UserProfileViewModel,
    ladderViewModel: LadderViewModel,
    dashboardViewModel: DashboardViewModel,
    aboutViewModel: AboutViewModel = viewModel(),
    tableStatsViewModel: TableStatsViewModel,
    adminViewModel: AdminViewModel,
    isAdmin: Boolean
) {
    val showUserProfile by UserConstants.allowEditHandicap.collectAsState()
    // Lists logical screen numbers in page order. Leaving out 3 for non-admins shifts Profile and
    // About down one page, so Profile is page 4 for admins but page 3 otherwise. Keying remember
    // on isAdmin rebuilds the list only when admin status changes.
    val screenIndices =
        remember(isAdmin) { if (isAdmin) listOf(0, 1, 2, 3, 4, 5) else listOf(0, 1, 2, 4, 5) }
    // The page count is read through a lambda, so the pager picks up the new size after
    // screenIndices is rebuilt.
    val pagerState = rememberPagerState(pageCount = { screenIndices.size })
    val coroutineScope = rememberCoroutineScope()

    // return to the first page if the current one is no longer available
    LaunchedEffect(isAdmin) {
        // Checks the current page against the list just rebuilt for the new isAdmin. getOrNull
        // gives null when the page is now past the end, for example page 5 after the list shrinks
        // to five entries.
        val logicalPage = screenIndices.getOrNull(pagerState.currentPage)
        if (logicalPage == null || (logicalPage == 3 && !isAdmin)) {
            // This runs in the effect's coroutine, so the scroll is cancelled if isAdmin changes
            // again before it finishes.
            pagerState.animateScrollToPage(0)
        }
    }

    // Helper to map current pager page to logical screen index
    val selectedItem by remember(screenIndices) { derivedStateOf { screenIndices.getOrNull(pagerState.currentPage) ?: 0 } }

    // scrolls the pager to the page showing the given logical screen, if present
    fun navigateToScreen(
        screenIndices: List<Int>,
        scope: CoroutineScope,
        pagerState: PagerState,
        screenIndex: Int
    ) {
        // indexOf returns -1 for a logical screen that is not in the list, such as 3 for a
        // non-admin, and the tap then does nothing. For a non-admin, tapping Profile (4) resolves
        // to page 3.
        val targetPage = screenIndices.indexOf(screenIndex)
        if (targetPage >= 0) {
            // animateScrollToPage suspends, so it is launched in the composition's coroutine scope
            // rather than called directly from the click handler.
            scope.launch { pagerState.animateScrollToPage(targetPage) }
        }
    }

    // Scaffold supplies innerPadding, and every page applies it so its content is not hidden
    // behind the bottom bar.
    Scaffold(bottomBar = {
        NavigationBar {
            // Each item compares selectedItem with its logical number, not its page position, so
            // highlighting stays correct when the admin page is left out.
            NavigationBarItem(
                selected = selectedItem == 0,
                onClick = { navigateToScreen(screenIndices, coroutineScope, pagerState, 0) },
                icon = { Icon(Icons.Default.Home, contentDescription = "Dashboard") },
                label = { Text("Dashboard") }
            )
            NavigationBarItem(
                selected = selectedItem == 1,
                onClick = { navigateToScreen(screenIndices, coroutineScope, pagerState, 1) },
                icon = { Icon(painter = painterResource(id = R.drawable.snooker_black), contentDescription = "Fixtures") },
                label = { Text("Fixtures") }
            )
            NavigationBarItem(
                selected = selectedItem == 2,
                onClick = { navigateToScreen(screenIndices, coroutineScope, pagerState, 2) },
                icon = { Icon(painter = painterResource(id = R.drawable.trophy_black), contentDescription = "Ladder") },
                label = { Text("Ladder") }
            )
            // The admin item is emitted only for admins, matching the list that leaves out 3
            // otherwise, so bar items and pages stay in the same order.
            if (isAdmin) {
                NavigationBarItem(
                    selected = selectedItem == 3,
                    onClick = { navigateToScreen(screenIndices, coroutineScope, pagerState, 3) },
                    icon = { Icon(Icons.Default.Settings, contentDescription = "Settings") },
                    label = { Text("Admin") }
                )
            }
            NavigationBarItem(
                selected = selectedItem == 4,
                onClick = { navigateToScreen(screenIndices, coroutineScope, pagerState, 4) },
                icon = { Icon(Icons.Default.Person, contentDescription = "User") },
                label = { Text("Profile") }
            )
            NavigationBarItem(
                selected = selectedItem == 5,
                onClick = { navigateToScreen(screenIndices, coroutineScope, pagerState, 5) },
                icon = { Icon(Icons.Default.Info, contentDescription = "Info") },
                label = { Text("About") }
            )
        }
    }) { innerPadding ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            val screenIndex = screenIndices[page]

            // page always indexes within screenIndices because pageCount is that list's size. The
            // when then branches on the logical number rather than the page.
            when (screenIndex) {
                0 -> DashboardScreen(
                    dashboardViewModel,
                    Modifier.padding(innerPadding)
                )

                1 -> FixturesScreen(
                    fixturesViewModel,
                    sectionSelectorViewModel,
                    Modifier.padding(innerPadding)
                )
                2 -> LadderScreen(
                    ladderViewModel,
                    sectionSelectorViewModel,
                    isAdmin,
                    Modifier.padding(innerPadding)
                )
                // isAdmin is checked again here, so page 3 never renders AdminScreen for a
                // non-admin, even while the list and pager are catching up.
                3 -> if (isAdmin) {
                    AdminScreen(adminViewModel, Modifier.padding(innerPadding))
                } else {
                    // fallback if somehow pager requested the admin page but not admin
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding), contentAlignment = Alignment.Center
                    ) {
                        // Shown in place of the admin screen, centred in the padded box that fills
                        // the page.
                        Text(
                            text = "Access Denied\nAdmin privileges required",
                            style = MaterialTheme.typography.headlineMedium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // The profile screen gets only its view model and the padding. The section
                // selector is shared just by Fixtures and Ladder.
                4 -> UserProfileScreen(
                    userProfileViewModel,
                    Modifier.padding(innerPadding)
                )

                // AboutScreen takes the modifier first, unlike the other screens, and also
                // receives tableStatsViewModel alongside its own view model.
                5 -> AboutScreen(
                    Modifier.padding(innerPadding),
                    aboutViewModel,
                    tableStatsViewModel
                )
            }
        }
    }
}
