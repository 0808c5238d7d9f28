package com.quavenor.core.powered_by_badge

import app.features.FeaturesProvider
import badges.BadgeSource
import com.quavenor.config.Config
import com.quavenor.core.data.prefs.CorePrefs

/**
 * The badge of the partner the app is "powered by", as the app's [features], [config] and [prefs]
 * set it.
 */
class PoweredByBadgeUseCaseImpl(
    val features: FeaturesProvider,
    val config: Config,
    val prefs: CorePrefs,
) : BadgeSource {

    /** Whether the badge shows when no feature says otherwise: the "powered-by-badge" feature. */
    val badgeToggle: BadgeToggle = BadgeToggle { features.isEnabled(FEATURE_POWERED_BY_BADGE) }

    /** Says whether the badge is on. */
    fun interface BadgeToggle {
        fun isEnabled(): Boolean
    }

    companion object {
        const val FEATURE_POWERED_BY_BADGE = "powered-by-badge"
    }
}
