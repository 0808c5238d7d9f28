package com.quavenor.core.microservices.trading.response.asset

import android.os.Parcel
import com.quavenor.core.data.model.InstrumentType

/** An asset that is traded through expirations listed with it (digital, fx, cfd). */
class InstrumentAsset(
    assetId: Int,
    instrumentType: InstrumentType,
    name: String = "",
    image: String = "",
    precision: Int = 6,
    isEnabled: Boolean = true,
    isSuspended: Boolean = false,
    schedule: List<Pair<Long, Long>> = emptyList(),
    val expirations: List<Expiration> = emptyList(),
) : Asset(
    assetId, instrumentType, name, image = image, precision = precision, isEnabled = isEnabled,
    isSuspended = isSuspended, schedule = schedule,
) {
    override fun writeExtras(dest: Parcel) {
        dest.writeInt(expirations.size)
        expirations.forEach {
            dest.writeLong(it.expirationTime)
            dest.writeLong(it.deadlineTime)
        }
    }

    /** One expiration; both times are in seconds. */
    data class Expiration(val expirationTime: Long, val deadlineTime: Long)
}
