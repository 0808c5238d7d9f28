/*
 * Builds a phone-input component by hand from the app component's core component, filling each
 * provider field that the screen's view model and use cases draw on. Shared pieces are made once
 * and handed to several consumers: the memoized navigation provider feeds the view model creator
 * and both use case factories, and one country picker provider feeds both factories. The KYC field
 * holds an adapter lambda over the KYC factory, while the billing and view model fields hold fixed
 * factory instances.
 */
package com.quavenor.phoneconfirmation.input

import androidx.fragment.app.Fragment
import appcomponent.appComponent
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import extensions.appContext
import navigation.NavigationFactory
import phoneinput.DaggerPhoneInputComponent
import phoneinput.PhoneCacheFactory
import phoneinput.PhoneInputRepositoryFactory
import phoneinput.PhoneInputViewModelCreator
import phoneinput.PhoneInputViewModelFactoryImpl
import phoneinput.PhoneNumberFactoryProvider
import javax.inject.Provider
import phone.confirmation.CountryPickerStateImpl
import phoneconfirmation2.BillingPhoneDependencies
import phoneconfirmation2.BillingPhoneInputFactory
import phoneconfirmation2.KycPhoneInputFactory
import phoneconfirmation2.PhoneInputUseCaseAdapter
import phoneinput.DisposableDelegateProvider
import com.quavenor.phoneconfirmation.input.usecases.KycPhoneInputUseCase

interface PhoneInputComponent {
    companion object {
        fun create(fragment: Fragment): PhoneInputComponent {
            // checkNotNull throws IllegalStateException when the app component lacks a common or
            // core component, so creation fails at once instead of leaving providers unset; the
            // common component is only checked, never used here.
            val parentComponent = appComponent(fragment.appContext())
            checkNotNull(parentComponent.commonComponent())
            val coreComponent = parentComponent.coreComponent()
            checkNotNull(coreComponent)

            // The component graph is wired by hand from the core component's dependencies
            val component = DaggerPhoneInputComponent()
            component.phoneCacheFactory = PhoneCacheFactory()
            component.authManagerProvider = DaggerPhoneInputComponent.AuthManagerProvider(coreComponent)
            val repositorySourceProvider = DaggerPhoneInputComponent.RepositorySourceProvider(coreComponent)
            // DoubleCheck memoizes: the first get builds the repository and later gets return that
            // same instance.
            component.repositoryProvider = DoubleCheck.provider(PhoneInputRepositoryFactory(repositorySourceProvider))
            val routerProvider = DaggerPhoneInputComponent.RouterProvider()
            // Memoized the same way, so the lambdas below and the view model creator all reach one
            // navigation instance, shared by the use cases and the view model.
            val navigationProvider = DoubleCheck.provider(NavigationFactory(routerProvider, 0))
            component.navigationProvider = navigationProvider
            val countryRepositoryProvider = DaggerPhoneInputComponent.CountryRepositoryProvider(coreComponent)
            val phoneNumberFactoryProvider = PhoneNumberFactoryProvider()
            component.phoneNumberFactoryProvider = phoneNumberFactoryProvider
            // This reads the providers already stored on the component, so those assignments must
            // come before it.
            // The first-commit factories (phoneconfirmation2) make the use cases, each over a
            // country picker state, the flow's navigation and the configuration's countries.
            val pickerProvider = provider { CountryPickerStateImpl(coreComponent.features()) }
            // This defers to navigationProvider.get() on each call and so always returns the
            // memoized navigation, whereas the picker provider above builds a new
            // CountryPickerStateImpl on every get.
            val countryNavigationProvider = provider { navigationProvider.get() }
            // The auth manager is read through the component field when the factory calls get, not
            // captured now. Each get of kycUseCaseProvider calls kycFactory.get(), casts the
            // result to KycPhoneInputUseCase (a ClassCastException if it is another type) and
            // wraps it with its repo in a new adapter.
            val kycFactory = KycPhoneInputFactory(
                provider { tokenstore.AccessTokenStore },
                provider { component.authManagerProvider.get() },
                pickerProvider,
                countryNavigationProvider,
                phoneinput.PhoneInputComponent.PhoneInputConfig(),
                DisposableDelegateProvider()
            )
            // The screen takes a use case with the repository it selects its country in.
            component.kycUseCaseProvider = Provider { (kycFactory.get() as KycPhoneInputUseCase).let { PhoneInputUseCaseAdapter(it, it.repo) } }
            // The billing factory gets the same picker provider and navigation as KYC but its own
            // PhoneInputConfig; InstanceFactory.create hands back this one factory on every get.
            component.billingUseCaseFactory = InstanceFactory.create(
                BillingPhoneInputFactory(BillingPhoneDependencies(pickerProvider, countryNavigationProvider, phoneinput.PhoneInputComponent.PhoneInputConfig()))
            )
            val resourcesProvider = DaggerPhoneInputComponent.ResourcesProvider(coreComponent)
            val analyticsProvider = DaggerPhoneInputComponent.AnalyticsProvider(coreComponent)
            // Takes the navigation and phone number factory providers from the component fields
            // assigned above, so those assignments must come before this call.
            val viewModelCreator = PhoneInputViewModelCreator(
                resourcesProvider,
                component.navigationProvider,
                analyticsProvider,
                component.phoneNumberFactoryProvider
            )
            component.viewModelFactory = InstanceFactory.create(PhoneInputViewModelFactoryImpl(viewModelCreator))
            return component
        }

        /**
         * Wraps a lambda as a provider without caching: make runs again on every get, and the
         * result is typed only as Any.
         */
        private fun provider(make: () -> Any): phoneconfirmation.Provider<Any> =
            object : phoneconfirmation.Provider<Any> { override fun get(): Any = make() }
    }
}
