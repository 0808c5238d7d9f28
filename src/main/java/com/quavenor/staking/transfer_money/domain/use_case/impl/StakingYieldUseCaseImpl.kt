/*
 * Keeps the list of staking yield options with their selection and enabled flag. It folds two
 * kinds of step into one state: rebuilds from the repository's options, and user actions for
 * selection and start or stop. Each step is a function applied to the previous list, starting from
 * EMPTY, and the fold runs on the computation scheduler. The value stream emits the selected items
 * of every list that results.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import cache.Cache
import com.quavenor.core.ext.replayShared
import com.quavenor.core.util.formatPercent
import com.quavenor.core.util.toDisplayText
import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import com.quavenor.staking.transfer_money.domain.StakingYieldList
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import staking.listeners.StakingYieldView
import staking.model.StakingOption
import staking.model.assetById
import staking.repository.StakingRepository
import staking.repository.stakingOptions

class StakingYieldUseCaseImpl(stakingRepository: StakingRepository) : StakingYieldView {

    private val yieldCache = Cache(10)

    private val actions: PublishProcessor<StakingYieldList.() -> StakingYieldList> = PublishProcessor.create()

    /**
     * skipWhile drops the seed and any results equal to EMPTY, but only until the first list that
     * differs. After that, even an EMPTY result passes through.
     */
    override val subscribeOn: Flowable<StakingYieldList> = stakingRepository
        .stakingOptions()
        .map<StakingYieldList.() -> StakingYieldList> { options ->
            {
                // Keeps the selection and enabled state of the list the new options replace
                options.buildYieldList { option ->
                    items.any { it.isSelected && it.option == option }
                }.copy(enabled = enabled)
            }
        }
        .mergeWith(actions)
        .observeOn(com.quavenor.core.rx.RxSchedulers.computationScheduler)
        .scan(StakingYieldList.EMPTY) { previous, action ->
            previous.action()
        }
        .skipWhile { it == StakingYieldList.EMPTY }
        .replayShared()

    /**
     * A list with no selected item adds nothing here, and a list with two selected items emits
     * both, one after the other.
     */
    override val value: Flowable<StakingYieldItem>
        get() = subscribeOn
            .flatMap { list ->
                Flowable.fromIterable(list.items.filter { it.isSelected })
            }

    /**
     * Options are compared by equality. Every item whose option equals the given item's option
     * becomes selected and all others are cleared, so picking B from [A selected, B] gives [A, B
     * selected].
     */
    override fun setYieldItem(item: StakingYieldItem) {
        actions.onNext {
            copy(items = items.map { it.copy(isSelected = it.option == item.option) })
        }
    }

    override fun onStart() {
        actions.onNext {
            copy(enabled = true)
        }
    }

    override fun onStop() {
        actions.onNext {
            copy(enabled = false)
        }
    }

    /**
     * The yield list of [rates] in which the rates that [isSelected] accepts are the selected ones
     * (none when it accepts none).
     */
    fun next(rates: List<StakingOption>, isSelected: (StakingOption) -> Boolean): StakingYieldList =
        rates.buildYieldList(isSelected)

    /** Whether [list] holds a selected item, so that it can stand as the list shown. */
    fun stabilityFlags(list: StakingYieldList): Boolean = list.items.any { it.isSelected }

    /**
     * New lists start with enabled set to false. The options step in subscribeOn then copies the
     * previous list's enabled flag onto the result.
     */
    private fun List<StakingOption>.buildYieldList(isSelected: (StakingOption) -> Boolean): StakingYieldList {
        return StakingYieldList(
            map {
                StakingYieldItem(
                    option = it,
                    asset = assetById(it.assetId),
                    interest = toDisplayText(formatPercent(it.interestRate, true)),
                    isSelected = isSelected(it)
                )
            },
            false
        )
    }
}
