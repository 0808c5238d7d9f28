/*
 * Builds DepositPerformDarkViewModel for a fragment. It finds the enclosing
 * DepositNavigatorFragment and takes the navigator, selection and pay models from it. It pulls
 * feature flags, billing and AldaFen services from the app component. It then wires the use cases
 * into one another before passing them all to the constructor.
 */
package com.quavenor.deposit.dark.perform

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.PhoneNavigatorModule
import app.lambda.FragmentUtils
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.navigator.DepositNavigatorViewModel
import component.AppComponentFactory
import deposit.analytics.WarningResources
import deposit.warning.AmlWarningDependencies
import deposit.warning.AldaFenUseCase
import deposit.warning.KycWarningFlow
import deposit.warning.ResourceProvider
import deposit.warning.TotalWarningViewModel
import translations.DepositTranslations

/**
 * Used through ViewModelProvider, so create runs only when the fragment's store does not yet hold
 * a DepositPerformDarkViewModel.
 */
class DepositPerformDarkViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    /**
     * The final cast to T cannot be checked because T is erased at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The navigator, selection and pay models are all obtained from this parent fragment, not
        // from the fragment itself.
        val navigatorFragment: DepositNavigatorFragment =
            FragmentUtils.findParent(fragment, DepositNavigatorFragment::class.java, true)
        val navigatorViewModel = DepositNavigatorViewModel.create(navigatorFragment)

        val ctx = FragmentUtils.findContext(fragment)
        val navigation = PhoneNavigatorModule(ctx)
        // ResourceProvider reads through a PhoneNavigatorModule built on the found context. A
        // second module on the same context is built later for WarningResources.
        val resourceProvider = ResourceProvider(navigation)

        // From the app component come the AldaFen data component, the feature flags, and, through
        // billingComponent, the active promo code and the date-time repository.
        val component = AppComponentFactory.get(ctx)
        val dataProvider = component.aldaFenComponent()
        val featuresProvider = component.coreComponent().featuresProvider()
        // This single selection model is handed to every use case below.
        // AmountLimitErrorUseCaseImpl takes it in three slots. The view model also uses it as both
        // sources of its helper text, so all of them read one selection state.
        val baseDepositPerformUseCase = DepositSelectionViewModel.create(navigatorFragment)
        // Shared by AldaFenUseCase, TermsUseCaseImpl and the view model.
        val disposableUseCase = DefaultDisposableStateHost()
        val activePromoCode = component.billingComponent().activePromoCode()
        val dateTimeRepository = component.billingComponent().dateTimeRepository()
        val cashbackDepositPerformBannerUseCase = CashbackDepositPerformBannerUseCaseImpl(
            featuresProvider,
            baseDepositPerformUseCase,
            activePromoCode,
            dateTimeRepository
        )
        val aldaFenRepository = dataProvider.aldaFenRepository()
        val aldaFenStatusInfo = dataProvider.aldaFenStatusInfo()
        val aldaFenAnalytics = dataProvider.aldaFenAnalytics()
        val aldaFenUseCase = AldaFenUseCase(
            featuresProvider,
            baseDepositPerformUseCase,
            navigatorViewModel,
            aldaFenRepository,
            aldaFenAnalytics,
            aldaFenStatusInfo,
            disposableUseCase
        )
        val amountLimitErrorUseCase = AmountLimitErrorUseCaseImpl(
            baseDepositPerformUseCase,
            baseDepositPerformUseCase,
            baseDepositPerformUseCase,
            resourceProvider
        )

        // Must be built before AmlWarningDependencies and KycWarningFlow, which take it.
        // TermsUseCaseImpl in turn takes the KycWarningFlow.
        val kycWarningUseCase = TotalWarningViewModel(
            WarningResources(PhoneNavigatorModule(ctx)),
            baseDepositPerformUseCase,
            navigatorViewModel
        )
        val amlWarningUseCase = AmlWarningDependencies(baseDepositPerformUseCase, kycWarningUseCase)
        val fieldAvailabilityUseCase = KycWarningFlow(baseDepositPerformUseCase, kycWarningUseCase)
        val termsUseCase = TermsUseCaseImpl(
            features = featuresProvider,
            disposableUseCase = disposableUseCase,
            cashbox = CashBoxRequests,
            fieldAvailabilityUseCase = fieldAvailabilityUseCase,
            depositSelectionViewModel = baseDepositPerformUseCase
        )
        // getAndSet(null) takes the preset amount once. A later create on the same navigator finds
        // null unless the amount is set again.
        val presetAmount = navigatorViewModel.presetAmount.getAndSet(null)
        return DepositPerformDarkViewModel(
            fragment = fragment,
            presetAmount = presetAmount,
            disposableUseCase = disposableUseCase,
            resources = resourceProvider,
            features = featuresProvider,
            selectionViewModel = baseDepositPerformUseCase,
            navigatorViewModel = navigatorViewModel,
            depositPayViewModel = DepositPayViewModel.get(navigatorFragment),
            depositTranslations = DepositTranslations(),
            amountLimitErrorUseCase = amountLimitErrorUseCase,
            fieldAvailabilityUseCase = fieldAvailabilityUseCase,
            cashbackBannerUseCase = cashbackDepositPerformBannerUseCase,
            aldaFenUseCase = aldaFenUseCase,
            amlWarningUseCase = amlWarningUseCase,
            kycWarningUseCase = kycWarningUseCase,
            termsUseCase = termsUseCase,
        ) as T
    }
}
