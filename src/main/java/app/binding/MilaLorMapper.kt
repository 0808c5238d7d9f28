/*
 * Maps an input value in one of four ways chosen by index, with component1 and component2 typed
 * per branch. Index 0 saves the login identifier and hands on the auth result through andReturn.
 * Index 1 turns an asset and its top-asset quote into a lowest-spread item, using the first
 * permitted leverage and its markup when one exists. Index 2 builds the rows of a swap conditions
 * list. Other indexes push a positions state to the top panel. Index 1 fills the shared
 * LeverageLimits.limitsCache on first use and then reads from it.
 */
package app.binding

import authresult.AuthResult
import com.quavenor.asset.markup.MarkupMath
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.features.limit.LeveragesLimitParams
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.leverage.LeverageKey
import com.quavenor.fragment.tradingtoday.PopularType
import com.quavenor.fragment.tradingtoday.MilaLorModel
import com.quavenor.portfolio.position.Position
import com.quavenor.view.toppanel.TopPanelHelper
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.welcome.register.email.EmailRegistrationViewModel
import conditions.SwapFooterItem
import conditions.SwapHeaderItem
import app.lambda.JsonParser
import leverage.LeverageLimits
import logging.Logger2
import app.milalor.PopularAssetItem
import swap.SwapUiData
import swapconfig.SwapSettings
import java.util.HashMap

class MilaLorMapper(
    val index: Int,
    val component1: Any?,
    val component2: Any?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (index) {

            0 -> {
                val result = value as AuthResult
                val vm = component1 as EmailRegistrationViewModel

                return vm.authRepository
                    .saveLogin(component2 as String)
                    .andReturn(result)
            }

            1 -> {
                val (asset, bestAsset) =
                    value as kotlin.Pair<
                            com.quavenor.core.microservices.trading.response.asset.Asset,
                            com.quavenor.core.microservices.topassets.response.TopAsset>

                @Suppress("UNCHECKED_CAST")
                val leverages = component1 as Map<
                        InstrumentType?,
                        Map<LeverageKey, LeverageInfo>?>

                val instrumentType = asset.instrumentType
                val assetId = asset.assetId
                // minorUnits is the precision later handed to MarkupMath for the spread percent.
                val precision = asset.minorUnits

                // leverage stays null when the instrument type has no map or the asset has no
                // entry. The spread then uses the plain bid/ask gap as a percent of ask.
                val instrumentLeverages = leverages[instrumentType]
                val leverageInfo = instrumentLeverages?.get(LeverageKey(assetId))

                val leverage = if (instrumentLeverages != null && leverageInfo != null) {

                    val tag = LeverageLimits.TAG
                    val leverageValues: List<Int> = leverageInfo.leverages
                    // The feature is looked up on every call, but its params are parsed only while
                    // the shared cache is still null.
                    val feature = CoreServices.features().getFeature("hide-big-leverages")

                    val max = LeverageLimits.NO_LIMIT

                    // Per-instrument leverage cap from the "hide-big-leverages" feature, parsed once and cached
                    val limit = if (
                        instrumentType != null &&
                        feature != null &&
                        feature.status() != "disabled"
                    ) {
                        val config = feature.params()
                        if (config !is com.google.gson.JsonNull) {
                            try {
                                if (LeverageLimits.limitsCache == null) {
                                    val params = JsonParser.fromJson(
                                        feature.params(),
                                        LeveragesLimitParams::class.java
                                    ) as LeveragesLimitParams
                                    // Every instrument type listed in the params gets the same
                                    // maxLeverage, keyed by its string name.
                                    val map = HashMap<String, Int>()
                                    for (type in params.instrumentTypes()) {
                                        map[type] = params.maxLeverage()
                                    }
                                    LeverageLimits.limitsCache = map
                                }

                                // Types missing from the cache, looked up by serverValue, get
                                // NO_LIMIT.
                                LeverageLimits.limitsCache?.get(instrumentType.serverValue) ?: max

                            } catch (e: Exception) {
                                // Any parse or lookup failure is reported and treated as no limit,
                                // so the full leverage list is kept.
                                Logger2.report("Core", tag, e)
                                max
                            }
                        } else {
                            max
                        }
                    } else {
                        max
                    }

                    // Drop the trailing leverages above the limit
                    val filteredValues = if (limit == max) {
                        leverageValues
                    } else {
                        leverageValues
                            .dropLastWhile { it > limit }
                            .toList()
                    }

                    filteredValues.firstOrNull()
                } else {
                    null
                }

                val ask = bestAsset.ask
                val bid = bestAsset.bid

                // Without both prices the spread is null, so the mapper returns null and no item
                // is produced.
                val spread = if (bid == null || ask == null) {
                    null
                } else if (leverage == null) {
                    // For example, bid 99 and ask 100 give 1.0.
                    (ask - bid) * 100.0 / ask
                } else {
                    // component2 is cast only when a leverage was found; the other spread paths
                    // never touch it.
                    val markup = (component2 as MilaLorModel).markups
                        .getMarkupImmediate(assetId, instrumentType, leverage)

                    MarkupMath
                        .calculateSpreadPercent(precision, bid, ask, markup)
                }

                return spread?.let { PopularAssetItem(PopularType.LOWEST_SPREAD, asset, it) }
            }

            2 -> {
                val data = value as SwapUiData
                val settings = component2 as SwapSettings

                // The rows are always the header, then the schedule built by the conditions view
                // model, then the footer.
                val items = listOf(
                    SwapHeaderItem(data.title, data.subtitle),
                    (component1 as ConditionsAssetViewModel).buildSchedule(data, settings),
                    SwapFooterItem(settings)
                )

                return items
            }

            else -> {
                val topPanel = value as String
                // An empty string leaves the panel untouched; the branch returns Unit either way.
                if (topPanel.isNotEmpty()) {
                    val panelModel = component1 as TopPanelHelper

                    @Suppress("UNCHECKED_CAST")
                    val position = component2 as List<Position>

                    // Each position id is cast to String. The instrument type comes from the first
                    // position, or UNKNOWN for an empty list.
                    val tool = position.map { it.id as String }
                    val type = position.firstOrNull()?.instrumentType
                        ?: InstrumentType.UNKNOWN

                    panelModel.panelData.setValue(
                        TopPanelViewModel.PositionsState(type, topPanel, tool))
                }

                return kotlin.Unit
            }
        }
    }
}
