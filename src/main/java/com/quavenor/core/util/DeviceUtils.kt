package com.quavenor.core.util

/** What the device can do for the app: a short vibration ([Haptics]). */
object DeviceUtils {
    /** Vibrates for [millis] milliseconds, when the device can vibrate. */
    @JvmStatic
    fun vibrate(millis: Long) {
        Haptics.vibrate(millis)
    }
}
