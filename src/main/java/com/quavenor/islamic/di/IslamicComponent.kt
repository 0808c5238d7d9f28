/*
 * Builds the Islamic feature component from the application component that AppComponentFactory
 * creates for a Context. That component's core component, cashbox dependency and IslamicAppApi
 * feed source providers from IslamicComponentImpl. These are combined into shared building blocks:
 * a CommonComponent, a RetrofitProvider, a FeatureMapper and the islamic options provider. The
 * blocks are passed to the repository, interactor, view model, settings, router and Braintree
 * client providers, which are all set on one IslamicComponentImpl and returned. Each local
 * provider must be created before any later constructor that takes it, which fixes the order of
 * the steps.
 */
package com.quavenor.islamic.di

import action.ActionProvider
import android.content.Context
import app.AppComponentFactory
import cashbox.CashboxDependency
import cashout.CashoutCombinedProvider
import com.braintreepayments.api.K1_2
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.ConditionSheetProvider
import common.CommonComponent
import core.AppComponent
import interactor.FeatureInteractorProvider
import solnolio.FeatureViewModelProvider
import islamicdi.BraintreeClientProvider
import islamicdi.IslamicAppApi
import islamicdi.IslamicComponentImpl
import islamicdi.IslamicFeature
import mapper.FeatureMapper
import network.RetrofitProvider
import providers.LazyProvider
import repository.FeatureRepositoryProvider
import router.FeatureRouterProvider
import settings.FeatureSettingsProvider

abstract class IslamicComponent {

    /**
     * Declared abstract here; get returns an IslamicComponentImpl, so the value of this property
     * comes from that class.
     */
    abstract val feature: IslamicFeature

    companion object {

        // Wires the component's providers by hand from the application's dependencies.
        fun get(ctx: Context): IslamicComponent {
            val appComponent = AppComponentFactory.create(ctx)
            val coreComponent: AppComponent = appComponent.coreComponent
            val cashboxDependency: CashboxDependency = appComponent.cashboxDependency
            val islamicAppApi: IslamicAppApi = appComponent.islamicAppApi
            val component = IslamicComponentImpl()
            val accountProvider = IslamicComponentImpl.AccountProvider(coreComponent)
            val cashboxProvider = IslamicComponentImpl.CashboxProvider(cashboxDependency)
            // The condition sheet provider takes both the cashbox and account providers, so both
            // are built first. The CommonComponent built from it is passed to each feature
            // provider below.
            val conditionSheetProvider = ConditionSheetProvider(1, cashboxProvider, accountProvider)
            val commonComponent = CommonComponent(conditionSheetProvider, 1)
            val islamicStateProvider = IslamicComponentImpl.IslamicStateProvider(islamicAppApi)
            val httpClientProvider = IslamicComponentImpl.HttpClientProvider(coreComponent)
            // One RetrofitProvider, built on the core HTTP client provider, is shared by the
            // repository, interactor, view model, settings and Braintree providers.
            val retrofitProvider = RetrofitProvider(httpClientProvider)
            component.repositoryProvider =
                FeatureRepositoryProvider(commonComponent, islamicStateProvider, retrofitProvider)
            val islamicOptionsProvider = IslamicComponentImpl.IslamicOptionsProvider(islamicAppApi)
            val analyticsProvider = IslamicComponentImpl.AnalyticsProvider(coreComponent)
            val cashoutProvider = CashoutCombinedProvider(islamicOptionsProvider, analyticsProvider, 2)
            val resourcesProvider = IslamicComponentImpl.ResourcesProvider(coreComponent)
            val featureMapper = FeatureMapper(islamicOptionsProvider, resourcesProvider)
            component.interactorProvider = FeatureInteractorProvider(
                commonComponent,
                cashoutProvider,
                islamicStateProvider,
                featureMapper,
                retrofitProvider
            )
            component.viewModelProvider = FeatureViewModelProvider(
                commonComponent,
                featureMapper,
                islamicOptionsProvider,
                cashoutProvider,
                retrofitProvider
            )
            component.settingsProvider =
                FeatureSettingsProvider(commonComponent, analyticsProvider, retrofitProvider, 0)
            val navigatorProvider = IslamicComponentImpl.NavigatorProvider(coreComponent)
            val localizationProvider = IslamicComponentImpl.LocalizationProvider(coreComponent)
            val actionProvider = ActionProvider(navigatorProvider, islamicOptionsProvider, localizationProvider)
            component.routerProvider = FeatureRouterProvider(commonComponent, actionProvider)
            val braintreeProvider = K1_2(commonComponent, islamicOptionsProvider, resourcesProvider, retrofitProvider)
            // K1_2 receives the common, options, resources and Retrofit providers, and its result
            // reaches the component only through LazyProvider.of.
            component.braintreeClientProvider = LazyProvider.of(BraintreeClientProvider(braintreeProvider))
            return component
        }
    }
}
