/*
 * Maps the observed balances to available-balance data and passes a new value on only when its
 * amount differs from the last one, so updates that change other fields alone are dropped.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import balance.BalanceMediator
import balance.toAvailableBalance
import com.quavenor.core.data.mediators.AvailableBalanceData
import io.reactivex.Flowable
import staking.listeners.FlowableProvider

class StakeAvailableBalanceUseCaseImpl(
    private val balanceMediator: BalanceMediator
) : FlowableProvider {
    override val flowable: Flowable<AvailableBalanceData>
        get() = toAvailableBalance(balanceMediator.observeBalances())
            .distinctUntilChanged { old, new -> old.amount == new.amount }
}
