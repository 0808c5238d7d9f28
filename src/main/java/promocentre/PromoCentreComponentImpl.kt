package promocentre

import cashbox.CashboxDependency
import cashout.CashoutFeaturesDependency
import com.quavenor.core.util.DeviceInfo
import com.quavenor.new_year_theme.NewYearThemeDependencies
import com.quavenor.promo_centre.di.PromoCentreComponent
import core.AppComponent
import dagger.internal.Provider
import lanterel.LanterelPromoAdapter
import promo.centre.di.PromoCentreComponent as Slots

/**
 * The promo centre's component: [PromoCentreComponent.get] sets its providers. The nested
 * providers read the app's objects on each get().
 */
class PromoCentreComponentImpl : PromoCentreComponent() {
    lateinit var repositoryProvider: RepositoryProvider
    lateinit var deviceInfoProvider: DeviceInfoProvider
    lateinit var actionsProvider: common.CommonComponent
    lateinit var lanterelPromoAdapter: LanterelPromoAdapter
    lateinit var restProvider: RestProvider
    lateinit var newYearThemeProvider: NewYearThemeProvider
    lateinit var promoCentreProvider: javax.inject.Provider<*>
    lateinit var promoListProvider: javax.inject.Provider<*>
    lateinit var promoActionsProvider: javax.inject.Provider<*>

    override fun getViewModel(): PromoCentreViewModelFactory =
        PromoCentreViewModelFactory(promoCentreProvider, promoListProvider, promoActionsProvider, lanterelPromoAdapter)

    override fun viewModelFactory(): androidx.lifecycle.ViewModelProvider.Factory = getViewModel()

    /** The promo centre's repository, which its app-wide component keeps. */
    class RepositoryProvider(@JvmField val api: PromoCentreAppApi) : Slots.InfoProvider {
        override fun get(): Any? = api.promoCentreRepository()
    }

    class CashboxProvider(@JvmField val cashboxDependency: CashboxDependency) : Provider<Any?> {
        override fun get(): Any? = cashboxDependency.getCashbox()
    }

    class RouterProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = core.commonRouter()
    }

    class AnalyticsProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = core.analytics()
    }

    class BalanceProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = core.balanceMediator()
    }

    class DeviceInfoProvider(@JvmField val deviceInfo: DeviceInfo) : Provider<Any?> {
        override fun get(): Any? = deviceInfo
    }

    /** The deposit screens' objects, which the promo actions open the deposit with. */
    class DepositNavigationProvider(@JvmField val depositComponent: v3.AppComponent.DepositComponent) : Provider<Any?> {
        override fun get(): Any? = depositComponent
    }

    class ResourcesProvider(@JvmField val core: AppComponent) : Slots.ListProvider {
        override fun get(): Any? = core.resourceProvider()
    }

    /** The chart's time data: the server time that the promo timers run on. */
    class TimeProvider(@JvmField val core: AppComponent) : Slots.AnalyticsProvider {
        override fun get(): Any? = core.chartData()
    }

    class UserProvider(@JvmField val core: AppComponent) : Slots.RouterProvider {
        override fun get(): Any? = core.account()
    }

    /** The promo centre's app-wide component, which makes its requests. */
    class RestProvider(@JvmField val api: PromoCentreAppApi) : Slots.PromocodeProvider {
        override fun get(): Any? = api
    }

    /** The promocode chosen for the deposit: the state of the deposit screens. */
    class DepositStateProvider(@JvmField val depositComponent: v3.AppComponent.DepositComponent) : Slots.ContextProvider {
        override fun get(): Any? = depositComponent.promocodeRepository()
    }

    class NewYearThemeProvider(@JvmField val dependencies: NewYearThemeDependencies) : Slots.DataProvider {
        override fun get(): Any? = dependencies
    }

    class CashoutFeaturesProvider(@JvmField val dependency: CashoutFeaturesDependency) : Provider<Any?> {
        override fun get(): Any? = dependency
    }

    /** The app's image loader. */
    class ImageLoaderProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = com.squareup.picasso.Picasso.get()
    }

    /** The promo centre's app-wide component, which serves the banners. */
    class BannerApiProvider(@JvmField val api: PromoCentreAppApi) : Provider<Any?> {
        override fun get(): Any? = api
    }

    class LocaleProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = core.localization()
    }
}
