package com.quavenor.tournaments.impl.list.presentation.ui

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo

/**
 * The key of a tournament in the list: its id, so a tournament keeps its place and state when the
 * list changes; an item that is no tournament is keyed by its index.
 */
class TournamentItemKey : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = (item as? TournamentInfo)?.id ?: index
}
