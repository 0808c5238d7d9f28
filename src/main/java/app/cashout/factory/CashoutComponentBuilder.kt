package app.cashout.factory

import analytics.Analytics
import app.dispatch4.BillingSource
import providers.InstanceProvider

/** The cash-out screen's component, built module by module. */
class CashoutComponentBuilder {

    /** The module that hands out the cash-out's billing source. */
    class CashoutCashboxModule2(private val billing: BillingSource) : InstanceProvider<BillingSource> {
        override fun get(): BillingSource = billing
    }

    /** The module that hands out the deposit bonus feature's dependencies from its component. */
    class CashoutFeaturesModule(private val aldaFen: app.aldafen.di.AldaFenComponent) : InstanceProvider<depositbonusdi.AldaFenDependencies> {
        override fun get(): depositbonusdi.AldaFenDependencies = depositbonusdi.AldaFenDependencies(aldaFen)
    }

    /** The module that hands out the app's analytics to the cash-out's analytics. */
    class AnalyticsHolder(private val analytics: Analytics = Analytics) : InstanceProvider<Analytics> {
        override fun get(): Analytics = analytics
    }
}
