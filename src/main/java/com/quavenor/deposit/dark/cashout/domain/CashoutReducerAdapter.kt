package com.quavenor.deposit.dark.cashout.domain

import app.cashbox.CurrencyState
import io.reactivex.functions.BiFunction

/** Lets [reducer] serve as an Rx scan's accumulator. */
class CashoutReducerAdapter(private val reducer: CashoutReducer) : BiFunction<CurrencyState, Any, CurrencyState> {
    override fun apply(state: CurrencyState, update: Any): CurrencyState = reducer(state, update)
}
