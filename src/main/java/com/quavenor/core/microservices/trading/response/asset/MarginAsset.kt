package com.quavenor.core.microservices.trading.response.asset

import android.os.Parcel
import com.quavenor.core.data.model.AssetType
import com.quavenor.core.data.model.InstrumentType

/**
 * An asset traded on margin. Quantities go in steps of [qtyStep] from [minQty] up. Every parameter has a default, so
 * that one read from the server's asset list keeps the defaults of what it leaves out.
 */
class MarginAsset(
    assetId: Int = 0,
    instrumentType: InstrumentType = InstrumentType.UNKNOWN,
    name: String = "",
    ticker: String = "",
    image: String = "",
    precision: Int = 6,
    assetType: AssetType = AssetType.UNKNOWN,
    currencyLeft: String = "",
    currencyRight: String = "",
    pipsScale: Int = precision,
    isEnabled: Boolean = true,
    isSuspended: Boolean = false,
    schedule: List<Pair<Long, Long>> = emptyList(),
    val qtyStep: Double = 1.0,
    val minQty: Double = qtyStep,
    /** Commission per unit of investment for carrying a position over; null when there is none. */
    private val rolloverRate: Double? = null,
    /** The quantities offered to pick from, in order. */
    val presets: List<Double> = emptyList(),
) : Asset(
    assetId, instrumentType, name, ticker, image, precision, assetType, currencyLeft, currencyRight, pipsScale,
    isEnabled, isSuspended, schedule,
), HasRolloverSupport {

    override fun rolloverCommission(investment: Double): Double? = rolloverRate?.let { it * investment }

    override fun writeExtras(dest: Parcel) {
        dest.writeDouble(qtyStep)
        dest.writeDouble(minQty)
        dest.writeValue(rolloverRate)
        dest.writeInt(presets.size)
        presets.forEach { dest.writeDouble(it) }
    }

    companion object {
        /** [asset] as a margin asset: itself when it is one, else one with its fields (as the server lists a plain one). */
        @JvmStatic
        fun of(asset: Asset): MarginAsset = asset as? MarginAsset ?: MarginAsset(
            asset.assetId, asset.instrumentType, asset.name, asset.ticker, asset.image, asset.precision, asset.assetType,
            asset.currencyLeft, asset.currencyRight, asset.pipsScale, asset.isEnabled, asset.isSuspended, asset.getSchedule(),
        )
    }
}
