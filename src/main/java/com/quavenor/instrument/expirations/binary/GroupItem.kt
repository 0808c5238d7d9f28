package com.quavenor.instrument.expirations.binary

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/**
 * A group row of the binary expiration chooser ([title], such as a day): its [expirations], shown
 * under it while [isExpanded]; [instrumentType] is the type its expirations are for.
 */
data class GroupItem(
    val expirations: List<TradingExpiration>,
    val isExpanded: Boolean,
    override val id: String,
    val title: String,
    val instrumentType: InstrumentType = InstrumentType.BINARY_INSTRUMENT,
) : ExpirationListItem
