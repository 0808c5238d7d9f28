/*
 * Exposes a balance panel's display values as LiveData. Balance data, icon, type name, amount
 * color and lock flag all come from one shared marginal balance stream. The balance selector flag
 * follows a feature toggle, and the message state starts with the default text. The stream starts
 * with MarginalBalanceData.EMPTY, so each derived value has an emission before the mediator
 * delivers one. Color, lock and type mapping go to the injected BalanceResources, and get obtains
 * the instance through ViewModelProvider, so each fragment's view model store keeps one instance.
 */
package com.quavenor.instrument.confirmation

import actions.BalanceIconMapper
import adapters.ErrorLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModelProvider
import appcomponent.appComponent
import balance.BalanceCalculator
import calculators.calculatorComponent
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.onErrorReturnCatch
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import common.hostContext
import common.tagOf
import confirm.BalanceResources
import features.FeaturesProvider
import livedata.MutableState2
import mediators.BalanceMediator
import viewmodels.BaseViewModel

class BalanceViewModel(
    val balanceCalculator: BalanceCalculator,
    balanceMediator: BalanceMediator,
    val resources: BalanceResources,
    val feature: FeaturesProvider
) : BaseViewModel() {

    val balanceData: LiveData<MarginalBalanceData>
    val balanceIcon: LiveData<Optional<Int>>
    val balanceType: LiveData<String>
    val amountColor: LiveData<Int>
    val showBalanceLock: LiveData<Boolean>
    val balanceSelectorEnabled: LiveData<Boolean>

    val messages: MutableState2<String>

    init {
        // share() lets the derived publishers use one upstream subscription to the mediator while
        // at least one of them is subscribed. Each LiveData subscribes only while it has active
        // observers.
        val marginBalanceData = balanceMediator.marginalBalanceFlow()
            .startWith(MarginalBalanceData.EMPTY)
            .subscribeOn(RxSchedulers.ioScheduler)
            .share()

        // doOnError comes before the fallback, so the error is logged by ErrorLogger and then
        // replaced with EMPTY.
        balanceData = LiveDataReactiveStreams.fromPublisher(
            marginBalanceData
                .doOnError(ErrorLogger(13))
                .onErrorReturnCatch { MarginalBalanceData.EMPTY }
        )
        balanceIcon = marginBalanceData
            .map(BalanceIconMapper(this, 14))
            .toLiveData()
        // If the stream fails, the type name becomes an empty string and the lock flag becomes
        // false.
        balanceType = LiveDataReactiveStreams.fromPublisher(
            marginBalanceData
                .map(::typeName)
                .onErrorReturnCatch { "" }
        )
        // Falls back to a fixed color resource when the balance can't be read
        amountColor = LiveDataReactiveStreams.fromPublisher(
            marginBalanceData
                .map(::balanceColor)
                .onErrorReturnCatch { 2131101614 }
        )
        showBalanceLock = LiveDataReactiveStreams.fromPublisher(
            marginBalanceData
                .map(::showLock)
                .onErrorReturnCatch { false }
        )
        // This value follows the "open-balance-selector" feature flag rather than the balance
        // stream, and an error reads as disabled.
        balanceSelectorEnabled = LiveDataReactiveStreams.fromPublisher(
            feature.observeEnabled("open-balance-selector")
                .onErrorReturnCatch { false }
        )

        messages = MutableState2(resources.defaultText())
    }

    private fun balanceColor(data: MarginalBalanceData): Int = resources.balanceColor(data)

    private fun showLock(data: MarginalBalanceData): Boolean = resources.showLock(data)

    private fun typeName(data: MarginalBalanceData): String = resources.typeName(data)

    companion object {

        val TAG: String = tagOf(BalanceViewModel::class)

        // The factory is built from the app component's core and calculator components.
        // ViewModelProvider returns the instance already held in the fragment's store, so the
        // factory is used only on the first request.
        fun get(f: IQFragment): BalanceViewModel {
            val component = appComponent(hostContext(f))
            val coreComponent = component.coreComponent()
            val balanceComponent = calculatorComponent(component)
            val factory = BalanceViewModelFactory(balanceComponent, coreComponent)
            return ViewModelProvider(f.viewModelStore, factory).get(BalanceViewModel::class.java)
        }
    }
}
