package staking.listeners

import io.reactivex.Flowable

/** Gives the conditions of a staking transfer (what the transfer screen may offer), again on each change. */
interface StakingConditionsProvider {
    val flowable: Flowable<*>
}
