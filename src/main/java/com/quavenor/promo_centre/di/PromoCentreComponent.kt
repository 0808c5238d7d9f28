/*
 * Assembles the promo centre's screen component by hand from the app-wide graph. get pulls core,
 * device, cashbox, cashout, deposit, promo-centre API and new-year-theme dependencies from the app
 * component, wraps each in a provider class nested in PromoCentreComponentImpl, and passes them to
 * the actions, promo-centre, promo-list and promo-actions factories. Several providers are stored
 * as fields on the component and read back from it further down, so each assignment must come
 * before its first read. The three module factories end up as promoCentreProvider,
 * promoListProvider and promoActionsProvider, each wrapped by LazyProvider.provider.
 */
package com.quavenor.promo_centre.di

import actions.ActionsFactory
import android.content.Context
import com.quavenor.new_year_theme.getNewYearThemeDependencies
import com.quavenor.promo_centre.ui.list.banner.BannerFunctionAdapter
import common.CommonComponent
import promo.centre.ui.PromoCentreDependencies
import promoactions.PromoActionsFactory
import promocentre.PromoActionsModuleFactory
import promocentre.PromoCentreComponentImpl
import promocentre.PromoCentreModuleFactory
import promocentre.PromoCentreViewModelFactory
import promocentre.PromoListModuleFactory
import promolist.PromoListFactory
import providers.LazyProvider
import lanterel.LanterelPromoAdapter
import v3.AppComponentFactory

/**
 * Concrete instances come from the companion's get, which returns a PromoCentreComponentImpl
 * filled with providers.
 */
abstract class PromoCentreComponent {

    abstract fun getViewModel(): PromoCentreViewModelFactory

    /** Makes the promo centre's trade-room model ([com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel]). */
    abstract fun viewModelFactory(): androidx.lifecycle.ViewModelProvider.Factory

    companion object {
        /**
         * Each call builds new providers and factories over the app component that
         * AppComponentFactory.create returns for ctx, and nothing here keeps the result.
         */
        fun get(ctx: Context): PromoCentreComponent {
            val appComponent = AppComponentFactory.create(ctx)
            val coreComponent = appComponent.getCoreComponent()
            val deviceDependencies = appComponent.getDeviceDependencies()
            val cashboxDependency = appComponent.getCashboxDependency()
            val promoCentreAppApi = appComponent.getPromoCentreAppApi()
            val cashoutDependency = appComponent.getCashoutDependency()
            val depositComponent = appComponent.getDepositComponent()
            // The theme dependencies come from a helper that takes the whole app component, not
            // from a getter on it.
            val newYearThemeDependencies = getNewYearThemeDependencies(appComponent)

            // Wires the component's providers by hand, the same way its generated builder does
            val component = PromoCentreComponentImpl()
            // Stored on the component as well as in a local, because PromoListFactory below reads
            // it back from the field.
            val repositoryProvider = PromoCentreComponentImpl.RepositoryProvider(promoCentreAppApi)
            component.repositoryProvider = repositoryProvider
            val cashboxProvider = PromoCentreComponentImpl.CashboxProvider(cashboxDependency)
            val routerProvider = PromoCentreComponentImpl.RouterProvider(coreComponent)
            val analyticsProvider = PromoCentreComponentImpl.AnalyticsProvider(coreComponent)
            val balanceProvider = PromoCentreComponentImpl.BalanceProvider(coreComponent)
            val deviceInfoProvider = PromoCentreComponentImpl.DeviceInfoProvider(deviceDependencies)
            component.deviceInfoProvider = deviceInfoProvider
            val depositNavigationProvider = PromoCentreComponentImpl.DepositNavigationProvider(depositComponent)
            // Six providers feed the actions factory: cashbox, router, analytics, balance, device
            // info and deposit navigation.
            val actionsFactory = ActionsFactory(
                cashboxProvider,
                routerProvider,
                analyticsProvider,
                balanceProvider,
                deviceInfoProvider,
                depositNavigationProvider
            )
            // This one actionsProvider goes to the lanterel adapter, PromoCentreDependencies,
            // PromoListFactory and PromoActionsFactory, so all four use the same instance.
            val actionsProvider = CommonComponent(actionsFactory, 1)
            component.actionsProvider = actionsProvider
            // Both arguments are already built here, so the adapter shares the repository and
            // actions instances with the dependencies below.
            component.lanterelPromoAdapter = LanterelPromoAdapter(repositoryProvider, actionsProvider)

            val resourcesProvider = PromoCentreComponentImpl.ResourcesProvider(coreComponent)
            val timeProvider = PromoCentreComponentImpl.TimeProvider(coreComponent)
            val userProvider = PromoCentreComponentImpl.UserProvider(coreComponent)
            val restProvider = PromoCentreComponentImpl.RestProvider(promoCentreAppApi)
            component.restProvider = restProvider
            val depositStateProvider = PromoCentreComponentImpl.DepositStateProvider(depositComponent)
            val newYearThemeProvider = PromoCentreComponentImpl.NewYearThemeProvider(newYearThemeDependencies)
            component.newYearThemeProvider = newYearThemeProvider
            // The restProvider and newYearThemeProvider passed here are the same instances that
            // PromoListFactory later reads from the component fields.
            val promoCentreDependencies = PromoCentreDependencies(
                repositoryProvider,
                resourcesProvider,
                timeProvider,
                userProvider,
                restProvider,
                actionsProvider,
                depositStateProvider,
                newYearThemeProvider
            )
            component.promoCentreProvider = LazyProvider.provider(PromoCentreModuleFactory(promoCentreDependencies))

            val cashoutFeaturesProvider = PromoCentreComponentImpl.CashoutFeaturesProvider(cashoutDependency)
            val imageLoaderProvider = PromoCentreComponentImpl.ImageLoaderProvider(coreComponent)
            val bannerApiProvider = PromoCentreComponentImpl.BannerApiProvider(promoCentreAppApi)
            val bannerAdapter = BannerFunctionAdapter(imageLoaderProvider, bannerApiProvider, 0)
            // Reads the repository, rest, actions and theme providers from the component fields,
            // so those assignments higher up in get must stay above this call.
            val promoListFactory = PromoListFactory(
                component.repositoryProvider,
                cashoutFeaturesProvider,
                bannerAdapter,
                component.restProvider,
                component.actionsProvider,
                component.newYearThemeProvider
            )
            component.promoListProvider = LazyProvider.provider(PromoListModuleFactory(promoListFactory))

            val localeProvider = PromoCentreComponentImpl.LocaleProvider(coreComponent)
            // deviceInfoProvider is read from the field set right after it was created, so it is
            // the same instance ActionsFactory received.
            val promoActionsFactory = PromoActionsFactory(
                component.restProvider,
                localeProvider,
                component.deviceInfoProvider,
                component.actionsProvider
            )
            component.promoActionsProvider = LazyProvider.provider(PromoActionsModuleFactory(promoActionsFactory))
            // By this point every field the factories read has been assigned, along with the three
            // module providers.
            return component
        }
    }
}
