package com.quavenor.core.analytics.entry_source

/** Where the user opened the deposit screen from, as the analytics events report it. */
enum class DepositOpenedSource {
    TOP_PANEL,
    INSUFFICIENT_FUNDS,
    AFTER_REGISTRATION,
    PROMOTION_POPUP,
    PROMO_CODE_PANEL,
    DEPOSIT_BONUS,
    CASHBACK,
    CASHOUT_LANTEREL,
    STAKING,
    TOURNAMENTS,
    WITHDRAWAL,
    PUSH,
    DEEPLINK,
}
