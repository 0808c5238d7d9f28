package stakingdata

import io.reactivex.Flowable
import stakingsettings.StakingSetting

/** The staking settings that the staking conditions are worked out from. */
fun observeConditionInfo(repository: StakingRepository): Flowable<List<StakingSetting>> =
    repository.stakingSettings()
