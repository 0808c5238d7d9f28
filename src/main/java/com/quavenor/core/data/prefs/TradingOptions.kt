package com.quavenor.core.data.prefs

/** The user's trading options. */
interface TradingOptions {
    /** Whether a deal opens with one tap, without a confirmation. */
    val isOneClickBuying: Boolean
}
