package com.quavenor.general_onboarding.data

import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.UserPrefs
import io.reactivex.processors.BehaviorProcessor

/**
 * The tour of the trade room's interface for new users: whether it shows ([tourVisibility], the
 * latest value kept for new subscribers). The user's prefs ([preferencesProvider]) remember that
 * it was shown, under "IS_INTERFACE_TOUR_SHOWN".
 */
class InterfaceTourManager(val preferencesProvider: UserPrefs) {

    val tourVisibility: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    /** Whether the tour is on for this app (the "interface-tour" feature). */
    fun isTourEnabled(): Boolean = CoreServices.features().isEnabled("interface-tour")
}
