package com.quavenor.instrument.invest.usecase

/** Keeps what the invest right panel shows; it starts on the overview. */
typealias InvestRightPanelStateHolder = invest.deal.RightPanelStateHolder
