package A3

import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.leaderboard.ui.trade_room.LeaderboardLanteRelViewModel

/**
 * The success handler of the trade room's leaderboard deep link, chosen by [kind] (10: the
 * "leaderboard" feature was read): when the feature is on, [model] is asked to open the
 * leaderboard; otherwise the link opens nothing.
 */
class SwitchFunction3(val model: LeaderboardLanteRelViewModel, val kind: Int) : (Feature) -> Unit {
    override fun invoke(feature: Feature) {
        if (feature.status == "enabled") model.openLeaderboard()
    }
}
