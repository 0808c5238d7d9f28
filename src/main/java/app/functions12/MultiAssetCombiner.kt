/*
 * Combines three values by kind. Any non-zero kind builds a MultiAssetViewModel.State from a
 * currency, the open positions and (tab, instrument) pairs. Each pair becomes an AssetItem with
 * start and end times and the positions tied to that asset. Every tied position is also gathered
 * by id into the state's asset list. Kind 0 instead returns a Boolean from a marginal flag and the
 * open and pending lists.
 */
package app.functions12

import android.util.ArrayMap
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.position.Position
import com.quavenor.view.multiasset.MultiAssetViewModel
import positionfilters.match

class MultiAssetCombiner(
    val kind: Int
) : Function3<Any, Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any, arg1: Any, arg2: Any): Any {
        if (kind != 0) {
            val currency = arg0 as Currency
            val listState = arg1 as List<*>
            val instruments = arg2 as List<*>
            // Keying by position id means a position tied to several instruments appears once in
            // the asset list. The order of that list follows the map, not the instruments.
            val assetToPosition = ArrayMap<String, Position>()
            val instrumentItems = ArrayList<MultiAssetViewModel.AssetItem>()

            for (itemObj in instruments) {
                val (tab, instrument) = itemObj as Pair<TabHelper.Tab, Instrument>
                val asset = instrument.asset
                val nearestExpiration = instrument.nearestExpiration
                val relatedPositions = ArrayList<Position>()

                var startTime = 0L
                var endTime = 0L

                // For a blitz asset, the times come from the first open position with the same
                // asset id and instrument type, and at most one position is attached. With no such
                // position, both times stay 0 and nothing is attached.
                if (asset.instrumentType == InstrumentType.BLITZ_INSTRUMENT) {
                    val blitzPos = listState.firstOrNull { pos ->
                        pos as Position
                        pos.assetId == asset.assetId && pos.instrumentType == asset.instrumentType
                    } as? Position

                    startTime = blitzPos?.startTime() ?: 0L
                    endTime = blitzPos?.endTime() ?: 0L
                    if (blitzPos != null) {
                        relatedPositions.add(blitzPos)
                        assetToPosition[blitzPos.id] = blitzPos
                    }
                } else {
                    // Negative expiration times are treated as missing.
                    startTime = nearestExpiration?.startTime()?.takeIf { it >= 0L } ?: 0L
                    endTime = nearestExpiration?.endTime()?.takeIf { it >= 0L } ?: 0L

                    // For other assets, every position that match accepts for the nearest
                    // expiration is attached, but only when the instrument type is an option.
                    // Otherwise the item gets an empty list.
                    for (pos in listState as List<Position>) {
                        if (asset.instrumentType.isOption() && pos.match(asset, nearestExpiration)) {
                            relatedPositions.add(pos)
                            assetToPosition[pos.id] = pos
                        }
                    }
                }

                instrumentItems.add(
                    MultiAssetViewModel.AssetItem(
                        tab.tabId(),
                        asset,
                        startTime,
                        endTime,
                        relatedPositions
                    )
                )
            }

            // Item times come only from one source per asset: the blitz position or the nearest
            // expiration.
            val assets = assetToPosition.values.toList()
            return MultiAssetViewModel.State(currency, assets, instrumentItems)
        }

        val isMarginal = arg0 as Boolean
        val openList = arg1 as List<*>
        val pendingOrders = arg2 as List<*>
        // A marginal account skips the feature lookup, so the result is then always false.
        val feature = if (isMarginal) null else CoreServices.features().getFeature("margin-trading")
        // The result is true only when margin-trading is enabled and both lists are empty; for
        // example, a single pending order gives false.
        return feature?.isEnabled() == true && openList.isEmpty() && pendingOrders.isEmpty()
    }
}
