/*
 * Declares a portfolio's stream of open positions as list snapshots, per-position events and
 * accumulated list state, and builds a single-position feed on top of them. getPosition reads only
 * the first list snapshot, then follows that position through the event stream.
 */
package com.quavenor.portfolio.provider.open

import assets.PredicateAdapter
import assets.PublisherAdapter
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.portfolio.position.Position
import converters.MapFunctionAdapter
import converters.OperatorFunctionAdapter
import extractors.EventItemExtractor
import io.reactivex.internal.operators.flowable.FlowableTakeUntilPredicate
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.flowable.FlowableEmpty
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import positionfilters.EventCondition
import positionfilters.PositionIdPredicate
import io.reactivex.Flowable

/**
 * Source of open positions of your portfolio.
 */
interface OpenPositionSource {

    /**
     * Subscribe to channel open positions of your portfolio.
     */
    val positions: Flowable<out List<Position>>

    /**
     * Observe opened positions of your portfolio.
     */
    val openEvents: Flowable<AudEvent<Position>>

    /**
     * Observe changes of positions list state
     */
    val positionsState: Flowable<AudListState<Position>>

    /**
     * Return flow of position with [positionUid] id and it updates
     */
    fun getPosition(positionUid: String): Flowable<Position> {
        // Only the first emission of positions is taken. After that, changes arrive solely through
        // openEvents, so later list snapshots are ignored by this flow.
        return SingleFlatMapPublisher(
            FlowableElementAtSingle(positions, 0, null),
            PublisherAdapter({ positions: List<Position> ->
                val position = positions.firstOrNull { it.id == positionUid }
                // When the id is in the snapshot, the flow emits that snapshot object first. It
                // then emits the items of matching events until EventCondition holds. takeUntil
                // with a predicate also emits the event that satisfied it before completing.
                if (position != null) {
                    val filtered = openEvents.filter(PredicateAdapter(PositionIdPredicate(positionUid, 7), 13))
                    FlowableTakeUntilPredicate(filtered, OperatorFunctionAdapter(EventCondition(15), 14))
                        .map(MapFunctionAdapter(EventItemExtractor(10), 9))
                        .startWith(position)
                } else {
                    // An id missing from the first snapshot gives a flow that completes at once
                    // without items.
                    FlowableEmpty.INSTANCE
                }
            }, 12)
        )
    }
}
