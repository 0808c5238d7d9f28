package com.quavenor.instrument.expirations.binary

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** An expiration row of the binary expiration chooser: the [expiration], whether it is the chosen one, and the ms left until it ([timeLeft]). */
data class BinaryExpirationItem(
    override val expiration: TradingExpiration,
    val isSelected: Boolean,
    val timeLeft: Long,
) : ExpirationListItem, BinaryExpirationChooserViewModel.ExpirationItem {
    override val id: String get() = expiration.time.toString()
}
