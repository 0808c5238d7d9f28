package com.quavenor.portfolio

import com.quavenor.R
import com.quavenor.core.CoreServices

/** The texts shown when a trade fails. */
class TradeErrorResourcesImpl {

    /**
     * The message for a failed trade: with the server's error [type] at hand, the trading
     * operations error; without one, the unknown server error. Multi-currency accounts get the same
     * texts.
     */
    fun getErrorMessage(isMultiCurrency: Boolean, type: String?): String =
        if (type.isNullOrEmpty()) {
            CoreServices.getString(R.string.unknown_server_error)
        } else {
            CoreServices.getString(R.string.trading_operations_error)
        }
}
