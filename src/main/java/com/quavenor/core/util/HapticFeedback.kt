package com.quavenor.core.util

import android.os.VibrationEffect
import android.os.Vibrator
import com.quavenor.core.CoreApp

/** Short vibrations that confirm an action to the user. */
object HapticFeedback {

    /** Vibrates the device once for [millis] milliseconds; does nothing on a device without a vibrator. */
    @JvmStatic
    fun vibrate(millis: Long) {
        val vibrator = CoreApp.get().getSystemService(Vibrator::class.java) ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
