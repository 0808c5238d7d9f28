/*
 * Works as one function object with three behaviours chosen by arity, while target and payload
 * hold the captured objects that each branch casts to its own types. Arity 0 stores trading
 * expirations for an asset in the helper's per-asset map. Arity 1 turns a list of top assets, plus
 * the captured strike option, into header and expiration rows. Any other arity applies chart
 * indicators for a key on the bridge. Pairing an arity with the wrong captured objects fails with
 * a ClassCastException when the function is invoked.
 */
package expirations

import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.ChartIndicatorsBridge
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.TimeFormatter
import com.quavenor.expiration.MarginExpirationHelper
import com.quavenor.instruments.StrikeOption
import expirationlist.ExpirationHeaderItem
import expirationlist.ExpirationItem

class ExpirationListLambda(
    val arity: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (arity) {
        0 -> {
            // The list is keyed by asset id, so a second list for the same asset replaces the
            // first one.
            val expirations = value as List<TradingExpiration>
            (target as MarginExpirationHelper).expirationsByAsset[(payload as Asset).assetId] = expirations
            Unit
        }
        1 -> {
            val topAssets = value as List<AssetDisplayData>
            // The payload must be non-null here; a null option throws.
            val option = (payload as StrikeOption?)!!
            // the instrument's own expirations first, then the top assets
            buildList<Any> {
                add(ExpirationHeaderItem(CoreServices.getString(2132083447)))
                val expirations = option.expirations
                if (expirations != null) {
                    for (expiration in expirations) {
                        val label = TimeFormatter.format(DateFormats.TIME, expiration.time) ?: ""
                        val asset = option.asset
                        // A row is marked selected only when its expiration equals the option's
                        // selected expiration.
                        add(ExpirationItem(label, asset, asset.image, expiration == option.selectedExpiration, expiration))
                    }
                }
                // With no top assets the second header is left out, so the list ends after the
                // option's own rows.
                if (topAssets.isNotEmpty()) {
                    add(ExpirationHeaderItem(CoreServices.getString(2132084977)))
                    for (data in topAssets) {
                        val time = data.topAsset?.expiration?.toLong()
                        // The label is empty when the top asset or its expiration is missing, or
                        // when formatting yields null.
                        val label = time?.let { TimeFormatter.format(DateFormats.TIME, it) } ?: ""
                        val asset = data.asset
                        // Top-asset rows are never selected and carry no expiration object.
                        add(ExpirationItem(label, asset, asset.image, false, null))
                    }
                }
            }
        }
        else -> {
            val bridge = target as ChartIndicatorsBridge
            val key = payload as String
            // Indicators must be non-null whenever they are applied. Holding the lock on
            // loadedKeys makes the check-and-add and the apply one step for callers that lock the
            // same set.
            val indicators = value as List<*>?
            synchronized(bridge.loadedKeys) {
                // a key that is already loaded is only applied again when reloading is allowed
                if (!bridge.loadedKeys.add(key)) {
                    if (ChartIndicatorManager.isReloadAllowed()) {
                        bridge.applyIndicators(key, indicators!!, false)
                    }
                } else {
                    bridge.applyIndicators(key, indicators!!, false)
                }
            }
            Unit
        }
    }
}
