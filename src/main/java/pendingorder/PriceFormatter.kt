package pendingorder

import com.quavenor.core.microservices.trading.response.asset.Asset

/** Writes a pending order's price as its field shows it. */
interface PriceFormatter {
    /** [price] with [asset]'s digits. */
    fun format(price: Double, asset: Asset): String
}
