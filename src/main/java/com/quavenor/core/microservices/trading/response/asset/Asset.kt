package com.quavenor.core.microservices.trading.response.asset

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.AssetType
import com.quavenor.core.data.model.InstrumentType

/**
 * A tradable asset of one instrument type. [schedule] holds the trading sessions as pairs of
 * start and end times in milliseconds; an asset with no sessions trades whenever it is enabled.
 * Every kind of asset is parcelled through the one [CREATOR] here, which rebuilds the kind
 * written. Every parameter has a default, so that an asset read from the server's JSON keeps the
 * defaults of what it leaves out.
 */
open class Asset(
    assetId: Int = 0,
    instrumentType: InstrumentType = InstrumentType.UNKNOWN,
    val name: String = "",
    val ticker: String = "",
    @get:JvmName("imageValue")
    val image: String = "",
    @get:JvmName("precisionValue")
    val precision: Int = 6,
    val assetType: AssetType = AssetType.UNKNOWN,
    @get:JvmName("currencyLeftValue")
    val currencyLeft: String = "",
    @get:JvmName("currencyRightValue")
    val currencyRight: String = "",
    val pipsScale: Int = precision,
    @get:JvmName("enabledFlag")
    val isEnabled: Boolean = true,
    @get:JvmName("suspended")
    val isSuspended: Boolean = false,
    private val schedule: List<Pair<Long, Long>> = emptyList(),
) : AssetIdentifier, Parcelable, app.asset.Asset {

    @get:JvmName("assetIdValue")
    val assetId: Int = assetId

    @get:JvmName("instrumentTypeValue")
    val instrumentType: InstrumentType = instrumentType

    /** The instrument the chart names the asset by: its [ticker]. */
    val financeInstrument: String
        get() = ticker

    /** The server's id of the asset: the same as [assetId]. */
    val activeId: Int get() = assetId

    /** What names this asset (its id and instrument type), as the screens that open an asset take it. */
    val identifier: AssetIdentifier get() = this

    /** The asset's name as the server gives it: the same as [name]. */
    val assetName: String get() = name

    /** The id of the asset this one is traded on; an asset is its own underlying unless told otherwise. */
    open val underlyingId: Int get() = assetId

    /** Digits after the point in a quote. */
    @get:JvmName("minorUnitsValue")
    val minorUnits: Int get() = precision

    /** The share of the payout kept, in percent; only turbo and binary option assets carry one. */
    open val commission: Int get() = 0

    /** How many quote units make one pip. */
    val pipsScaleDivider: Double get() = Math.pow(10.0, pipsScale.toDouble())

    override fun getAssetId(): Int = assetId

    override fun getInstrumentType(): InstrumentType = instrumentType

    fun getMinorUnits(): Int = minorUnits

    fun getPrecision(): Int = precision

    fun getImage(): String = image

    /**
     * Whether the server lists the asset as traded on isolated margin (each deal holds its own margin)
     * rather than cross; read from its list's "isIsolated", as positions say it of themselves
     * (Position.isIsolated). Such an asset shows the isolated margin panel.
     */
    var isIsolated: Boolean = false
        internal set

    /** The asset's brand image url, once app.account.AssetBrandImagesRepository has set it. */
    var brandImage: String? = null

    fun getCurrencyLeft(): String = currencyLeft

    fun getCurrencyRight(): String = currencyRight

    /** The currency the asset's prices and amounts are in: its quote currency ([currencyRight]). */
    val currency: String
        get() = currencyRight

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

    // What the asset list sorts it by (app.asset.Asset, with the comparators of app/sorting).

    /** The server's asset carries no expiration of its own: it comes after any that has one. */
    override val expiration: Long get() = Long.MAX_VALUE

    /** The name the lists show (its ticker when it has none). */
    override fun getCode(): String = name.ifEmpty { ticker }

    /** The server's asset carries no rank or order of its own: all rank alike. */
    override fun getRank(): Int = 0

    override fun getOrder(): Int = 0

    /** Its market ([assetType]) and [instrumentType], by their places in those lists. */
    override fun getCategory(): app.asset.Asset.Sorted = Place(assetType.ordinal)

    override fun getType(): app.asset.Asset.Sorted = Place(instrumentType.ordinal)

    /** Whether it trades now (at the server's time); a closed one doesn't. */
    override fun isAvailable(): Boolean = isEnabled(CoreServices.clock().now())

    /** Its market is closed now: enabled and not suspended, but out of its sessions. */
    override fun isClosed(): Boolean = isEnabled && !isSuspended && !isAvailable()

    /** A suspended asset is flagged. */
    override fun isFlagged(): Boolean = isSuspended

    /** Its "new" label, as the asset list last labelled it (none until then). */
    @Volatile
    @JvmField
    var newBadge = app.asset.Asset.NewBadge(false, false)

    override fun getNewBadge(): app.asset.Asset.NewBadge = newBadge

    private class Place(override val sortingPriority: Int) : app.asset.Asset.Sorted

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.simpleName)
        dest.writeInt(assetId)
        dest.writeString(instrumentType.name)
        dest.writeString(name)
        dest.writeString(ticker)
        dest.writeString(image)
        dest.writeInt(precision)
        dest.writeString(assetType.name)
        dest.writeString(currencyLeft)
        dest.writeString(currencyRight)
        dest.writeInt(pipsScale)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (isSuspended) 1 else 0)
        dest.writeInt(schedule.size)
        schedule.forEach {
            dest.writeLong(it.first)
            dest.writeLong(it.second)
        }
        dest.writeInt(if (isIsolated) 1 else 0)
        writeExtras(dest)
    }

    /** Writes what a kind of asset adds to the fields of [Asset]; [Parcels.read] reads it back. */
    protected open fun writeExtras(dest: Parcel) {}

    override fun equals(other: Any?): Boolean =
        other is Asset && other.javaClass == javaClass && other.assetId == assetId && other.instrumentType == instrumentType

    override fun hashCode(): Int = 31 * assetId + instrumentType.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($instrumentType, $assetId, $name)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Asset> = object : Parcelable.Creator<Asset> {
            override fun createFromParcel(source: Parcel): Asset = Parcels.read(source)

            override fun newArray(size: Int): Array<Asset?> = arrayOfNulls(size)
        }

        /** The placeholder for an asset that isn't known (yet). */
        @JvmField
        val EMPTY = Asset(-1, InstrumentType.UNKNOWN)

        /** The numeric option type id the option requests send: the type's place in [InstrumentType], from 1. */
        @JvmStatic
        fun convertOptionTypeToId(instrumentType: InstrumentType): Int = instrumentType.ordinal + 1
    }
}

