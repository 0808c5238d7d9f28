package com.quavenor.core.util

/** Writes amounts with their sign ([PnlTextFormatter]), under the name the closed positions list imports. */
typealias SignedAmountFormatter = PnlTextFormatter
