/*
 * Builds the right-panel view model for an activity. It creates that activity's binder component,
 * takes each dependency from its core, popups and amount subcomponents, and passes them to the
 * RightPanelViewModel constructor.
 */
package com.quavenor.fragment.rightpanel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quavenor.fragment.rightpanel.di.RightPanelBinderComponent

import component.RightPanelBinderComponentImpl

import nav.LiveDataHolder

import panel.MarketOpenPopupHolder

/**
 * Желательно переместить в DI
 */
class ActivityFactory(private val activity: FragmentActivity) : ViewModelProvider.Factory {

    /**
     * The model is built without looking at modelClass and is cast to T, so the cast holds only
     * when RightPanelViewModel is requested, as RightPanelViewModel.get does.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to the implementation type reaches its subcomponent fields; any other
        // implementation fails here with ClassCastException.
        val cmp = RightPanelBinderComponent.create(activity) as RightPanelBinderComponentImpl
        val core = cmp.coreComponent

        val tabInfoProvider = core.tabInfoProvider()
        // A null from the component fails here at once, with Dagger's NullPointerException, rather
        // than later inside the view model.
        dagger.internal.Preconditions.checkNotNullFromComponent(tabInfoProvider)
        val balanceMediator = core.balanceMediator()
        dagger.internal.Preconditions.checkNotNullFromComponent(balanceMediator)
        val risksRepository = core.risksRepository()
        dagger.internal.Preconditions.checkNotNullFromComponent(risksRepository)
        val popups = cmp.popupsComponent.popups()
        val navigation = LiveDataHolder(MarketOpenPopupHolder(core.navigator(), popups))
        val amountCalculatorRepository = cmp.amountComponent.amountCalculatorRepository()
        dagger.internal.Preconditions.checkNotNullFromComponent(amountCalculatorRepository)

        return RightPanelViewModel(
            tabInfoProvider,
            balanceMediator,
            risksRepository,
            navigation,
            amountCalculatorRepository
        ) as T
    }
}
