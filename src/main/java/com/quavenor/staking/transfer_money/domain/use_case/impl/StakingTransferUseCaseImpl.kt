/*
 * Holds the transfer amount that the user edits. The initial state is built from the first
 * selected yield item and the first available balance. After that, each edit is pushed as a
 * function that turns the old state into a new one. The flowable exposes the state as formatted
 * text.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import com.quavenor.core.ext.replayShared
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import app.staking.text.AmountTextFormatter
import staking.listeners.ExtendedTradeEventListener
import staking.listeners.FlowableProvider
import staking.listeners.StakingYieldView
import staking.listeners.SubscribeOnProvider
import staking.state.TransferState

class StakingTransferUseCaseImpl(
    yieldUseCase: StakingYieldView,
    private val amountFormatter: AmountTextFormatter,
    val availableBalanceUseCase: FlowableProvider
) : ExtendedTradeEventListener, SubscribeOnProvider {

    val yieldUseCase: StakingYieldView = yieldUseCase
    val amounts = PublishProcessor.create<(TransferState) -> TransferState>()

    /**
     * The scan applies the edits in order, starting from the combined initial state. Edits pushed
     * to the PublishProcessor before the zip has produced that state are not part of the scan.
     */
    private val stateStream: Flowable<TransferState> = Single
        .zip(
            yieldUseCase.value.firstOrError(),
            availableBalanceUseCase.flowable.firstOrError(),
            YieldBalanceCombiner
        )
        .flatMapPublisher { initialState ->
            amounts.scan(initialState) { state, update -> update(state) }
        }
        .replayShared()

    override val subscribeOn: Flowable<TransferState> = stateStream

    /**
     * Equal formatted results in a row are dropped, so edits that do not change the displayed text
     * emit nothing.
     */
    override val flowable
        get() = subscribeOn.map {
            amountFormatter.format(it)
        }.distinctUntilChanged()

    override fun onMessage(amount: String) {
        amounts.onNext {
            it.copy(amount = amount)
        }
    }

    /**
     * This removes the last character of the amount text, so "12.5" becomes "12.". An empty amount
     * stays empty.
     */
    override fun onCancel() {
        amounts.onNext {
            it.copy(amount = it.amount.dropLast(1))
        }
    }

}
