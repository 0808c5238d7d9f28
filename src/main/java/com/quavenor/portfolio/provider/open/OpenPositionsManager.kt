package com.quavenor.portfolio.provider.open

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import io.reactivex.Flowable
import source.SourceProvider

/**
 * The raw open positions of the account in use ([PortfolioPosition]s as the portfolio service sends
 * them), taken from its portfolio source's states of the positions: the positions that the source
 * holds as [PortfolioPositionAdapter]s.
 */
class OpenPositionsManager {

    private fun rawPositions(): Flowable<List<PortfolioPosition>> =
        SourceProvider.observeSource()
            .switchMap { it.observePositionStates() }
            .map { list -> list.mapNotNull { (it as? PortfolioPositionAdapter)?.position } }

    /**
     * One batch of changes per new list, by position id: an open position new to the list is added,
     * one that is no longer equal is updated, one that is no longer open is deleted, in the state that
     * tells its close when the list has it. The first list adds all of its open positions.
     */
    fun openPositionUpdates(): Flowable<List<AudEvent<PortfolioPosition>>> =
        rawPositions()
            .scan(Pair(emptyList<PortfolioPosition>(), emptyList<PortfolioPosition>())) { last, next -> Pair(last.second, next) }
            .skip(1)
            .map { (before, after) ->
                val old = before.filter { it.status == PortfolioPosition.Status.OPEN }.associateBy { it.id }
                val closing = after.associateBy { it.id }
                val open = after.filter { it.status == PortfolioPosition.Status.OPEN }
                val new = open.associateBy { it.id }
                val added = open.filter { it.id !in old }.map { AudEvent.add(it) }
                val updated = open.filter { position -> old[position.id]?.let { it != position } == true }.map { AudEvent.update(it) }
                val deleted = old.values.filter { it.id !in new }.map { AudEvent.delete(closing[it.id] ?: it) }
                added + updated + deleted
            }

    /** The same changes as [openPositionUpdates], one by one. */
    fun openPositionEvents(): Flowable<AudEvent<PortfolioPosition>> =
        openPositionUpdates().concatMapIterable { it }
}
