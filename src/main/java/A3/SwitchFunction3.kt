package A3

import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.leaderboard.ui.trade_room.LeaderboardLanteRelViewModel

/**
 * The success handler of the trade room's leaderboard deep link, chosen by [kind] (10: the
 * "leaderboard" feature was read). It runs the first commit's handler of that check
 * ([app.dispatch.ActionFunction], tag 10) with whether the feature is on: when it is, [model]
 * asks the trade room to open the leaderboard at the user's row
 * ([LeaderboardLanteRelViewModel.openLeaderboardEvent]); otherwise the link opens nothing.
 */
class SwitchFunction3(val model: LeaderboardLanteRelViewModel, val kind: Int) : (Feature) -> Unit {
    private val handler = app.dispatch.ActionFunction(model, kind)

    override fun invoke(feature: Feature) {
        handler(feature.status == "enabled")
    }
}
