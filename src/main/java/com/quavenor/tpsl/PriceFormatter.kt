package com.quavenor.tpsl

import com.quavenor.core.microservices.trading.response.asset.Asset

/** Prices of the TP/SL and deal screens, written with their asset's digits. */
object PriceFormatter {

    /** [price] with [asset]'s digits after the point; [grouping] separates the thousands. */
    @JvmStatic
    fun format(price: Double, asset: Asset, grouping: Boolean): String =
        com.quavenor.core.util.PriceFormatter.format(price, asset.minorUnits, grouping, false, false, null, 0)
}