/** Reads back what [Asset.writeToParcel] wrote, as the kind of asset that wrote it. */
internal object Parcels {
    fun read(source: Parcel): Asset {
        val kind = source.readString()
        val assetId = source.readInt()
        val instrumentType = InstrumentType.valueOf(source.readString()!!)
        val name = source.readString().orEmpty()
        val ticker = source.readString().orEmpty()
        val image = source.readString().orEmpty()
        val precision = source.readInt()
        val assetType = AssetType.valueOf(source.readString()!!)
        val currencyLeft = source.readString().orEmpty()
        val currencyRight = source.readString().orEmpty()
        val pipsScale = source.readInt()
        val isEnabled = source.readInt() == 1
        val isSuspended = source.readInt() == 1
        val schedule = List(source.readInt()) { source.readLong() to source.readLong() }
        val isIsolated = source.readInt() == 1
        return when (kind) {
            MarginAsset::class.java.simpleName -> MarginAsset(
                assetId, instrumentType, name, ticker, image, precision, assetType, currencyLeft, currencyRight,
                pipsScale, isEnabled, isSuspended, schedule,
                qtyStep = source.readDouble(),
                minQty = source.readDouble(),
                rolloverRate = source.readValue(Double::class.java.classLoader) as Double?,
                presets = List(source.readInt()) { source.readDouble() },
            )
            InvestAsset::class.java.simpleName -> InvestAsset(
                assetId, name, ticker, image, precision, assetType, isEnabled, isSuspended, schedule,
            )
            TurboBinaryAsset::class.java.simpleName -> TurboBinaryAsset(
                assetId, instrumentType, name, image, precision, isEnabled, isSuspended, schedule,
                deadline = source.readLong(),
                commission = source.readInt(),
                expirationLimit = source.readLong(),
            )
            InstrumentAsset::class.java.simpleName -> InstrumentAsset(
                assetId, instrumentType, name, image, precision, isEnabled, isSuspended, schedule,
                expirations = List(source.readInt()) { InstrumentAsset.Expiration(source.readLong(), source.readLong()) },
            )
            else -> Asset(
                assetId, instrumentType, name, ticker, image, precision, assetType, currencyLeft, currencyRight,
                pipsScale, isEnabled, isSuspended, schedule,
            )
        }.also { it.isIsolated = isIsolated }
    }
}
