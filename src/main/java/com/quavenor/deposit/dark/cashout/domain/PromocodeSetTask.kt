package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.portfolio.fragment.MicroPortfolioFragment

class PromocodeSetTask(
    private val kind: Int,
    private val target: Any,
    private val value: Any
) : io.reactivex.functions.Action {

    override fun run() {
        // Kind 0 stores the applied promocode, any other kind hands the value to the portfolio fragment
        when (kind) {
                0 -> (target as PromocodeUseCaseImpl).applyedPromocode = value as String?
                else -> (target as MicroPortfolioFragment).disposables.add(value as io.reactivex.disposables.CompositeDisposable)
        }
    }
}
