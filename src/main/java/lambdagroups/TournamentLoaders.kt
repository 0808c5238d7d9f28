package lambdagroups

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl
import io.reactivex.Flowable

/**
 * The tournament repository's loading steps; [kind] selects one. Kind 9: a loaded tournament list
 * becomes the stream of that list kept up to date, each tournament with its own events.
 */
class TournamentLoaders(private val repository: TournamentRepositoryImpl, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        9 -> {
            @Suppress("UNCHECKED_CAST")
            val tournaments = value as List<TournamentInfo>
            if (tournaments.isEmpty()) {
                Flowable.just(emptyList())
            } else {
                Flowable.combineLatest(tournaments.map { repository.observeTournament(it) }) { latest ->
                    latest.map { it as TournamentInfo }
                }
            }
        }
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
