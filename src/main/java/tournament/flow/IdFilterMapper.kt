/*
 * Holds two unrelated operations behind one untyped function, picked by kind. The caller must pass
 * a source of the type its kind expects, since the casts throw otherwise, and must cast the result
 * back.
 */
package tournament.flow

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.portfolio.position.Position
import com.quavenor.tournaments.impl.common.data.model.TournamentParams

/**
 * Kind 0 matches [TournamentParams] by id; any other kind removes the [Position] with that id from an [AudListState].
 */
class IdFilterMapper(@JvmField val tournamentId: Long, @JvmField val kind: Int) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(source: Any): Any = when (kind) {
        0 -> (source as TournamentParams).id == tournamentId
        else -> {
            // The cast checks only that source is an AudListState; the Position element type goes
            // unchecked.
            val state = source as AudListState<Position>
            val list0 = state.items
            val index = list0.indexOfFirst { it.positionId == tournamentId }
            // When no Position matches, the same state instance comes back with no event.
            if (index > -1) {
                val item = list0[index]
                val events = listOf(AudEvent(AudEvent.Type.DELETE, item))
                // The original items list stays untouched; the removal happens on this copy.
                val list1 = list0.toMutableList()
                list1.remove(item)
                state.copy(list1, events)
            } else state
        }
    }
}
