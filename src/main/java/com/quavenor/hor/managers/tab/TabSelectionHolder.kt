package com.quavenor.hor.managers.tab

import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.dto.entity.expiration.Expiration

/**
 * What a chart tab has selected of its instrument: the strike, the expiration, and the expiration
 * the tab shows ([initialExpiration]; [Expiration.ignoredExpiration] while there is none).
 */
class TabSelectionHolder {
    var selectedStrike: Strike? = null

    var selectedExpiration: TradingExpiration? = null

    var initialExpiration: Expiration = Expiration.ignoredExpiration
}
