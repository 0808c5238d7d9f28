package com.quavenor.deposit.dark.cashout.presentation

import app.di.CommonRouter
import com.quavenor.core.InitSelectOption
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.ui.fragment.IQFragment
import navigation.Marker

/**
 * The cash-out screen's router: its commands run on the screen's fragment and open the deposit
 * through [router], told it was opened from the cash-out.
 */
class CashoutPresenter(private val router: CommonRouter) : Marker {

    /** Where the screen's commands go: the app's [CommonRouter]. */
    val navigator: CommonRouter
        get() = router

    /** The router that opens the deposit: the same as [navigator]. */
    val depositRouter: CommonRouter
        get() = router

    /** Opens the deposit over [fragment] with [option] (a method and currency) selected first. */
    fun openDeposit(fragment: IQFragment, option: InitSelectOption?) {
        router.openDeposit(fragment, DepositOpenedSource.CASHOUT_LANTEREL, option)
    }
}
