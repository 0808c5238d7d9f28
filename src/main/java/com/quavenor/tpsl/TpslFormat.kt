package com.quavenor.tpsl

import com.quavenor.core.microservices.trading.response.asset.Asset
import java.util.Locale

/** Formats TP/SL levels with their asset's decimals. */
object TpslFormat {
    /** [value] with [asset]'s decimals; a positive value gets a "+" when [signed]. */
    @JvmStatic
    fun format(value: Double, asset: Asset, signed: Boolean): String {
        val text = String.format(Locale.US, "%.${asset.minorUnits}f", value)
        return if (signed && value > 0) "+$text" else text
    }
}
