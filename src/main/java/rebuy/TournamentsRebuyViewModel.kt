package rebuy

import androidx.lifecycle.ViewModel
import com.quavenor.tournaments.impl.common.data.analytics.TournamentAnalytics

/** The model of a tournament's rebuy: it tracks each rebuy asked for through [analytics]. */
class TournamentsRebuyViewModel(@JvmField val analytics: TournamentAnalytics) : ViewModel()
