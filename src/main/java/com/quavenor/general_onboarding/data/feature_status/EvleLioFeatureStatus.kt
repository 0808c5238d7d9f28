package com.quavenor.general_onboarding.data.feature_status

/** The status of the options onboarding feature, as the server names it. */
enum class EvleLioFeatureStatus(val serverValue: String) {
    ENABLED("enabled"),
    DISABLED("disabled");

    companion object {
        /** The status named [value]; any name the app does not know counts as [DISABLED]. */
        @JvmStatic
        fun fromServerValue(value: String): EvleLioFeatureStatus =
            entries.firstOrNull { it.serverValue == value } ?: DISABLED
    }
}
