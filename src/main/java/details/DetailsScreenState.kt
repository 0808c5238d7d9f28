package details

import androidx.compose.runtime.State
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsButton
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsInformation
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsLeaderboard
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStatistics
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStyle
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTab
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime

/** Everything a tournament's details screen shows, and what its clicks run. */
class DetailsScreenState(
    val title: State<String>,
    val time: State<TournamentDetailsTime>,
    val style: State<TournamentDetailsStyle>,
    val button: State<TournamentDetailsButton>,
    val statistics: State<TournamentDetailsStatistics>,
    val information: State<TournamentDetailsInformation>,
    val leaderboard: State<TournamentDetailsLeaderboard>,
    val isLoading: State<Boolean>,
    val onTabClick: (TournamentDetailsTab) -> Unit,
    val onPrizePoolClick: () -> Unit,
    val onCloseClick: () -> Unit,
)
