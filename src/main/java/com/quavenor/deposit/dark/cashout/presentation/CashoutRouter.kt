package com.quavenor.deposit.dark.cashout.presentation

/** The cash-out screen's router, under the name its callbacks use: [CashoutPresenter]. */
typealias CashoutRouter = CashoutPresenter
