package com.quavenor.core.analytics.entry_source

/** Where the user opened the withdrawal screen from, as the analytics events report it. */
enum class WithdrawOpenedSource {
    SIDEBAR_MENU,
    ACCOUNT_DELETION,
}
