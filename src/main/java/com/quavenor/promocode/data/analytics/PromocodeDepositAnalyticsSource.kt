package com.quavenor.promocode.data.analytics

/** The deposit screen a promocode was applied from. */
enum class PromocodeDepositAnalyticsSource {
    PERFORM_SCREEN,
    DETAILS_SCREEN,
}
