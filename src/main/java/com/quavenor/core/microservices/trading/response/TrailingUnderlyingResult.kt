package com.quavenor.core.microservices.trading.response

import com.quavenor.core.data.repository.TradingUnderlyingModel

/** The underlying assets of trailing trading as the trailing-options service lists them. */
data class TrailingUnderlyingResult(val underlying: List<TradingUnderlyingModel> = emptyList()) {
    /** The underlying assets by their id. */
    fun toUnderlyingMap(): Map<Int, TradingUnderlyingModel> = underlying.associateBy { it.activeId }

    /** The same as [underlying]. */
    val underlyings: List<TradingUnderlyingModel>
        get() = underlying
}
