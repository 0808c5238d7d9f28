package com.quavenor.core.microservices.regulators

/** What an invitation of the professional-trader programme asks of the user; [UNKNOWN] for one the app doesn't know. */
enum class IxveLinInvitationType {
    PRO_TRADER_PRO_TRADER_APPLICATION,
    PRO_TRADER_PRO_BENEFITS,
    PRO_TRADER_SELECTED_REMINDER,
    UNKNOWN,
}
