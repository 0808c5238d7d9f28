package com.quavenor.instrument.expirable

import app.callbacks4.InstrumentChanged
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Predicate
import java.math.BigDecimal
import java.util.UUID

/**
 * The streams the call/put panel of an expirable instrument is built from. The names are the
 * ones the panel's service calls them by: [expirations] gives the investment entered,
 * [strikeQuotes] the balance available for it.
 */
interface ExpirableRepository {
    /** The investment, on each change. */
    fun expirations(): Flowable<BigDecimal>

    /** The balance available for a deal, on each change. */
    fun strikeQuotes(): Flowable<AvailableBalanceData>

    /** The quotes of [asset] with the markup of instrument [instrumentId]. */
    fun instrumentState(asset: Asset, instrumentId: UUID): Flowable<MarkupQuote>

    /** Instrument [instrumentId] of [asset] once it is known. */
    fun cfdInstruments(asset: Asset, instrumentId: UUID): Single<*>

    /** The changes of instrument [instrumentId] that pass [filter]. */
    fun optionsFlow(instrumentId: UUID, asset: Asset, filter: Predicate<InstrumentChanged>): Flowable<InstrumentChanged>
}
