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
) : BadgeSource
