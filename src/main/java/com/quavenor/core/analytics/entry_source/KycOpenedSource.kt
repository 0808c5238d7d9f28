package com.quavenor.core.analytics.entry_source

/** Where the user opened the identity verification from, as the analytics events report it. */
enum class KycOpenedSource {
    SIDEBAR_MENU,
    TRADE_ROOM_NOTIFICATION,
    AFTER_DEPOSIT,
    WITHDRAW,
    PUSH,
    DEEPLINK,
    OTHER,
}
