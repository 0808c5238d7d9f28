package com.quavenor.core.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.quavenor.core.CoreServices

/** Short vibrations that confirm an action to the user. */
object Haptics {
    /** Vibrates for [millis] milliseconds, when the device can vibrate. */
    @JvmStatic
    fun vibrate(millis: Long) {
        val vibrator = CoreServices.appContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
