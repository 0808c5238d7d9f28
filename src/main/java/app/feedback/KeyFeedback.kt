package app.feedback

import com.quavenor.core.util.HapticFeedback

/** The feel of a key press on the app's keypads: a short vibration. */
object KeyFeedback {
    /** How long a press of strength 1 vibrates, in ms. */
    private const val UNIT_MILLIS = 10L

    /** Vibrates for a press of [strength] (1 for a digit, more for a key that deletes). */
    @JvmStatic
    fun play(strength: Double) = HapticFeedback.vibrate((UNIT_MILLIS * strength).toLong())
}
