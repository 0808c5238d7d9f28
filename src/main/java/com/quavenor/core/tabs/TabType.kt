package com.quavenor.core.tabs

/** The kinds of open tab ([TabInfo.type]). */
enum class TabType {
    /** A tab that shows one asset's chart. */
    CHART,

    /** A trading tab that groups several assets ([TabInfo.Trading]). */
    TRADING,
}
