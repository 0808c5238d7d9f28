package com.quavenor.fragment.leftpanel

/** The sections of the trade room's left panel that can be opened. */
enum class LeftPanelSection {
    ASSET_INFO,
    MARKET_ANALYSIS,
    PRICE_MOVEMENTS,
    TUTORIALS,
    LEADERBOARD,
}
