package choosebonusdi

import app.aldafen.AldaFenApi
import app.deposit.navigation.depositRouter
import app.dispatch4.BillingSource
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.dark.bonus.choosebonus.BonusFormatter
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusState
import com.quavenor.deposit.dark.bonus.choosebonus.di.ChooseBonusComponent
import v3.AppComponent

/**
 * The choose-bonus screen's component. [ChooseBonusComponent.create] wires it by hand and sets
 * its fields, in the order that the factories read them.
 */
class ChooseBonusComponentImpl : ChooseBonusComponent {

    /** The screen's one state, shared by the view model, the adapter and the delegate. */
    lateinit var stateProvider: javax.inject.Provider<ChooseBonusState>

    lateinit var navigatorProvider: NavigatorProvider

    lateinit var viewModelProvider: javax.inject.Provider<*>

    lateinit var itemMapperProvider: javax.inject.Provider<BonusFormatter>

    lateinit var adapterProvider: javax.inject.Provider<*>

    lateinit var delegateProvider: javax.inject.Provider<*>

    /** The deposit's billing (the currencies and promocodes that bonuses are offered for), on each get(). */
    class BonusesProvider(@JvmField val depositComponent: AppComponent.DepositComponent) : javax.inject.Provider<BillingSource> {
        override fun get(): BillingSource = depositComponent.promocodeRepository()
    }

    /** The deposit screens' router, on each get(). */
    class NavigatorProvider(@JvmField val depositComponent: AppComponent.DepositComponent) : javax.inject.Provider<DepositRouter> {
        override fun get(): DepositRouter = depositComponent.depositRouter()
    }

    /** The deposit screens' analytics, on each get(). */
    class AnalyticsProvider(@JvmField val depositComponent: AppComponent.DepositComponent) :
        javax.inject.Provider<AppComponent.DepositAnalyticsHelper> {
        override fun get(): AppComponent.DepositAnalyticsHelper = depositComponent.depositAnalyticsHelper()
    }

    /** The deposit bonus repository: the app's one ([v3.DepositAldaFenComponent.repository]), on each get(). */
    class RepositoryProvider(@JvmField val depositComponent: AppComponent.DepositComponent) : javax.inject.Provider<AldaFenApi> {
        override fun get(): AldaFenApi = v3.DepositAldaFenComponent.repository
    }

    /** The app's resources, on each get(). */
    class ResourcesProvider(@JvmField val coreComponent: phoneconfirmation.CoreComponent) :
        javax.inject.Provider<android.content.res.Resources> {
        override fun get(): android.content.res.Resources = com.quavenor.core.CoreServices.appContext().resources
    }
}
