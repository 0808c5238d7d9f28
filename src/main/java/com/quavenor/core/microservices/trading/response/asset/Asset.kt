package com.quavenor.core.microservices.trading.response.asset

import com.quavenor.core.data.model.AssetType
import com.quavenor.core.data.model.InstrumentType

/**
 * A tradable asset of one instrument type. [schedule] holds the trading sessions as pairs of
 * start and end times in milliseconds; an asset with no sessions trades whenever it is enabled.
 */
open class Asset(
    assetId: Int,
    instrumentType: InstrumentType,
    val name: String = "",
    val ticker: String = "",
    val image: String = "",
    val precision: Int = 6,
    val assetType: AssetType = AssetType.UNKNOWN,
    val currencyLeft: String = "",
    val currencyRight: String = "",
    val pipsScale: Int = precision,
    @get:JvmName("enabledFlag")
    val isEnabled: Boolean = true,
    @get:JvmName("suspended")
    val isSuspended: Boolean = false,
    private val schedule: List<Pair<Long, Long>> = emptyList(),
) : AssetIdentifier {

    @get:JvmName("assetIdValue")
    val assetId: Int = assetId

    @get:JvmName("instrumentTypeValue")
    val instrumentType: InstrumentType = instrumentType

    /** Digits after the point in a quote. */
    val minorUnits: Int get() = precision

    /** How many quote units make one pip. */
    val pipsScaleDivider: Double get() = Math.pow(10.0, pipsScale.toDouble())

    override fun getAssetId(): Int = assetId

    override fun getInstrumentType(): InstrumentType = instrumentType

    fun getMinorUnits(): Int = minorUnits

    fun getPrecision(): Int = precision

    fun getImage(): String = image

    fun getCurrencyLeft(): String = currencyLeft

    fun getCurrencyRight(): String = currencyRight

    fun isSuspended(): Boolean = isSuspended

    fun getSchedule(): List<Pair<Long, Long>> = schedule

    /** Options expire; margin, invest and trailing positions stay open until closed. */
    fun isExpirable(): Boolean = instrumentType.isOption()

    /** True when the asset is enabled, not suspended and [time] falls in a session (if any). */
    fun isEnabled(time: Long): Boolean =
        isEnabled && !isSuspended && (schedule.isEmpty() || schedule.any { time >= it.first && time < it.second })

    /** The start of the first session after [time], or [Long.MAX_VALUE] when there is none. */
    fun getNextSchedule(time: Long): Long =
        schedule.filter { it.first > time }.minOfOrNull { it.first } ?: Long.MAX_VALUE

    override fun equals(other: Any?): Boolean =
        other is Asset && other.javaClass == javaClass && other.assetId == assetId && other.instrumentType == instrumentType

    override fun hashCode(): Int = 31 * assetId + instrumentType.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($instrumentType, $assetId, $name)"

    companion object {
        /** The placeholder for an asset that isn't known (yet). */
        @JvmField
        val EMPTY = Asset(-1, InstrumentType.UNKNOWN)

        /** The numeric option type id the option requests send: the type's place in [InstrumentType], from 1. */
        @JvmStatic
        fun convertOptionTypeToId(instrumentType: InstrumentType): Int = instrumentType.ordinal + 1
    }
}
