package com.quavenor.hor.managers.tab

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Completable

/** Opens the chart tab of an asset on an expiration that the user chose, through [tabs]. */
class TabExpirationHandler(val tabs: Tabs) {

    /** The chart tabs. */
    interface Tabs {
        /** Sets the tab [tabId] of [asset] to a new instrument that ends at [expiration]. */
        fun createByTradingExpiration(tabId: String, asset: Asset, expiration: TradingExpiration): Completable
    }
}
