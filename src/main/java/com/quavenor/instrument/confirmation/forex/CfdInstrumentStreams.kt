package com.quavenor.instrument.confirmation.forex

import app.callbacks4.InstrumentChanged
import app.dispatch.QuotesSource
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instruments.CfdInstrument
import io.reactivex.Flowable

/*
 * What the forex confirmation shows of a CFD instrument, as streams: its leverage and the price
 * and spread of its side of the quote (the ask for a buy, the bid for a sell).
 */

/** Whether the expiration in use changed (the [InstrumentChanged.SET_EXPIRATION] bit). */
val InstrumentChanged.isExpirationChanged: Boolean
    get() = code and InstrumentChanged.SET_EXPIRATION != 0

/** Whether the leverage in use changed (the bit the CFD instrument manager sets for it). */
val InstrumentChanged.isLeverageChanged: Boolean
    get() = code and LEVERAGE_CHANGED != 0

/** Whether the price of a pending order changed; no manager sets this bit yet. */
val InstrumentChanged.isPendingPriceChanged: Boolean
    get() = code and PENDING_PRICE_CHANGED != 0

private const val LEVERAGE_CHANGED = 0x20
private const val PENDING_PRICE_CHANGED = 0x800

/** The instrument's leverage and its text ("x100"), again each time the leverage changes. */
fun CfdInstrument.leverageUpdates(isBuy: Boolean): Flowable<Pair<Int, String>> =
    changes.filter { it.isLeverageChanged }
        .map { (it.instrument as CfdInstrument).leverage }
        .startWith(leverage)
        .map { it to "x$it" }
        .distinctUntilChanged()

/** The spread of the instrument's quote in the asset's precision, on each quote. */
fun CfdInstrument.spreadUpdates(isBuy: Boolean): Flowable<String> =
    quotes().map { AmountFormatter.format(it.spread, asset.precision) }
        .distinctUntilChanged()

/**
 * The price of the side in the asset's precision, with whether it went up from the quote before
 * (false for the first one), on each quote.
 */
fun CfdInstrument.priceUpdates(isBuy: Boolean): Flowable<Pair<String, Boolean>> =
    quotes().map { sidePrice(it, isBuy) }
        .scan(Pair(Double.NaN, false)) { (previous, _), price -> price to (!previous.isNaN() && price > previous) }
        .skip(1)
        .map { (price, isUp) -> AmountFormatter.format(price, asset.precision) to isUp }

/** The market price of the side and its text in the asset's precision, on each quote. */
fun CfdInstrument.marketPriceUpdates(isBuy: Boolean): Flowable<Pair<Double, String>> =
    quotes().map { sidePrice(it, isBuy) }
        .map { it to AmountFormatter.format(it, asset.precision) }

private fun CfdInstrument.quotes(): Flowable<MarkupQuote> =
    QuotesSource.QuotesSourceImpl.observeMarkupQuote(assetId = assetId, instrumentType = type)

private fun sidePrice(quote: MarkupQuote, isBuy: Boolean): Double = if (isBuy) quote.ask else quote.bid
