package com.quavenor.core.util

import com.quavenor.core.data.prefs.Prefs
import io.reactivex.Flowable
import java.util.UUID

/**
 * The id of this install: made once, at the first ask, and kept in the device's settings
 * ("device_prefs", key "device_id").
 */
object DeviceIdProvider {
    private const val KEY_DEVICE_ID = "device_id"

    /** Emits the device id once, read (or made) on subscription. */
    @JvmStatic
    val deviceIdSource: Flowable<String> = Flowable.fromCallable { deviceId() }

    /** The device id as the install's identity, read (or made) now. */
    fun getIdentity(): Optional<String> = Optional.of(deviceId())

    @Synchronized
    private fun deviceId(): String {
        val prefs = Prefs.get("device_prefs")
        return prefs.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.putString(KEY_DEVICE_ID, it) }
    }
}
