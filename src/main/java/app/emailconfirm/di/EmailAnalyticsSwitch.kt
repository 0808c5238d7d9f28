/*
 * Forwards every email-confirmation analytics call to one implementation, chosen once in the
 * constructor by isProfile. The profile provider or the KYC provider supplies it, and it is kept
 * for the object's lifetime.
 */
package app.emailconfirm.di

import com.quavenor.core.analytics.AnalyticsEvent

class EmailAnalyticsSwitch(
    isProfile: Boolean,
    analyticsProfileProvider: ProfileAnalyticsProvider,
    analyticsKycProvider: KycAnalyticsProvider
) : EmailConfirmAnalytics {
    /**
     * Only the chosen provider's get() is called. The cast throws if that provider returns
     * something that is not an EmailConfirmAnalytics.
     */
    private val delegate: EmailConfirmAnalytics = if (isProfile) analyticsProfileProvider.get() as EmailConfirmAnalytics else analyticsKycProvider.get() as EmailConfirmAnalytics

    override fun screenOpenedEvent(): AnalyticsEvent = delegate.screenOpenedEvent()
    override fun trackRequestEmailCode() = delegate.trackRequestEmailCode()
    override fun trackConfirmEmail() = delegate.trackConfirmEmail()
    override fun trackSaveEmail(isSuccess: Boolean) = delegate.trackSaveEmail(isSuccess)
}
