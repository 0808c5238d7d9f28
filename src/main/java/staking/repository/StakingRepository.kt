package staking.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import staking.model.StakingOption

/** The staking plans the server offers, and staking an amount in one of them. */
interface StakingRepository {
    /** The plans offered; a new list each time they change. */
    fun stakingOptions(): Flowable<List<StakingOption>>

    /** Stakes [amount], as the user typed it, from the balance [balanceId] in the plan [optionId]. */
    fun stake(balanceId: Long, optionId: String, amount: String): Completable
}

/** The plans that [repository] offers: the same as its [StakingRepository.stakingOptions]. */
fun stakingOptions(repository: StakingRepository): Flowable<List<StakingOption>> = repository.stakingOptions()
