/*
 * Twelve kinds of menu entry, of which the trial user's rows use TRADING_HISTORY and
 * GENERAL_SETTINGS.
 */
package com.quavenor.menu

/** What a menu entry opens. */
enum class MenuItemType {
    VERIFICATION,
    TRADING_HISTORY,
    BALANCE_HISTORY,
    GENERAL_SETTINGS,
    PROFILE_SETTINGS,
    SECURITY,
    CARDS,
    NOTIFICATIONS,
    VIDEO_EDUCATION,
    TERMS_CONDITIONS,
    RATE_US,
    LOGOUT
}
