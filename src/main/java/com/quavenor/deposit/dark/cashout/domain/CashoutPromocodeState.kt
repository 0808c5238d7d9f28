package com.quavenor.deposit.dark.cashout.domain

import io.reactivex.processors.PublishProcessor

/** The choices the user makes on the cashout screen, as they come: each goes to [updates]. */
class CashoutPromocodeState {
    /** The choices: a currency picked (a [U9.CurrencyItem] or its currency). */
    val updates: PublishProcessor<Any> = PublishProcessor.create()
}
