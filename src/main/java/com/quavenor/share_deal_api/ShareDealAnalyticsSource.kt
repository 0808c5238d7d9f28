package com.quavenor.share_deal_api

/** The screen a deal is shared from, as the share analytics name it. */
enum class ShareDealAnalyticsSource {
    TRADING_HISTORY,
}
