package com.quavenor.portfolio

import androidx.core.content.ContextCompat
import app.notifications.ErrorNotification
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

    /** The message for [order] failed: [getErrorMessage] of the reason the server rejected it. */
    fun getErrorText(order: com.quavenor.portfolio.position.Order): String = getErrorMessage(false, order.rejectStatus)

    /**
     * The notice of a failed trade: the common platform error title over [getErrorMessage]'s text,
     * in the trading error colour (as [app.instrument.bind.TradeErrorNotifier] shows it).
     */
    fun create(isMultiCurrency: Boolean, type: String?): ErrorNotification =
        ErrorNotification(
            ContextCompat.getColor(CoreServices.application(), 2131101598),
            getErrorMessage(isMultiCurrency, type),
            CoreServices.getString(R.string.error_platform_common),
            false,
        )
}
