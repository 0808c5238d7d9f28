package items

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** One entry of an instrument's list of choices shown on the forex confirmation: an expiration. */
typealias InstrumentItem = TradingExpiration
