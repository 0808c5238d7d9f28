package com.quavenor.splash

import android.view.View

/**
 * Fades the splash out: [fadeOut] stops showing the [animation] and fades the [splash] cover away,
 * leaving it gone.
 */
class SplashFadingController(private val splash: View, private val animation: View) {

    /** Fades the cover out over [durationMillis], then hides both views. */
    fun fadeOut(durationMillis: Long = 300L) {
        animation.visibility = View.GONE
        splash.animate().alpha(0f).setDuration(durationMillis).withEndAction {
            splash.visibility = View.GONE
        }.start()
    }
}
