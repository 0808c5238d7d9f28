package reducers

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo

/**
 * Folds one tournament event into a list of tournaments. [kind] 1 (the only one made): the event
 * is an update of a [TournamentInfo]; it is applied to every tournament of the list (each update
 * leaves the tournaments of other ids as they are, see TournamentStreams), keeping their order.
 */
class InfoMergeFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entries = p1 as List<TournamentInfo>
        val update = p2 as (TournamentInfo) -> TournamentInfo
        return entries.map(update)
    }
}
