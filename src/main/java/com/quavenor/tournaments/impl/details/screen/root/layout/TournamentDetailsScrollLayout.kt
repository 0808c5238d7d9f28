/*
 * Lays out the scrolling body as one LazyColumn whose items come in this order: the time line, the
 * statistics row, the tab row, the selected tab's rows and the prize pool link. The selected tab
 * lives in a remembered int state local to this composable. A tab click passes the index,
 * onTabSelected and that state to TabSelectionAction. The caller owns the list's scroll state.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quavenor.R
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsInformation
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsLeaderboard
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStatistics
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTab
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime

/**
 * The scrolling part of the details screen: time left, statistics, the tabs with the selected
 * tab's rows, and the prize pool link ([onAction]).
 */
@Composable
fun TournamentDetailsScrollLayout(
    time: State<TournamentDetailsTime>,
    statistics: State<TournamentDetailsStatistics>,
    information: State<TournamentDetailsInformation>,
    leaderboard: State<TournamentDetailsLeaderboard>,
    onTabSelected: (TournamentDetailsTab) -> Unit,
    onAction: () -> Unit,
    listState: LazyListState,
) {
    // Starts on tab 0, INFORMATION. Because it is remembered here, the selection is lost whenever
    // this composable leaves the composition.
    val selectedIndex = remember { mutableIntStateOf(0) }
    LazyColumn(state = listState) {
        item { StyledText(false, resolve(time.value.text), FontWeight.Normal) }
        item {
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                val stats = statistics.value
                // With a maximum the text is count/max; for example, 12 participants of 50 gives
                // "12/50". Without a maximum it is just "12".
                val participants = stats.maxParticipants?.let { "${stats.participantsCount}/$it" }
                    ?: stats.participantsCount.toString()
                InfoRow(stringResource(R.string.tournament_details_participants), participants, FontWeight.Bold)
                InfoRow(stringResource(R.string.tournament_details_prize_fund), stats.prizeFund, FontWeight.Bold)
            }
        }
        item {
            // The tab row is an item of the list, so it scrolls away with the content instead of
            // staying pinned.
            TabRow(selectedTabIndex = selectedIndex.intValue) {
                TournamentDetailsTab.TOURNAMENT_DETAILS_TABS.indices.forEach { index ->
                    Tab(
                        selected = selectedIndex.intValue == index,
                        onClick = { TabSelectionAction(index, onTabSelected, selectedIndex).invoke() },
                        text = { TabContent(index) }
                    )
                }
            }
        }
        // The rows below depend on the selected index, which must stay a valid index of
        // TOURNAMENT_DETAILS_TABS.
        when (TournamentDetailsTab.TOURNAMENT_DETAILS_TABS[selectedIndex.intValue]) {
            TournamentDetailsTab.INFORMATION -> item {
                val info = information.value
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    // Each side shows the date, then one space, then the time.
                    InfoRow(stringResource(R.string.tournament_details_start), "${info.startDate} ${info.startTime}", FontWeight.Normal)
                    InfoRow(stringResource(R.string.tournament_details_end), "${info.endDate} ${info.endTime}", FontWeight.Normal)
                }
            }
            TournamentDetailsTab.LEADERBOARD -> {
                val board = leaderboard.value
                // Adds one list item per leaderboard row; an empty board adds none.
                items(board.items.size) { index ->
                    val row = board.items[index]
                    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        InfoRow(row.place.toString(), row.name, FontWeight.Normal)
                        // The balance is highlighted when the row's place equals the user's place;
                        // for example, userPlace 3 highlights the row with place 3.
                        StyledText(row.place == board.userPlace, row.balance, FontWeight.Bold)
                    }
                }
                // The "your place" line appears only for a positive place, so an unranked user
                // (place 0) sees none.
                if (board.userPlace > 0) {
                    item {
                        StyledText(true, stringResource(R.string.tournament_details_your_place) + ": " + board.userPlace, FontWeight.Bold)
                    }
                }
            }
        }
        item {
            TextButton(onClick = onAction) { Text(stringResource(R.string.tournament_details_prize_pool_button)) }
        }
    }
}

/** The title of the tab at [tabIndex] of TOURNAMENT_DETAILS_TABS. */
@Composable
fun TabContent(tabIndex: Int) {
    // Maps the tab at the index to its title resource. The when needs a branch for any new enum
    // value, and tabIndex must be within the list.
    val label = when (TournamentDetailsTab.TOURNAMENT_DETAILS_TABS[tabIndex]) {
        TournamentDetailsTab.INFORMATION -> R.string.tournament_details_information
        TournamentDetailsTab.LEADERBOARD -> R.string.tournament_details_leaderboard
    }
    Text(stringResource(label))
}
