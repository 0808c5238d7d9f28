package com.quavenor.fragment.rightpanel.di

import amount.AmountCalculatorRepository
import androidx.fragment.app.FragmentActivity
import app.account.FeeSource
import app.di.CommonRouter
import app.popup.PopupRepository
import balances.BalanceMediator
import com.quavenor.hor.app.IQHorApplication
import component.RightPanelBinderComponentImpl
import tabs.TabsRepository

/**
 * What the right (trade) panel's view model is made from, wired by hand: the app's core objects
 * ([Core]), its popups ([Popups]) and the amount calculator ([Amount]).
 */
interface RightPanelBinderComponent {

    /** The app's core objects the panel uses: its tabs, balances, fees and router. */
    interface Core {
        fun tabInfoProvider(): TabsRepository

        fun balanceMediator(): BalanceMediator

        fun risksRepository(): FeeSource

        fun navigator(): CommonRouter
    }

    /** The app's popups. */
    interface Popups {
        fun popups(): PopupRepository
    }

    /** The amounts the amount calculator starts from. */
    interface Amount {
        fun amountCalculatorRepository(): AmountCalculatorRepository
    }

    companion object {
        /** The component of the right panel of [activity], made from the running app's core component. */
        fun create(activity: FragmentActivity): RightPanelBinderComponent =
            RightPanelBinderComponentImpl((activity.application as IQHorApplication).coreComponent)
    }
}
