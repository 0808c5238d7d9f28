package com.quavenor.core.microservices.trading.response.asset

import android.os.Parcel
import com.quavenor.core.data.model.InstrumentType

/**
 * A turbo or binary option asset. [deadline] is how many seconds before expiration buying stops;
 * [commission] is the share kept from the payout, in percent; [option] describes the expirations
 * on offer. Every parameter has a default, as [Asset]'s have, so that an asset of the binary options' listing
 * (get-initialization-data) keeps the defaults of what it leaves out.
 */
class TurboBinaryAsset(
    assetId: Int = 0,
    instrumentType: InstrumentType = InstrumentType.UNKNOWN,
    name: String = "",
    image: String = "",
    precision: Int = 6,
    isEnabled: Boolean = true,
    isSuspended: Boolean = false,
    schedule: List<Pair<Long, Long>> = emptyList(),
    @get:JvmName("deadlineValue")
    val deadline: Long = 0L,
    override val commission: Int = 0,
    private val option: Option = Option(),
    /** The longest expiration offered, in milliseconds from now; 0 for no limit. */
    private val expirationLimit: Long = 0L,
) : Asset(
    assetId, instrumentType, name, image = image, precision = precision, isEnabled = isEnabled,
    isSuspended = isSuspended, schedule = schedule,
) {
    fun getDeadline(): Long = deadline

    /** The [option] is not parcelled; the rebuilt asset offers the default one. */
    override fun writeExtras(dest: Parcel) {
        dest.writeLong(deadline)
        dest.writeInt(commission)
        dest.writeLong(expirationLimit)
    }

    fun getOption(): Option = option

    /** This asset with [commission] in place of its own; all else, its brand image too, kept. */
    fun withCommission(commission: Int): TurboBinaryAsset = TurboBinaryAsset(
        assetId, instrumentType, name, image, precision, isEnabled, isSuspended, getSchedule(),
        deadline, commission, option, expirationLimit,
    ).also { it.brandImage = brandImage }

    /** The same as [getOption]: what the expirations of this asset look like. */
    fun expiration(): Option = option

    /** The latest expiration time that may be offered at [currentTime]. */
    fun getExpirationTimeLimit(currentTime: Long): Long =
        if (expirationLimit <= 0L) Long.MAX_VALUE else currentTime + expirationLimit

    /**
     * The regular expirations: [count] ranges of [expTime] seconds each, the first starting at
     * [startExpTime] (milliseconds) or, while that is 0, at [startTime] (seconds). [specials] are
     * extra expirations keyed by their time in seconds.
     */
    class Option(
        @get:JvmName("expTimeValue")
        val expTime: Long = 60L,
        private val count: Int = 0,
        private var startExpTime: Long = 0L,
        private val startTime: Long = 0L,
        private val specials: Map<String, Special> = emptyMap(),
    ) {
        fun getCount(): Int = count

        fun getExpTime(): Long = expTime

        fun getStartExpTime(): Long = startExpTime

        fun setStartExpTime(value: Long) {
            startExpTime = value
        }

        fun getStartTime(): Long = startTime

        fun getSpecials(): Map<String, Special> = specials
    }

    /** One extra expiration, shown with its own [title]. */
    class Special(private val enabled: Boolean = true, private val title: String = "") {
        fun isEnabled(): Boolean = enabled

        fun getTitle(): String = title
    }
}
