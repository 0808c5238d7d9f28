/*
 * One Function1 whose selector chooses between two unrelated jobs. Selector 0 treats the input as
 * a region id and returns the top assets for argument's instrument type in that region, read from
 * the cache of the TopAssetsRepositoryImpl held in target. Any other selector treats the input as
 * a LazyListScope and adds one lazy item per element of the target list, with key, content type
 * and composable content built from that list and the argument callback, then returns Unit.
 */
package com.quavenor.asset.repository

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.tournaments.impl.list.presentation.ui.TournamentItemKey
import com.quavenor.tournaments.impl.list.presentation.ui.`TournamentsListKt$TournamentsList$lambda$8$lambda$7$$inlined$itemsIndexed$1`
import com.quavenor.tournaments.impl.list.presentation.ui.`TournamentsListKt$TournamentsList$lambda$8$lambda$7$$inlined$itemsIndexed$2`
import com.quavenor.tournaments.impl.list.presentation.ui.`TournamentsListKt$TournamentsList$lambda$8$lambda$7$$inlined$itemsIndexed$3`

/**
 * Function shared by several call sites; [selector] picks the behaviour.
 */
class DispatchFunction(
    @JvmField val selector: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (selector) {
            0 -> {
                val regionId = input as Long
                // The cache key pairs the instrument from argument with the region, for example
                // Pair(DIGITAL_INSTRUMENT, 5L).
                return (target as TopAssetsRepositoryImpl).topAssetsCache.get(Pair(argument as InstrumentType, regionId))
            }
            else -> {
                val scope = input as LazyListScope
                // A single key object is made per invocation and shared by the key lambda for all
                // items.
                val itemKey = TournamentItemKey()
                val items = target as List<*>
                // The item count equals the list size, so an empty list adds no items.
                scope.items(
                    items.size,
                    `TournamentsListKt$TournamentsList$lambda$8$lambda$7$$inlined$itemsIndexed$1`(itemKey, items),
                    `TournamentsListKt$TournamentsList$lambda$8$lambda$7$$inlined$itemsIndexed$2`(items),
                    composableLambdaInstance(
                        -1091073711, true,
                        `TournamentsListKt$TournamentsList$lambda$8$lambda$7$$inlined$itemsIndexed$3`(
                            items,
                            argument as Function1<*, *>,
                            items
                        )
                    ) as ap.n_2
                )
                return Unit
            }
        }
    }
}
