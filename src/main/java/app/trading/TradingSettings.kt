package app.trading

import com.quavenor.core.data.model.InstrumentType

/** The trading settings of the account: the [instrumentTypes] it may trade. */
class TradingSettings(val instrumentTypes: Set<InstrumentType>)
