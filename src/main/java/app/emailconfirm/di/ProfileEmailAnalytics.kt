package app.emailconfirm.di

import com.quavenor.core.analytics.Analytics
import com.quavenor.core.analytics.AnalyticsEvent

class ProfileEmailAnalytics(
    private val analytics: Analytics
) : EmailConfirmAnalytics {
    override fun screenOpenedEvent(): AnalyticsEvent = analytics.createScreenOpenedEvent("profile_email-confirm-opened")
    override fun trackRequestEmailCode() = analytics.trackEvent("profile_request-email-code")
    override fun trackConfirmEmail() = analytics.trackEvent("profile_email-confirm")
    override fun trackSaveEmail(isSuccess: Boolean) {
        // The save result is sent as a value event under a kyc_ name: 1.0 on success, 0.0 on
        // failure.
        analytics.trackValueEvent("kyc_save-email", true, if (isSuccess) 1.0 else 0.0)
    }

}
