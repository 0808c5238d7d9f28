package com.quavenor.instrument.expirable

import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instruments.ExpirableInstrument
import io.reactivex.Flowable

/** Streams the quotes of a strike of an expirable instrument. */
interface StrikeQuotesProvider {
    /** The quotes of [strike] of [instrument], as they change. */
    fun quotes(strike: Strike, instrument: ExpirableInstrument): Flowable<*>
}
