/*
 * Runs one of two blocking computations behind a Callable: the turbo expiration schedule of an
 * asset, or the popular-asset items for a model. The expiration path steps fixed-length ranges
 * forward from a start time and writes the first usable start back onto the option. It then
 * collects ranges up to the limit and count, adds enabled specials and sorts with
 * TradingExpirationComparators.byExpiration. The popular path reads repository streams with
 * blockingFirst, so it holds the calling thread until each source emits, then picks at most one
 * item per category.
 */
package app.trading.popular

import app.functions3.ValueMapper
import app.callbacks2.MarginTpslArgs
import app.functions9.SwitchFunction1
import app.compose.LambdaFunction
import app.callbacks6.ResultMapper
import app.binding.MilaLorMapper
import app.lambda.JsonParser
import app.milalor.AssetPredicate
import app.milalor.AssetsAtTimeMapper
import app.milalor.PopularAssetItem
import app.milalor.TopAssetMapper
import app.cashback.deposit.AssetFormatter
import app.dispatch.FunctionAdapter
import app.instruments.InstrumentTypeList
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.rxCombineLatest
import com.quavenor.fragment.tradingtoday.PopularType
import com.quavenor.fragment.tradingtoday.MilaLorModel
import java.util.concurrent.Callable

// mode 0 computes the expirations of a turbo asset; any other mode computes the trending-today items of a model
internal class TrendingAssetsCallable(
    private val arg: Any,
    private val mode: Int
) : Callable<Any> {
    /**
     * Mode 0 expects a TurboBinaryAsset and any other mode a MilaLorModel; a mismatched arg
     * throws ClassCastException here.
     */
    override fun call(): Any {
        return when (mode) {
            0 -> computeExpirations(arg as TurboBinaryAsset)
            else -> computePopular(arg as MilaLorModel)
        }
    }

    private fun computeExpirations(turboAsset: TurboBinaryAsset): List<TradingExpiration> {
        val currentTime = CoreServices.clock().currentTimeMillis()

        // An asset unavailable at the current time yields an empty schedule.
        if (!AssetFormatter.isAvailable(turboAsset, currentTime)) return emptyList()

        val expirations: MutableList<TradingExpiration> = ArrayList()

        val turboOption = turboAsset.getOption()
        val rangesCount = turboOption.getCount()
        // Option expTime and the asset deadline are in seconds; everything below works in
        // milliseconds.
        val rangeLength = turboOption.getExpTime() * 1000L
        val deadline = turboAsset.getDeadline() * 1000L

        // startExpTime is used as milliseconds unchanged; only when it is 0 does startTime, in
        // seconds, supply the start.
        var start = turboOption.getStartExpTime()
        if (start == 0L) {
            start = turboOption.getStartTime() * 1000L
        }

        val expTimeLimit = turboAsset.getExpirationTimeLimit(currentTime)

        // skip ranges whose purchase deadline has already passed
        while (start - deadline < currentTime) {
            // Example: currentTime 100000, start 60000, deadline 30000, rangeLength 60000. Cutoffs
            // 30000 and 90000 are past, so start ends at 180000 with cutoff 150000.
            start += rangeLength
        }

        // Writes the advanced start back onto the asset's option, so later calls on the same asset
        // begin skipping from there.
        turboOption.setStartExpTime(start)

        // Stops at the first start at or beyond expTimeLimit, or once rangesCount entries exist;
        // with limit 400000 and count 5, starts 180000 to 360000 give four entries.
        while (start < expTimeLimit && expirations.size < rangesCount) {
            // Each entry holds its start, the range length and its purchase cutoff, which is start
            // minus deadline.
            expirations.add(TradingExpiration(start, rangeLength, start - deadline))
            start += rangeLength
        }

        // Specials bypass the skip step, expTimeLimit and rangesCount; disabled ones are dropped.
        if (turboOption.getSpecials().isNotEmpty()) {
            for (entry in turboOption.getSpecials().entries) {
                // Special keys are second counts as strings; a non-numeric key throws
                // NumberFormatException. Specials have length 0 and are appended after the regular
                // ranges, and the list is then put in time order.
                val expirationTime = entry.key.toLong() * 1000
                val special = entry.value
                if (special.isEnabled()) {
                    expirations.add(
                        TradingExpiration(expirationTime, 0L, expirationTime - deadline, special.getTitle())
                    )
                }
            }
        }
        expirations.sortWith(TradingExpirationComparators.byExpiration)
        return expirations
    }

    @Suppress("UNCHECKED_CAST")
    private fun computePopular(model: MilaLorModel): List<PopularAssetItem> {
        val currentTime = model.serverClock.now()
        // blockingFirst waits for the first emission of each stream, and the casts take the
        // emitted shapes as given.
        val instruments = model.instrumentsProvider.getInstrumentsState().blockingFirst() as InstrumentTypeList
        val assetRepository = model.assetRepository

        val assetsByType = assetRepository.getAssetsByTypeMap()
            .map(FunctionAdapter(AssetsAtTimeMapper(currentTime), 6))
            .blockingFirst() as Map<InstrumentType, Map<Int, Asset>>

        // One top-assets source per instrument type; the combined result is read as a map from
        // type to top assets by id.
        val topAssetsSources = instruments.map { instrumentType -> assetRepository.getTopAssets(instrumentType) }
        val topAssets = rxCombineLatest(topAssetsSources, instruments).blockingFirst()
                as Map<InstrumentType, Map<Int, TopAsset>>

        // Leverages are fetched only for types that are not options.
        val instrumentTypesWithoutOption: List<InstrumentType> =
            instruments.filter { instrumentType -> !instrumentType.isOption() }
        val leverageSources = instrumentTypesWithoutOption.map { instrumentType -> assetRepository.getLeverages(instrumentType) }
        val leveragesByType = rxCombineLatest(leverageSources, instrumentTypesWithoutOption).blockingFirst()

        // Top up
        val topUpAssets = ArrayList<TopAsset>()
        // Top-up candidates span every instrument type, options included.
        for (entry in topAssets.entries) {
            topUpAssets.addAll(entry.value.values)
        }
        val topUpChoosedAssets: MutableList<TopAsset> = ArrayList(topUpAssets)

        // Top profit
        val topProfitAssetsMap = LinkedHashMap<InstrumentType, Map<Int, TopAsset>>()
        for (entry in topAssets.entries) {
            if (!entry.key.isOption()) {
                topProfitAssetsMap[entry.key] = entry.value
            }
        }

        val topProfitAssetsList = ArrayList<TopAsset>()
        for (entry in topProfitAssetsMap.entries) {
            topProfitAssetsList.addAll(entry.value.values)
        }
        val topProfitAssets: MutableList<TopAsset> = ArrayList(topProfitAssetsList)

        // BEST PROFITABILITY
        val binaryAssets = assetsByType[InstrumentType.BINARY_INSTRUMENT]

        // With no binary entry in assetsByType the list is empty, so best profitability yields
        // nothing.
        val allBinaryAssets: MutableList<Asset> = binaryAssets?.values?.toMutableList() ?: ArrayList()

        // filter out all excluded assets by feature
        val excludedAssetsFeature = CoreServices.features().getFeature("popup-trending-excluded-assets")
        // Exclusion applies only when the feature exists and is enabled; an absent or disabled
        // feature, missing params or a missing asset_id leaves every list intact.
        val isTrendingExcludedAssetsEnabled = if (excludedAssetsFeature != null && !excludedAssetsFeature.isEnabled()) {
            null
        } else excludedAssetsFeature
        val excludedAssetsJson = isTrendingExcludedAssetsEnabled?.let {
            it.getParams()?.let { params -> params.asJsonObject.get("asset_id") }?.toString()
        }
        val excludedAssets: IntArray? = excludedAssetsJson?.let {
            // The asset_id element is turned back into JSON text and parsed as an int array of
            // asset ids.
            JsonParser.fromJson(it, IntArray::class.java) as IntArray?
        }
        if (excludedAssets != null) {
            // removeAll drops every element its predicate accepts; each list gets its own
            // predicate built from the excluded ids.
            topUpChoosedAssets.removeAll(MarginTpslArgs(excludedAssets, 3))
            topProfitAssets.removeAll(SwitchFunction1(excludedAssets, 3))
            allBinaryAssets.removeAll(LambdaFunction(excludedAssets, 2))
        }

        val mappedOpenTopAssets: MutableList<Pair<Asset, TopAsset>> = ArrayList()
        // Pairs each remaining top-profit asset with its Asset by instrument type and asset id,
        // skipping ids absent from assetsByType or unavailable at currentTime.
        for (obj in topProfitAssets) {
            val asset = assetsByType[obj.instrumentType]?.get(obj.assetId)
            if (asset != null) {
                if (AssetFormatter.isAvailable(asset, currentTime)) {
                    mappedOpenTopAssets.add(Pair(asset, obj))
                }
            }
        }

        // Yields up to five items in fixed order: top up, three categories from the paired assets,
        // then best profitability. A category with no candidate drops out. For max picks a null
        // value counts as -1.0, for min picks as Double.MAX_VALUE, and ties keep the first
        // element.
        return listOfNotNull(
            topUpChoosedAssets.asSequence().mapNotNull(TopAssetMapper(assetsByType, 0, currentTime)).maxByOrNull {
                (it.value ?: -1.0)
            },
            mappedOpenTopAssets.asSequence().mapNotNull(ValueMapper(4)).maxByOrNull {
                (it.value ?: -1.0)
            },
            mappedOpenTopAssets.asSequence().mapNotNull(ResultMapper(2)).minByOrNull {
                (it.value ?: Double.MAX_VALUE)
            },
            mappedOpenTopAssets.asSequence().mapNotNull(MilaLorMapper(1, leveragesByType, model)).minByOrNull {
                (it.value ?: Double.MAX_VALUE)
            },
            allBinaryAssets.asSequence()
                .filter(AssetPredicate(currentTime, 0))
                .minByOrNull { it.commission }?.let {
                    // Picks the lowest commission among binary assets that pass AssetPredicate at
                    // currentTime; ties keep the first.
                    PopularAssetItem(PopularType.BEST_PROFITABILITY, it)
                }
        )
    }
}
