/*
 * Assembles a ChooseBonusComponentImpl for a fragment by hand. It looks up the app component from
 * the fragment's context, takes the core and deposit components from it, and builds each provider
 * from those. The repository provider feeds the repository factory, which feeds the use case
 * factory; the view model factory takes that with the state, bonuses, navigator and analytics
 * providers. One state provider instance is shared by the view model, adapter and delegate
 * factories. Component fields are assigned before the factories that read them back from the
 * component.
 */
package com.quavenor.deposit.dark.bonus.choosebonus.di

import androidx.fragment.app.Fragment
import appdi.AppComponents
import bonususecase.BonusUseCaseFactory
import choosebonusdi.BonusItemMapperFactory
import choosebonusdi.ChooseBonusAdapterProviderFactory
import choosebonusdi.ChooseBonusComponentImpl
import choosebonusdi.ChooseBonusDelegateProviderFactory
import choosebonusdi.ChooseBonusViewModelProviderFactory
import choosebonusui.ChooseBonusAdapterFactory
import choosebonusui.ChooseBonusDelegateFactory
import com.quavenor.deposit.dark.bonus.choosebonus.BonusRepositoryFactory
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusStateFactory
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusViewModelFactory
import ext.appContext
import inject.MemoizedProviders
import inject.SingleProviders

interface ChooseBonusComponent {

    companion object {

        /**
         * Every call builds a new ChooseBonusComponentImpl and a fresh set of providers, and
         * nothing here keeps one between calls.
         */
        fun create(fragment: Fragment): ChooseBonusComponent {
            val appComponent = AppComponents.get(fragment.appContext())
            val coreComponent = appComponent.coreComponent()
            val depositComponent = appComponent.depositComponent()

            // Wires the providers of the component by hand, in dependency order
            val component = ChooseBonusComponentImpl()
            val stateProvider = MemoizedProviders.memoize(ChooseBonusStateFactory.InstanceHolder.INSTANCE)
            // Stored on the component early because the adapter and delegate factories below read
            // it back through component.stateProvider.
            component.stateProvider = stateProvider
            val bonusesProvider = ChooseBonusComponentImpl.BonusesProvider(depositComponent)
            val navigatorProvider = ChooseBonusComponentImpl.NavigatorProvider(depositComponent)
            // Must be set here, before the delegate factory reads component.navigatorProvider.
            component.navigatorProvider = navigatorProvider
            val analyticsProvider = ChooseBonusComponentImpl.AnalyticsProvider(depositComponent)
            val repositoryProvider = ChooseBonusComponentImpl.RepositoryProvider(depositComponent)
            // The repository provider reaches the view model only through these two factories, by
            // way of the use case factory.
            val repositoryFactory = BonusRepositoryFactory(repositoryProvider, 0)
            val useCaseFactory = BonusUseCaseFactory(repositoryFactory, 1)
            val viewModelFactory = ChooseBonusViewModelFactory(
                stateProvider,
                bonusesProvider,
                navigatorProvider,
                analyticsProvider,
                useCaseFactory
            )
            component.viewModelProvider = SingleProviders.single(ChooseBonusViewModelProviderFactory(viewModelFactory))
            val itemMapperProvider = MemoizedProviders.memoize(BonusItemMapperFactory())
            component.itemMapperProvider = itemMapperProvider
            val adapterFactory = ChooseBonusAdapterFactory(itemMapperProvider, component.stateProvider)
            component.adapterProvider = SingleProviders.single(ChooseBonusAdapterProviderFactory(adapterFactory))
            val resourcesProvider = ChooseBonusComponentImpl.ResourcesProvider(coreComponent)
            val delegateFactory = ChooseBonusDelegateFactory(
                component.itemMapperProvider,
                resourcesProvider,
                component.navigatorProvider,
                component.stateProvider
            )
            component.delegateProvider = SingleProviders.single(ChooseBonusDelegateProviderFactory(delegateFactory))
            return component
        }
    }
}
