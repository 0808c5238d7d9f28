package com.quavenor.core.features.toggles

import com.quavenor.config.Config
import com.quavenor.core.util.DeviceIdProvider

/** The feature toggles, with the sources they are read from. */
class TogglesRepository(
    val analytics: TogglesAnalytics,
    val settings: Any?,
    val features: Any?,
    val context: Any?,
    val repository: Any?,
    val prefs: Any?,
    val config: Config,
) {
    /** Where the toggles read the install's identity from: the device id. */
    @JvmField
    val identityProvider: DeviceIdProvider = DeviceIdProvider
}
