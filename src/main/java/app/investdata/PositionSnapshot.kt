package app.investdata

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

/**
 * One closed position with what its invest block is built from: the asset it was on, the
 * account currency, and how its quantity is labelled and formatted.
 */
interface PositionSnapshot {
    val position: Position
    val assetInfo: AssetInfo
    val currency: Currency
    val labels: Labels
    val quantityFormatter: QuantityFormatter

    /** The asset of the position. */
    interface AssetInfo {
        val asset: Asset
    }

    /** The string resources that name the position's quantity. */
    interface Labels {
        fun quantityLabelRes(): Int
    }

    /** Formats a quantity of [asset] for display. */
    fun interface QuantityFormatter {
        fun format(count: Double, asset: Asset): String
    }
}
