package onboarding.tour

import analytics.AnalyticsEvent
import com.quavenor.interface_onboarding.InterfaceOnboardingSource
import com.quavenor.interface_onboarding.data.repository.step.Step

interface OnboardingTourTracker {
    /**
     * Only showStep returns its event without sending it; the other three send at once.
     */
    fun showStep(source: InterfaceOnboardingSource, step: Int): AnalyticsEvent
    fun nextStep(source: InterfaceOnboardingSource, step: Int)
    fun startTrading(source: InterfaceOnboardingSource, step: Int)
    fun skipStep(source: InterfaceOnboardingSource, step: Int)

    /**
     * The event of a page of the tour being shown, from now: made but not sent; finishing it sends
     * how long the page was shown. [page] counts from 1.
     */
    fun startPageEvent(source: InterfaceOnboardingSource, page: Int): AnalyticsEvent

    /** Sends that the tour has come to [step]. */
    fun onboardingTourStep(step: Step)

    /** Sends that the tour's hint pop-up was shown. */
    fun triggerPopUpShown()

    /** Sends that the tour's hint pop-up was closed on the last step. */
    fun triggerPopUpClose()
}
