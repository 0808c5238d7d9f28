package staking

import common.LoadingState
import io.reactivex.Flowable
import rx.FlowableUtils

/**
 * What the staking settings are loaded through: [repository] keeps them, [workers] are the threads
 * the loading runs on, and [tracker] hears when it starts and ends.
 */
class StakingSettingsHolder(
    val repository: Repository,
    val workers: FlowableUtils.Workers,
    val tracker: LoadingState.Tracker,
) {
    /** Keeps the staking settings and emits them again on each change. */
    interface Repository {
        fun observeSettings(): Flowable<Any>
    }
}
