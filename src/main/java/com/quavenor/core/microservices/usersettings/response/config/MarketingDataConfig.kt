package com.quavenor.core.microservices.usersettings.response.config

/** The user's marketing settings. */
data class MarketingDataConfig(
    /** The user agreed to marketing notifications. */
    val isEnabledNotifications: Boolean = false,
)
