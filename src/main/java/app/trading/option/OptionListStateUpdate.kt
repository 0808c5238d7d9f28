/*
 * Holds two unrelated updaters behind untyped fields, and kind picks one. Kind 0 returns a
 * StrikeQuoteStateUpdate for one strike option, using a map of quotes. Any other kind groups the
 * positions, then maps and sorts those groups, and builds an OptionOpenListState with one group
 * expanded.
 */
package app.trading.option

import app.portfolio.items.Item
import app.portfolio.items.PositionGroupKey
import app.portfolio.items.VisibleItem
import app.sorting.PortfolioItemComparator
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.Dir
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instruments.StrikeOption
import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.portfolio.position.Position
import push.GroupMapper

/**
 * What source, option, currency and assets hold depends on kind, and callers must pass the
 * matching types or the casts in invoke throw.
 */
internal class OptionListStateUpdate(
    private val source: Any,
    private val option: Any,
    private val currency: Any,
    private val assets: Any,
    private val kind: Int
) : Function1<Any, Any?> {

    override fun invoke(it: Any): Any? {
        return when (kind) {
            // Strike quote update for a single option
            0 -> {
                val stat = it as Map<*, *>
                // The strike's quote reference key selects this option's entry; a missing entry
                // gives a null quote rather than a failure.
                val id = (source as Strike).quoteRef().key

                val optionData = option as StrikeOption
                StrikeQuoteStateUpdate(
                    optionData,
                    stat[id] as OptionQuote?,
                    currency as StrikeService,
                    assets as Asset
                )
            }
            // Rebuilds the open options list from the current positions
            else -> {
                val state = it as OptionOpenListState
                val optionUseCase = source as OptionsUseCase
                val positions = option as ArrayList<*>
                // The raw positions are posted to the use case's live data before any grouping is
                // done.
                optionUseCase.positionsLiveData.postValue(positions)

                val groups = ArrayList<VisibleItem>()

                // LinkedHashMap keeps groups in the order they are first seen. The direction is
                // always BOTH, so positions that share an asset id and instrument type land in one
                // group.
                val itemsMap = LinkedHashMap<PositionGroupKey, MutableList<Any?>>()
                positions.forEach {
                    val position = it as Position
                    itemsMap.getOrPut(
                        PositionGroupKey(position.assetId, position.instrumentType, Dir.BOTH)
                    ) { ArrayList() }.add(it)
                }

                val assetMap = assets as Map<*, *>
                val listCurrency = currency as Currency
                // GroupMapper may drop a group by returning null; the remaining groups are sorted
                // with PortfolioItemComparator.
                @Suppress("UNCHECKED_CAST")
                groups.addAll(
                    itemsMap.asSequence()
                        .mapNotNull(GroupMapper(assetMap, listCurrency, 2, optionUseCase))
                        .sortedWith(PortfolioItemComparator.instance)
                        .toList() as Collection<VisibleItem>
                )

                val uiItems = groups.toList()

                val expandedGroupId: String? = state.expandedId

                // With no expanded id and an empty previous list, the first Item is expanded by
                // default. Otherwise the previous expanded id is kept, even when it is null.
                val itemUuid = if (expandedGroupId == null && state.items.isEmpty()) {
                    uiItems.firstOrNull { it is Item }?.id as String?
                } else {
                    expandedGroupId
                }

                val resultState = OptionOpenListState(listCurrency, assetMap, itemUuid, uiItems)

                // If the expanded id matches an Item, its children go right after the entry whose
                // id equals its headerId. With no such entry the list keeps its order.
                val expandedItem = uiItems.firstOrNull { it.id == resultState.expandedId } as? Item
                if (expandedItem != null) {
                    val expandedItems = uiItems.toMutableList()
                    val index = expandedItems.indexOfFirst { it.id == expandedItem.headerId }
                    // Children go right after the item they belong to
                    if (index != -1) {
                        expandedItems.addAll(index + 1, expandedItem.children)
                    }
                    resultState.copy(items = expandedItems)
                } else {
                    resultState
                }
            }
        }
    }
}
