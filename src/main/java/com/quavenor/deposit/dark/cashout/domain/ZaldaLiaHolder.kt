package com.quavenor.deposit.dark.cashout.domain

/** The cash-out amount use case as the bound lambdas hold it: [CashoutAmountState]. */
typealias ZaldaLiaHolder = CashoutAmountState
