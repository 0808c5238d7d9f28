/*
 * Derives the staking button's state from two inputs: a loading flag pushed in through setLoading,
 * and whether the subscribed transfer state allows going on. A value appears only once the
 * transfer state has emitted, and loading always wins over the enabled flag.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.ui.compose.button.IqButtonState
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import staking.listeners.SubscribeOnProvider
import staking.listeners.ValueProvider

class StakingButtonStateUseCaseImpl(
    private val stateUseCase: SubscribeOnProvider
) : ValueProvider {

    private val enabledButtonStream: Flowable<Boolean> = stateUseCase
        .subscribeOn
        .map { it.allowNext }
        .distinctUntilChanged()

    private val enabledProcessor = IQBehaviorProcessor.create(false)

    override val value: Flowable<IqButtonState>
        get() = Flowable
            .combineLatest(
                enabledProcessor,
                enabledButtonStream,
                ButtonStateCombiner()
            )

    /**
     * The flag goes into the processor whose value the combiner reads as isLoading, so true shows
     * LOADING whatever the transfer state says.
     */
    override fun setLoading(isLoading: Boolean) {
        enabledProcessor.onNext(isLoading)
    }

    private class ButtonStateCombiner : BiFunction<Boolean, Boolean, IqButtonState> {
        /**
         * For example, with isLoading false and isEnabled false the result is DISABLED, and with
         * isLoading false and isEnabled true it is DEFAULT.
         */
        override fun apply(isLoading: Boolean, isEnabled: Boolean): IqButtonState {
            return when {
                isLoading -> IqButtonState.LOADING
                isEnabled -> IqButtonState.DEFAULT
                else -> IqButtonState.DISABLED
            }
        }
    }
}
