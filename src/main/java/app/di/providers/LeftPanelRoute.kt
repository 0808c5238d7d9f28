package app.di.providers

import android.os.Bundle

/**
 * A screen to open in the left panel: its [route], its [args], and the [requestCode] / [resultKey]
 * its result comes back under.
 */
data class LeftPanelRoute(
    val route: String?,
    val args: Bundle? = null,
    val requestCode: Int? = null,
    val resultKey: String? = null,
)

/** What a [Router] does with a [LeftPanelRoute]: opens it ([LeftPanelNavigatorImpl.navigation]). */
typealias LeftPanelNavigation = (LeftPanelRoute) -> Unit
