package com.quavenor.staking.common.domain

import androidx.lifecycle.LiveData
import balance.BalanceMediator
import com.quavenor.core.data.prefs.DevicePrefs
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import staking.model.StakingOption
import staking.repository.StakingRepository
import staking.repository.asSettingsSource
import stakingsettings.StakingSetting

/**
 * The staking hint of the balance screens: it offers the staking plans of [stakingRepository]
 * ([repository] streams them). [balanceMediator] and [devicePrefs] are the balances and device
 * settings the hint is shown with.
 */
class StakingHintUseCaseImpl(
    @JvmField val balanceMediator: BalanceMediator,
    @JvmField val stakingRepository: StakingRepository,
    @JvmField val devicePrefs: DevicePrefs,
) : StakingHintUseCase {

    /** Where the hints come from. */
    @JvmField
    val repository = Hints(stakingRepository)

    /** The plans a hint may offer, as the server's list changes. */
    class Hints(private val stakingRepository: StakingRepository) {
        fun observeHints(): Flowable<List<StakingOption>> = stakingRepository.stakingOptions()
    }

    /** The staking params of the balance hint: the staking settings of [stakingRepository], none while it has none. */
    fun observeParams(): Flowable<Optional<List<StakingSetting>>> =
        asSettingsSource(stakingRepository).stakingSettings().map { Optional(it.takeIf { settings -> settings.isNotEmpty() }) }

    @Suppress("UNCHECKED_CAST")
    override fun observeHint(): LiveData<Any> = (repository.observeHints() as Flowable<Any>).toLiveData()
}
