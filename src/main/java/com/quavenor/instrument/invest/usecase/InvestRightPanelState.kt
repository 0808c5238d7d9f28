package com.quavenor.instrument.invest.usecase

/** What the invest right panel shows: the asset's overview, or the buying form. */
enum class InvestRightPanelState {
    OVERVIEW,
    BUYING,
}
