package com.quavenor.splash

import android.view.View
import com.quavenor.core.ui.fragment.IQFragment

/** The launch splash shown over the trade room until it is ready; [close] removes it. */
class SplashFragment : IQFragment() {

    /** Hides the splash without removing it. */
    fun hide() {
        view?.visibility = View.GONE
    }
}
