package app.emailconfirm.di

/**
 * Makes the e-mail confirmation analytics of the profile flow or of the KYC flow, picked by
 * `isProfile`.
 */
class AnalyticsAssistedFactory(
    private val profileProvider: ProfileAnalyticsProvider,
    private val kycProvider: KycAnalyticsProvider,
) {
    fun create(isProfile: Boolean): EmailAnalyticsSwitch = EmailAnalyticsSwitch(isProfile, profileProvider, kycProvider)
}
