package com.quavenor.core.util

import analytics.AnalyticsEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavenor.core.CoreServices

/**
 * Reports how long a screen was shown: [event] (made when the screen opened) is ended, and so
 * sent with the seconds since then, when the screen's lifecycle is destroyed.
 */
class AnalyticsLifecycleObserver(private val event: AnalyticsEvent) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        event.end()
    }

    companion object {
        /** Reports the popup [name] served while [owner] is shown, ended when [owner] is destroyed. */
        @JvmStatic
        fun reportPopupServed(owner: LifecycleOwner, name: String) {
            owner.lifecycle.addObserver(
                AnalyticsLifecycleObserver(CoreServices.analytics().createEvent("popup_served", name))
            )
        }
    }
}
