package com.quavenor.core.features.trading

import app.flow.MarginUiStateResolver
import com.quavenor.core.CoreServices
import com.quavenor.core.features.marginal.MarginTradingUi

/** What the user's features say about trading. */
object TradingFeatures {

    /**
     * The margin trading interface the features give now: off unless the "margin-trading" feature
     * is enabled, else the advanced one (no feature here picks the simple or the legacy one).
     */
    @JvmStatic
    fun currentType(): MarginTradingUi.State {
        val marginal = CoreServices.features().getFeature("margin-trading")?.isEnabled() == true
        return MarginUiStateResolver().invoke(marginal, false, false, false)
    }
}
