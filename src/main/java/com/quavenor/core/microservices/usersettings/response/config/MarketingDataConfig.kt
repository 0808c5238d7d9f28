package com.quavenor.core.microservices.usersettings.response.config

/** The user's marketing settings. */
data class MarketingDataConfig(
    /** The user agreed to marketing e-mails. */
    val isEnabledEmails: Boolean = false,
    /** The user agreed to marketing text messages. */
    val isEnabledSms: Boolean = false,
    /** The user agreed to marketing notifications. */
    val isEnabledNotifications: Boolean = false,
) {
    companion object {
        /**
         * [config] with the three settings given; bit i of [defaults] set keeps setting i of
         * [config] instead (the compiled form of `copy` with named arguments).
         */
        @JvmStatic
        fun copyWith(
            config: MarketingDataConfig,
            isEnabledEmails: Boolean,
            isEnabledSms: Boolean,
            isEnabledNotifications: Boolean,
            defaults: Int,
        ): MarketingDataConfig = config.copy(
            isEnabledEmails = if (defaults and 1 != 0) config.isEnabledEmails else isEnabledEmails,
            isEnabledSms = if (defaults and 2 != 0) config.isEnabledSms else isEnabledSms,
            isEnabledNotifications = if (defaults and 4 != 0) config.isEnabledNotifications else isEnabledNotifications,
        )
    }
}
