/*
 * Builds view and drawable animators: a sideways shake that starts at once, an endless alpha pulse
 * left for the caller to start, and a helper that sets an AnimatorSet duration depending on the
 * system animation scale. The default shake reads its amplitude from a dimension resource in
 * pixels, then goes through the same keyframe builder as an explicit amplitude.
 */
package com.quavenor.core.util

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.View
import com.quavenor.core.CoreServices
import com.quavenor.core.R
import animation.DrawableProperties
import animation.Interpolators

object AnimationUtils2 {

    /**
     * Holds 0 as an Int; converted to float, it is the resting translation the shake ends on.
     */
    private val zeroFloat: Int = 0

    fun shakeWithDefaultAmplitude(view: View): ObjectAnimator {
        return shakeHorizontally(getShakeAmplitude(view.context), view)
    }

    /** Shakes [view] sideways by [amplitude] pixels, as [shakeHorizontally] does. */
    fun applyShake(amplitude: Int, view: View): ObjectAnimator = shakeHorizontally(amplitude, view)

    fun shakeHorizontally(amplitude: Int, view: View): ObjectAnimator {
        // Six keyframes are centred in equal sixths of the run. With amplitude 10, the loop gives
        // +10 at 1/12, -10 at 3/12, +10 at 5/12, -10 at 7/12, +10 at 9/12 and -10 at 11/12. The
        // last one is then replaced by 0 at fraction 1, so the view returns to where it started.
        val values = arrayOfNulls<Keyframe>(6)
        val fraction = 1f / values.size.toFloat()
        val additionFraction = fraction / 2f
        for (i in values.indices) {
            val offset = fraction * i + additionFraction
            val value = if (i % 2 == 0) amplitude else -amplitude
            values[i] = Keyframe.ofFloat(offset, value.toFloat())
        }
        values[values.size - 1] = Keyframe.ofFloat(1f, zeroFloat.toFloat())

        // Runs 400 ms and is started before it is returned, so the caller receives an animator
        // that is already running.
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, *values))
            .setDuration(400)
            .apply {
                interpolator = Interpolators.shake
                start()
            }
    }

    fun getShakeAmplitude(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.default_shake_animation_amplitude)
    }

    fun createPulseAnimator(target: Drawable): ObjectAnimator {
        // Fades alpha from 255 to 125 and back forever, 500 ms each way; the animator is returned
        // unstarted.
        return ObjectAnimator.ofInt(target, DrawableProperties.alpha, 0xFF, 0x7D).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = Interpolators.pulse
            duration = 500L
        }
    }

    /**
     * Sets the duration only when the system animator-duration scale reads as nonzero. A zero
     * scale, a missing setting (which defaults to 0) or any thrown error leaves the set's duration
     * unchanged.
     */
    fun scaleAnimatorDuration(animatorSet: AnimatorSet, duration: Long) {
        val animatorEnabled = try {
            val scale = Settings.Global.getFloat(CoreServices.application().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            scale != 0f
        } catch (e: Throwable) {
            false
        }

        if (animatorEnabled) {
            animatorSet.duration = duration
        }
    }
}
