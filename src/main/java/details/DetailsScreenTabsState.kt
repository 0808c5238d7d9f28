package details

import androidx.compose.runtime.MutableIntState
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTab

/**
 * The tabs of a tournament's details screen: the index of the chosen one in
 * TOURNAMENT_DETAILS_TABS, and who hears of a choice.
 */
class DetailsScreenTabsState(
    val selectedIndex: MutableIntState,
    val onTabSelected: (TournamentDetailsTab) -> Unit,
)
