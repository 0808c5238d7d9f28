package onboarding.tour

import analytics.AnalyticsEvent
import com.quavenor.interface_onboarding.InterfaceOnboardingSource

interface OnboardingTourTracker {
    /**
     * Only showStep returns its event without sending it; the other three send at once.
     */
    fun showStep(source: InterfaceOnboardingSource, step: Int): AnalyticsEvent
    fun nextStep(source: InterfaceOnboardingSource, step: Int)
    fun startTrading(source: InterfaceOnboardingSource, step: Int)
    fun skipStep(source: InterfaceOnboardingSource, step: Int)
}
