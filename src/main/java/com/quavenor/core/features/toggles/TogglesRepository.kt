package com.quavenor.core.features.toggles

import com.quavenor.config.Config

/** The feature toggles, with the sources they are read from. */
class TogglesRepository(
    val analytics: TogglesAnalytics,
    val settings: Any?,
    val features: Any?,
    val context: Any?,
    val repository: Any?,
    val prefs: Any?,
    val config: Config,
)
