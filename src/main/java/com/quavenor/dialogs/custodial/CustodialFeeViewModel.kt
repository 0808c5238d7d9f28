package com.quavenor.dialogs.custodial

import androidx.lifecycle.MutableLiveData
import app.dispatch.SwitchFunction
import app.keyboard.ResultFunction
import balance.BalanceMediatorProvider
import io.reactivex.Flowable
import org.threeten.bp.Instant
import org.threeten.bp.temporal.TemporalUnit
import viewmodel.BaseViewModel

/**
 * The model of the custodial fee screen of one position ([input]): the rows of its fees ([fees]), for the balance in
 * use: first-commit [SwitchFunction] kind 15 turns its currency and the fees of the position's instrument type into
 * rows (ActionFunction2 kind 1), [app.callbacks.SwitchFunction] kind 11 posts them and [ResultFunction] kind 7 logs a
 * failure.
 */
class CustodialFeeViewModel(val input: CustodialFeeInput) : BaseViewModel() {

    /** The same as [input], under the name the fee loading reads it by. */
    val arguments: CustodialFeeInput get() = input

    /** The fee rows, one per holding period. */
    val fees = MutableLiveData<List<*>>()

    init {
        addDisposable(
            BalanceMediatorProvider.instance.mediator.observeBalance()
                .switchMap { SwitchFunction(this, 15).invoke(it) as Flowable<*> }
                .subscribe({ app.callbacks.SwitchFunction(this, 11).invoke(it) }, { ResultFunction(7).invoke(it) })
        )
    }

    /** When the fees start to count: the position's open time. */
    val feeStart: FeeStart get() = FeeStart(Instant.ofEpochMilli(input.openTime))

    /** A point in time from which the fee periods are counted. */
    class FeeStart(val instant: Instant) {
        /** This time moved on by [amount] of [unit]. */
        fun shift(amount: Int, unit: TemporalUnit): FeeStart = FeeStart(instant.plus(amount.toLong(), unit))

        /** This time in epoch milliseconds. */
        fun toMillis(): Long = instant.toEpochMilli()
    }

    companion object {
        const val TAG = "CustodialFeeViewModel"

        /** [days] as whole months of 30 days, as the text of the period labels (such as "1-3 M"). */
        @JvmStatic
        fun asMonths(days: Int): String = (days / 30).toString()
    }
}
