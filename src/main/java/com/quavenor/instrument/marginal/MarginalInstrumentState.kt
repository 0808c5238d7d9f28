package com.quavenor.instrument.marginal

import app.account.TradeRestrictionData

/** The state of the margin instrument screen: the trading restriction on the user, once known. */
class MarginalInstrumentState {
    var tradeRestriction: TradeRestrictionData? = null
}
