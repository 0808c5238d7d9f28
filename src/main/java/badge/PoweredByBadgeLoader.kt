package badge

import com.quavenor.core.powered_by_badge.PoweredByBadgeState
import com.quavenor.core.powered_by_badge.PoweredByBadgeUseCaseImpl
import com.quavenor.core.powered_by_badge.PoweredByBrandBadgeCampaign
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import video.player.NavigationAction

/**
 * Loads the "powered by" badge of a screen: whether it shows follows the badge toggle of
 * [useCase], and a shown badge links to the brand with the screen's campaign.
 */
class PoweredByBadgeLoader(@JvmField val useCase: PoweredByBadgeUseCaseImpl) {

    /** The badge state for [campaign], read when subscribed. */
    fun getData(campaign: PoweredByBrandBadgeCampaign): Flowable<PoweredByBadgeState> = Flowable.fromCallable {
        // No feature overrides the toggle here, so the mapping gets an empty Optional.
        NavigationAction(BADGE_STATE, useCase, campaign).invoke(Optional.empty<Any>()) as PoweredByBadgeState
    }

    private companion object {
        /** The kind of [NavigationAction] that maps a feature to the badge state. */
        const val BADGE_STATE = 6
    }
}
