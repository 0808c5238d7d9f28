/*
 * Builds TrailingRightPanelViewModel by taking its dependencies from the application and common
 * components and assembling the use cases by hand. CurrentPositionMathUseCaseImpl is created first
 * because ChartTabUpdateUseCaseUseCaseImpl takes it, and the same instance goes to the model, so
 * tab updates and the panel work on one position state. Each create call builds new use case
 * instances. modelClass is never inspected, so this model is returned for any requested class.
 */
package com.quavenor.fragment.rightpanel.trailing

import amountcalc.getAmountCalculatorComponent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chartwindow.ChartWindowProvider
import com.quavenor.core.tabs.TabModelFacade
import com.quavenor.fragment.rightpanel.NotAcceptedDealsUseCase
import com.quavenor.fragment.rightpanel.balance_deal_amount.BalanceDealFirstDepositUseCaseImpl
import com.quavenor.hor.ExceptionEventPoster
import com.quavenor.portfolio.position.SubscriptionCurrentPositionBottomSheet
import com.quavenor.lanterel.di.LanteRelComponent
import commondi.AppComponentFactoryHolder
import coredi.getApplicationComponent
import lanterel.LanteRelComponentImpl

class ViewModelFactory(val activity: FragmentActivity) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val coreComponent = getApplicationComponent(activity)
        val commonComponent = AppComponentFactoryHolder.get(activity)
        val infoProvider = TabModelFacade.getInfoProvider()
        val balanceMediator = commonComponent.balanceMediator()
        val featuresProvider = commonComponent.featuresProvider()
        val socketConnectionState = commonComponent.socketConnectionState()
        val instrumentRepository = coreComponent.instruments().instrumentRepository()
        coreComponent.popups().popupRepository()
        val currentPositionSheet = SubscriptionCurrentPositionBottomSheet
        val trailingAnalytics = coreComponent.trailingOptions().analytics()

        val amountCalculatorRepository =
            getAmountCalculatorComponent(coreComponent).amountCalculatorRepository()

        val amountCalculatorLastAmountRepository =
            getAmountCalculatorComponent(coreComponent).amountCalculatorLastAmountRepository()

        // Gets the balance deal use case by casting the LanteRel component to its implementation
        // to reach the provider; if the component is of another type, the cast throws
        // ClassCastException.
        val currentPositionMathUseCase = CurrentPositionMathUseCaseImpl(
            infoProvider,
            currentPositionSheet,
            (LanteRelComponent.get(activity) as LanteRelComponentImpl).balanceDealUseCaseProvider.get(),
            socketConnectionState
        )

        val chartTabUpdateUseCase = ChartTabUpdateUseCaseUseCaseImpl(
            featuresProvider,
            infoProvider,
            instrumentRepository,
            currentPositionMathUseCase,
        )

        val oneClickSettings = commonComponent.oneClickSettings()
        val prefsProvider = commonComponent.prefsProvider()
        val popupManager = coreComponent.popupsImpl().popupManager()
        val depositBalanceMediator = commonComponent.balanceMediator()

        val qaRepository = commonComponent.qaRepository()
        val exceptionEventPoster = ExceptionEventPoster.instance()
        val depositFeaturesProvider = commonComponent.featuresProvider()
        // The model attaches itself to this use case in its init block and republishes its
        // firstDepositEvent.
        val balanceDealFirstDepositUseCase = BalanceDealFirstDepositUseCaseImpl(
            depositBalanceMediator,
            qaRepository,
            exceptionEventPoster,
            depositFeaturesProvider
        )

        // The cast is valid only when T is TrailingRightPanelViewModel or one of its supertypes;
        // the companion's get requests exactly that class.
        @Suppress("UNCHECKED_CAST")
        return TrailingRightPanelViewModel(
            chart = ChartWindowProvider.get(),
            popupManager = popupManager,
            balanceMediator = balanceMediator,
            featuresProvider = featuresProvider,
            oneClickSettings = oneClickSettings,
            instrumentRepository = instrumentRepository,
            prefsProvider = prefsProvider,
            chartTabUpdateUseCase = chartTabUpdateUseCase,
            currentPositionMathUseCase = currentPositionMathUseCase,
            notAcceptedDealsFeature = NotAcceptedDealsUseCase.create(activity),
            analytics = trailingAnalytics,
            amountCalculatorRepository = amountCalculatorRepository,
            amountCalculatorLastAmountRepository = amountCalculatorLastAmountRepository,
            balanceDealFirstDepositUseCase = balanceDealFirstDepositUseCase,
        ) as T
    }
}
