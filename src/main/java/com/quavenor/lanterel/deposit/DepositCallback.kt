package com.quavenor.lanterel.deposit

import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.ui.widget.ButtonState
import depositbutton.DepositButtonModel
import io.reactivex.Flowable

/**
 * The look of [model]'s deposit button for a balance: hidden on the practice balance, else
 * "Deposit in" the balance's currency.
 */
class DepositCallback(val model: DepositButtonModel) : DepositFunction {
    override fun invoke(p1: Any?): Any? {
        val data = p1 as BalanceData
        return Flowable.just(
            if (data.balance.isDemo) ButtonState.INVISIBLE
            else ButtonState(LazyString.from(R.string.deposit_in_currency, data.currency.name), R.color.green, R.color.white)
        )
    }
}
