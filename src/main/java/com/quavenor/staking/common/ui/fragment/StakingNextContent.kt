package com.quavenor.staking.common.ui.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.callbacks4.ActionHandler
import app.lambdas2.CallbackDispatcher
import app.lambdas2.LambdaDispatcher
import app.lambdas2.StakingCombiner
import app.lambdas2.StakingViewModel
import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.rx.AppSchedulers
import com.quavenor.core.ui.compose.button.IqButtonState
import com.quavenor.staking.common.di.StakingComponent
import com.quavenor.staking.common.ui.navigation.StakingArgs
import com.quavenor.staking.transfer_money.domain.StakingAmountData
import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import com.quavenor.staking.transfer_money.domain.use_case.impl.StakingTransferUseCaseImpl
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import staking.di.StakingFeatureDependencies
import staking.listeners.StakingConditionsProvider
import staking.listeners.ValueProvider
import staking.state.TransferState
import transferstate.CountriesLiveStreamFactory

/**
 * The content of the staking flow's next screen, built from [component]: the amount to stake in the
 * picked plan (the component's StakingTransferUseCaseImpl, from the available balance and the plan's
 * limits), what the component's StakingPositionsUseCaseImpl shows under it, and its stake button (its
 * state from the component's StakingButtonStateUseCaseImpl), which stakes it (StakingCombiner) and opens
 * the result screen.
 */
class StakingNextContent(val component: StakingComponent) : (Composer, Int) -> Unit {

    /** The amount the screen shows, kept in the screen's store. */
    class Amount : ViewModel() {
        val state = mutableStateOf<TransferState?>(null)
        val text = mutableStateOf<LazyString?>(null)
        val button = mutableStateOf(IqButtonState.DISABLED)
        val hint = mutableStateOf<CountriesLiveStreamFactory?>(null)

        /** A tap on the stake button. */
        var stake: () -> Unit = {}
    }

    /** Runs as the compiled content of a composable lambda: [Content] with the composer and its change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        val owner = checkNotNull(LocalViewModelStoreOwner.current)
        val amount = ViewModelProvider(owner)[Amount::class.java]
        val model = ViewModelProvider(owner)[StakingViewModel::class.java]
        val transfer = remember {
            (component.createComponent() as StakingFeatureDependencies).useCases.transferUseCaseProvider.get() as StakingTransferUseCaseImpl
        }
        val button = remember {
            (component.createComponent() as StakingFeatureDependencies).useCases.buttonStateProvider.get() as ValueProvider
        }
        val hint = remember {
            (component.createComponent() as StakingFeatureDependencies).useCases.positionsUseCaseProvider.get() as StakingConditionsProvider
        }
        DisposableEffect(transfer) {
            val subscriptions = CompositeDisposable(
                transfer.subscribeOn.observeOn(AppSchedulers.ui).subscribe({ amount.state.value = it }, {}),
                transfer.flowable.observeOn(AppSchedulers.ui).subscribe({ amount.text.value = it }, {}),
                button.value.observeOn(AppSchedulers.ui).subscribe({ amount.button.value = it as IqButtonState }, {}),
                hint.flowable.observeOn(AppSchedulers.ui).subscribe({ amount.hint.value = it as CountriesLiveStreamFactory }, {}),
            )
            onDispose { subscriptions.dispose() }
        }
        amount.stake = {
            val typed = amount.state.value?.amount.orEmpty()
            val stake = Single.zip(transfer.yieldUseCase.value.firstOrError(), transfer.availableBalanceUseCase.flowable.firstOrError()) { item, balance ->
                StakingCombiner<StakingAmountData, StakingYieldItem, AvailableBalanceData, Single<StakingArgs.ResultScreen>>(model)
                    .apply(StakingAmountData(typed, "", LazyString.EMPTY, LazyString.EMPTY, null, null), item as StakingYieldItem, balance as AvailableBalanceData)
            }.flatMap { it }
            button.setLoading(true)
            // The model is busy from the stake's start (first-commit LambdaDispatcher kind 0); a stake the
            // server refuses is logged and leads to the result screen with its error code (CallbackDispatcher kind 0).
            model.disposeOnCleared(stake.doOnSubscribe { LambdaDispatcher(model, 0).invoke(it) }.observeOn(AppSchedulers.ui).subscribe({ result ->
                model.progress.update(false)
                button.setLoading(false)
                ActionHandler(model, 1).invoke(result)
            }, { error ->
                model.progress.update(false)
                button.setLoading(false)
                CallbackDispatcher(model, 0).invoke(error)
            }))
        }
        val resources = LocalContext.current.resources
        Column {
            Text(amount.text.value?.resolve(resources)?.toString().orEmpty())
            Text(when (val shown = amount.hint.value) {
                is CountriesLiveStreamFactory.Error -> shown.error.message
                is CountriesLiveStreamFactory.Value -> shown.formatted
                is CountriesLiveStreamFactory.Localized -> shown.text?.resolve(resources)
                is CountriesLiveStreamFactory.BalanceText -> shown.text.resolve(resources)
                else -> null
            }?.toString().orEmpty())
            Button(onClick = amount.stake, enabled = amount.button.value == IqButtonState.DEFAULT) { Text(stringResource(R.string.staking_stake)) }
        }
    }
}
