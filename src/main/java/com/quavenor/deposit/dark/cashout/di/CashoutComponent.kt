package com.quavenor.deposit.dark.cashout.di

import androidx.fragment.app.Fragment
import app.cashout.factory.CashoutComponentBuilder
import cashoutdi.CashoutRepositoryModule
import app.cashout.factory.CashoutStabilityMarker
import app.cashout.factory.CashoutViewModelFactoryProvider
import combined.CashoutCombinedProvider
import com.quavenor.deposit.dark.cashout.domain.CashoutDomainFactory
import com.quavenor.deposit.dark.cashout.domain.CashoutUseCaseProvider
import com.quavenor.deposit.dark.cashout.domain.CashoutWithdrawProvider
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutViewModelFactory
import common.CommonComponent
import depositwarning.DepositWarningFactory
import factories.AnalyticsProviderFactory
import factories.ModuleProviderFactory
import factories.PromocodeProviderFactory
import fragments.provideAppComponent
import mappers.ValueMapper
import app.di.ModelProvider
import providers.CombinedProviderFactory
import app.di.FactoryProvider
import app.tournaments.navigation.ScopedProviderFactory
import v3.AppComponentFactory

interface CashoutComponent {

    companion object {
        fun create(fragment: Fragment): CashoutComponent {
            val coreComponent = AppComponentFactory.from(fragment.provideAppComponent())
            val coreCoreComponent = coreComponent.core()
            val coreCashboxComponent = coreComponent.cashbox()
            val coreFeaturesComponent = coreComponent.features()
            val coreAldaFenComponent = coreComponent.aldaFen()
            val stabilityMarker = CashoutStabilityMarker()

            val component = CashoutComponentBuilder()
            component.methodsModule = CashoutComponentBuilder.CashoutMethodsModule(coreCashboxComponent)
            component.analyticsProvider = AnalyticsProviderFactory(
                CashoutComponentBuilder.AnalyticsHolder(coreCoreComponent), 1
            )
            component.cashoutRepositoryProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(CashoutRepositoryModule(), 2))
            component.cashoutMethodsUseCaseProvider =
                scoped(CashoutUseCaseProvider(slot(component.cashoutRepositoryProvider)))
            component.currencyUseCaseProvider = dagger.internal.DoubleCheck.provider(
                CashoutCombinedProvider(
                    component.cashoutRepositoryProvider,
                    component.cashoutMethodsUseCaseProvider,
                    1
                )
            )
            component.promocodeUseCaseProvider = dagger.internal.DoubleCheck.provider(
                PromocodeProviderFactory(CashoutComponentBuilder.CashoutPromocodeModule(coreFeaturesComponent), 1)
            )
            component.cashboxModule = CashoutComponentBuilder.CashoutCashboxModule(coreCoreComponent)
            component.cashoutInfoProvider = dagger.internal.DoubleCheck.provider(
                CombinedProviderFactory(
                    component.cashboxModule,
                    CashoutComponentBuilder.CashoutCurrencyModule(coreCoreComponent),
                    1
                )
            )
            component.bonusModule = CashoutComponentBuilder.CashoutBonusModule(coreCoreComponent)
            component.dependenciesModule = CashoutComponentBuilder.CashoutDependenciesModule(coreAldaFenComponent)
            component.featuresModule = CashoutComponentBuilder.CashoutFeaturesModule(coreAldaFenComponent)
            val domainProvider = scoped(CashoutWithdrawProvider(component.featuresModule))
            component.amountBonusUseCaseProvider = scoped(
                CashoutDomainFactory(
                    slot(component.bonusModule),
                    slot(component.dependenciesModule),
                    slot(domainProvider),
                    slot(component.featuresModule),
                    slot(component.currencyUseCaseProvider),
                    0
                )
            )
            component.amountBonusAdapterProvider =
                dagger.internal.DoubleCheck.provider(CashoutWithdrawProvider(component.amountBonusUseCaseProvider))
            component.cashboxAdapterProvider =
                dagger.internal.DoubleCheck.provider(ScopedProviderFactory(component.cashoutMethodsUseCaseProvider, 1))
            component.currencyAdapterProvider = dagger.internal.DoubleCheck.provider(FactoryProvider(component.currencyUseCaseProvider, 3))
            val stabilityProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(stabilityMarker, 1))
            val modelProvider = ModelProvider(
                component.amountBonusAdapterProvider,
                component.cashboxAdapterProvider,
                component.currencyAdapterProvider,
                stabilityProvider,
                2
            )
            val warningFactory = DepositWarningFactory(
                stabilityProvider,
                component.cashboxModule,
                component.dependenciesModule,
                component.currencyAdapterProvider,
                component.amountBonusAdapterProvider
            )
            val viewModelModule = CashoutComponentBuilder.CashoutViewModelModule(coreCoreComponent)
            val commonComponent = CommonComponent(ValueMapper(viewModelModule, 2), 1)
            val viewModelFactory = CashoutViewModelFactory(
                component.methodsModule,
                component.analyticsProvider,
                component.cashoutRepositoryProvider,
                component.cashoutMethodsUseCaseProvider,
                component.currencyUseCaseProvider,
                component.promocodeUseCaseProvider,
                component.cashoutInfoProvider,
                component.amountBonusUseCaseProvider,
                modelProvider,
                warningFactory,
                commonComponent
            )
            component.viewModelFactoryProvider = dagger.internal.InstanceFactory.create(CashoutViewModelFactoryProvider(viewModelFactory))
            return component
        }

        /** [provider] as a slot of the first-commit factories ([CashoutDomainFactory], [CashoutUseCaseProvider]). */
        private fun slot(provider: javax.inject.Provider<*>) = object : phoneconfirmation.Provider<Any?> {
            override fun get(): Any? = provider.get()
        }

        /** The first-commit [provider], its object made once. */
        @Suppress("UNCHECKED_CAST")
        private fun scoped(provider: phoneconfirmation.Provider<*>) = dagger.internal.DoubleCheck.provider(provider as javax.inject.Provider<Any>)
    }

}
