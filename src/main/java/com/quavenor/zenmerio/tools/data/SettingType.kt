package com.quavenor.zenmerio.tools.data

/** The switches of the chart tools' settings list. */
enum class SettingType {
    TRADERS_MOOD,
    LIVE_DEALS,
    APPLY_TO_ALL_ASSETS,
    VOLUME,
}
