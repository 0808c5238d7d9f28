/*
 * Reports onboarding tour events through analytics. The next, skip and start-trading calls send
 * their event at once. showStep and startPageEvent only create an event and return it, leaving the
 * sending to the caller. Events tied to a position carry the source's name and a step or page
 * number.
 */
package onboarding.tour

import analytics.Analytics
import analytics.AnalyticsEvent
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.interface_onboarding.InterfaceOnboardingSource
import com.quavenor.interface_onboarding.data.repository.step.Step

class AnalyticsOnboardingTracker(
    val analytics: Analytics
) : OnboardingTourTracker {
    override fun showStep(source: InterfaceOnboardingSource, step: Int): AnalyticsEvent {
        return analytics.createEvent("onboarding-tour-step_show", buildParams(source, step))
    }

    override fun nextStep(source: InterfaceOnboardingSource, step: Int) {
        analytics.trackEvent("onboarding-tour-step_next", buildParams(source, step))
    }

    override fun startTrading(source: InterfaceOnboardingSource, step: Int) {
        analytics.trackEvent("onboarding-tour-step_start_trading", buildParams(source, step))
    }

    override fun skipStep(source: InterfaceOnboardingSource, step: Int) {
        analytics.trackEvent("onboarding-tour-step_skip", buildParams(source, step))
    }

    override fun startPageEvent(source: InterfaceOnboardingSource, page: Int): AnalyticsEvent {
        return analytics.createEvent("onboarding-tour-page_show", buildParams(source, page))
    }

    override fun onboardingTourStep(step: Step) {
        // Only the step's id is sent here, with no source.
        analytics.trackEvent("onboarding-tour-step", AnalyticsParams.create().apply { addProperty("step", step.id) })
    }

    override fun triggerPopUpShown() {
        analytics.trackEvent("onboarding-tour-pop-up_show")
    }

    override fun triggerPopUpClose() {
        analytics.trackEvent("onboarding-tour-pop-up_close")
    }

    companion object {
        @JvmStatic
        fun buildParams(source: InterfaceOnboardingSource, step: Int) = AnalyticsParams.create().apply {
            addProperty("source", source.name)
            AnalyticsParams.putInt(this, "step", step)
        }
    }
}
