package settings

import io.reactivex.Flowable
import stakingsettings.StakingSetting

/** Where the staking feature's settings are read from. */
interface StakingSettingsSource {
    /** The staking settings (minimum amount and duration of each period); a new list each time they change. */
    fun stakingSettings(): Flowable<List<StakingSetting>>
}
