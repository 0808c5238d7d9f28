/*
 * Describes one popular-asset row: its category, its asset, an optional numeric value and an
 * optional signal for the big-movers row.
 */
package app.milalor

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.fragment.tradingtoday.PopularType
import signals.SignalItem

data class PopularAssetItem(
    val type: PopularType,
    val active: Asset,
    val value: Double? = null,
    val signal: SignalItem? = null
) : Identifiable {
    /**
     * The id is the type ordinal, so two items of the same PopularType share an id even when their
     * assets differ.
     */
    override val id: Any get() = type.ordinal
}
