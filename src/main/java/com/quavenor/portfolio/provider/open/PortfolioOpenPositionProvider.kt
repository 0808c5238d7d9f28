/*
 * Adapts the application's portfolio manager to OpenPositionSource by wrapping raw portfolio
 * positions in PortfolioPositionAdapter. Update messages are folded into a list state, and the
 * plain list is read out of that state. Every property getter builds a fresh chain on each access,
 * so each subscriber gets its own scan and its own upstream subscription. A per-thread map in the
 * companion indexes adapters by position id.
 */
package com.quavenor.portfolio.provider.open

import androidx.collection.ArrayMap
import assets.SelectorAdapter
import assets.StateListSelector
import com.quavenor.core.Core
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import converters.ListUpdateMapper
import io.reactivex.internal.operators.flowable.FlowableSkip
import reducers.ListStateReducer
import reducers.MapperAdapter
import reducers.ReducerAdapter
import io.reactivex.Flowable

internal class PortfolioOpenPositionProvider : OpenPositionSource {

    override val positions: Flowable<List<Position>>
        get() = positionsState.map(SelectorAdapter(StateListSelector(9), 11))

    /**
     * Each event keeps its type, and its item is wrapped as a Position. The item must be a
     * PortfolioPosition, or the cast throws and errors the stream.
     */
    override val openEvents: Flowable<AudEvent<Position>>
        get() = (Core.getInstance() as IQHorApplication).portfolioManager()
            .openPositionEvents()
            .flatMap(
                RxExt.FunctionAdapter {
                    val portfolioPosition = it.item as PortfolioPosition
                    val portfolioPositionAdapter = PortfolioPositionAdapter(portfolioPosition)
                    Flowable.just(AudEvent<Position>(it.type, portfolioPositionAdapter))
                }, false,
                Flowable.bufferSize(),
                Flowable.bufferSize()
            )

    /**
     * scan emits its seed, an empty state, before any update arrives. Skipping one item drops that
     * seed, so subscribers see only states built from real updates.
     */
    override val positionsState: Flowable<AudListState<Position>>
        get() = FlowableSkip(
            (Core.getInstance() as IQHorApplication)
                .portfolioManager()
                .openPositionUpdates()
                .map(MapperAdapter(ListUpdateMapper(9), 6))
                .scan(AudListState.empty<Position>(),
                    ReducerAdapter(ListStateReducer(1), 1))
        , 1)

    companion object {

        // Holds one map per thread, reused across calls so no new map is allocated each time.
        val adapterCache: ThreadLocal<MutableMap<String, PortfolioPositionAdapter>?> = ThreadLocal()

        /**
         * Refills the current thread's cached map with the adapters of [from], keyed by position id.
         */
        fun getAdapters(from: List<*>): MutableMap<String, PortfolioPositionAdapter> {
            // The map is created lazily on a thread's first call and stored for reuse.
            return (adapterCache.get() ?: run {
                val result = ArrayMap<String, PortfolioPositionAdapter>()
                adapterCache.set(result)
                result
            }).apply {
                // Clearing first means the returned map holds only adapters from this call. It
                // stays valid only until the next call on the same thread. Elements that are not
                // PortfolioPositionAdapter are skipped. For duplicate ids the last one wins, so
                // [A(id "1"), "x", B(id "1")] gives {"1" to B}.
                clear()

                from.forEach {
                    (it as? PortfolioPositionAdapter)?.let {
                        put(it.position.id, it)
                    }
                }
            }
        }
    }
}
