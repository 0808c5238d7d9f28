package tournaments

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo

/**
 * Applies the news of [update] to a list of tournaments: the entry with its id is replaced by it
 * (the list is left as it is when none has that id); [kind] only named the caller's case.
 */
class TournamentUpdateFunction(val update: TournamentInfo, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as List<*>).map { if ((it as TournamentInfo).id == update.id) update else it }
}
