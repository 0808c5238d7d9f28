/*
 * Builds the tournament details screen from State holders and callbacks: a title row with close,
 * then either an empty box while loading or the scrolling body with the action button. A second
 * overload unpacks one DetailsScreenState into the same parameters, so both entry points draw the
 * same screen. The small helpers here (Title, StyledText, InfoRow, resolve) are shared with the
 * scroll layout and the footer. TournamentDetailsTabs draws a tab row driven by a state object's
 * selected index.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsButton
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsInformation
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsLeaderboard
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStatistics
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStyle
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTab
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime
import com.quavenor.tournaments.impl.list.presentation.ui.TournamentCardColors
import details.DetailsScreenState
import details.DetailsScreenTabsState
import tournament.TextItem

/**
 * The tournament details screen: title and close, time left, statistics, the information and
 * leaderboard tabs, the prize pool link and the action button. Shows a progress while [isLoading].
 */
@Composable
fun TournamentDetailsRootLayout(
    title: State<String>,
    time: State<TournamentDetailsTime>,
    style: State<TournamentDetailsStyle>,
    button: State<TournamentDetailsButton>,
    statistics: State<TournamentDetailsStatistics>,
    information: State<TournamentDetailsInformation>,
    leaderboard: State<TournamentDetailsLeaderboard>,
    isLoading: State<Boolean>,
    onTabClick: (TournamentDetailsTab) -> Unit,
    onPrizePoolClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The background is chosen from the style on every composition. The when covers both enum
    // values, so a new style needs a branch here.
    val background = when (style.value) {
        TournamentDetailsStyle.CHRISTMAS -> colorResource(TournamentCardColors.christmas_gradient_start_color)
        TournamentDetailsStyle.DEFAULT -> colorResource(R.color.tournament_card_background)
    }
    // The padding comes after the background, so the colour also fills the 16dp margin.
    Column(Modifier.fillMaxSize().background(background).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the close button leaves, which pushes close
            // to the right end.
            Box(Modifier.weight(1f)) { Title(title.value) }
            TextButton(onClick = onCloseClick) { Text(stringResource(R.string.tournament_details_close)) }
        }
        // While loading, EmptyContent fills the rest of the column, and neither the scroll body
        // nor the action button is drawn.
        if (isLoading.value) {
            EmptyContent()
        } else {
            // The scroll body takes the remaining height, which leaves room below it for the
            // action button.
            Box(Modifier.weight(1f)) {
                // rememberLazyListState is called only in the non-loading branch. Its scroll
                // position is dropped whenever isLoading turns true, so the list starts again at
                // the top afterwards.
                TournamentDetailsScrollLayout(
                    time,
                    statistics,
                    information,
                    leaderboard,
                    onTabClick,
                    onPrizePoolClick,
                    rememberLazyListState()
                )
            }
            // This follows the same rule as the footer: the button is hidden when not visible and
            // disabled while inProgress, even if isEnabled is true.
            val action = button.value
            if (action.isVisible) {
                Button(
                    onClick = action.onClick,
                    enabled = action.isEnabled && !action.inProgress,
                    modifier = Modifier.fillMaxWidth()
                ) { Text(resolve(action.text)) }
            }
        }
    }
}

/** The screen's title. */
@Composable
fun Title(title: String) {
    Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.White)
}

/** Shown while the screen loads: the empty space the content will take. */
@Composable
fun EmptyContent() {
    // fillMaxSize inside the column takes only the space the title row leaves.
    Box(Modifier.fillMaxSize())
}

/** A line of text, white when [highlighted] and grey otherwise. */
@Composable
fun StyledText(highlighted: Boolean, text: String, fontWeight: FontWeight) {
    Text(text, fontWeight = fontWeight, color = if (highlighted) Color.White else Color.LightGray)
}

/** A label over its value, taking an equal share of the row. */
@Composable
fun RowScope.InfoRow(label: String, value: String, fontWeight: FontWeight) {
    // The label sits 2dp above its value. With weight(1f), two InfoRows in one row share its width
    // evenly.
    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // Labels are always grey and normal weight; only the value gets the highlight colour and
        // the given weight.
        StyledText(false, label, FontWeight.Normal)
        StyledText(true, value, fontWeight)
    }
}

/** The text of [text] in the current resources. */
@Composable
internal fun resolve(text: LazyString): String = text.resolve(LocalContext.current.resources).toString()

/** The details screen drawn from one [state] (restart lambda: RootLayoutDemoBalanceContent). */
@Composable
fun TournamentDetailsRootLayout(state: DetailsScreenState) {
    // Passes each State on without reading its value, so the reads happen in the inner layout.
    TournamentDetailsRootLayout(
        state.title,
        state.time,
        state.style,
        state.button,
        state.statistics,
        state.information,
        state.leaderboard,
        state.isLoading,
        state.onTabClick,
        state.onPrizePoolClick,
        state.onCloseClick,
    )
}

/** A line of [item]'s text (restart lambda: BenefitsFaqSwitchContent). */
@Composable
fun text(item: TextItem, fontWeight: FontWeight) {
    StyledText(item.highlighted, item.text, fontWeight)
}

/** A line of information text (restart lambda: RootLayoutTextContent). */
@Composable
fun InfoText(text: String, fontWeight: FontWeight) {
    StyledText(false, text, fontWeight)
}

/** The row of the screen's tabs; a click selects the tab (restart lambda: RootLayoutTabsContent). */
@Composable
fun TournamentDetailsTabs(tabs: DetailsScreenTabsState) {
    // The selected tab follows tabs.selectedIndex, a shared int state. A click hands the index,
    // the tabs' callback and that state to TabSelectionAction.
    TabRow(selectedTabIndex = tabs.selectedIndex.intValue) {
        // Adds one tab per entry of TOURNAMENT_DETAILS_TABS, in list order, so index 0 is
        // INFORMATION and index 1 is LEADERBOARD.
        TournamentDetailsTab.TOURNAMENT_DETAILS_TABS.indices.forEach { index ->
            Tab(
                selected = tabs.selectedIndex.intValue == index,
                onClick = { TabSelectionAction(index, tabs.onTabSelected, tabs.selectedIndex).invoke() },
                text = { TabContent(index) }
            )
        }
    }
}
