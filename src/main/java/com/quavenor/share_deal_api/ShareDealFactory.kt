package com.quavenor.share_deal_api

import com.quavenor.core.microservices.trading.response.asset.Asset
import positiondetails.ClosedDeal

/** Makes what sharing a deal sends: the deal on its asset, with the screen it is shared from. */
interface ShareDealFactory {
    fun create(asset: Asset, deal: ClosedDeal, source: ShareDealAnalyticsSource): Any?
}
