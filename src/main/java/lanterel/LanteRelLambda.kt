package lanterel

import com.quavenor.core.IQAccount
import com.quavenor.core.util.Optional
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import com.quavenor.leaderboard.ui.trade_room.LeaderboardLanteRelViewModel
import com.quavenor.leaderboard.ui.trade_room.LeaderboardPositionItem
import io.reactivex.Flowable

/**
 * A callback of the trade room; [kind] selects what [first] and [second] are. Kind 3 (the
 * leaderboard panel of [LeaderboardLanteRelViewModel] for the account [second]) takes the board's
 * top rows and gives a stream of the account's own row, empty while the user is not among them.
 */
class LanteRelLambda(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> {
            val account = second as IQAccount
            val rows = value as List<*>
            val own = rows.filterIsInstance<LeaderboardTopPosition>().firstOrNull { it.userId == account.userId }
            Flowable.just(Optional.of(own?.let { LeaderboardPositionItem(it.position, it.profit) }))
        }
        else -> throw IllegalArgumentException("No trade room callback of kind $kind")
    }
}
