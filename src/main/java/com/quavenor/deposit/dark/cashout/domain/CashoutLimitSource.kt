package com.quavenor.deposit.dark.cashout.domain

/** Where the cash-out's limits come from. */
interface CashoutLimitSource
