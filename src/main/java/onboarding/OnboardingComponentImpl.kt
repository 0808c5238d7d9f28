package onboarding

import com.quavenor.general_onboarding.data.GeneralOnboardingAnalyticsImpl
import com.quavenor.general_onboarding.data.GeneralOnboardingSettings
import com.quavenor.general_onboarding.data.feature_status.OnboardingFeatureStatus
import dagger.internal.Provider

/**
 * The general onboarding's component: the feature status, analytics and settings it was made
 * with, and the providers that hand them to the onboarding's factories.
 */
class OnboardingComponentImpl(
    private val featureStatus: OnboardingFeatureStatus,
    private val analytics: GeneralOnboardingAnalyticsImpl,
    private val settings: GeneralOnboardingSettings,
) {
    fun featureStatus(): OnboardingFeatureStatus = featureStatus

    fun analytics(): GeneralOnboardingAnalyticsImpl = analytics

    fun settings(): GeneralOnboardingSettings = settings

    /** Gives the [component]'s feature status. */
    class FeatureStatusProvider(@JvmField val component: OnboardingComponentImpl) : Provider<OnboardingFeatureStatus> {
        override fun get(): OnboardingFeatureStatus = component.featureStatus()
    }

    /** Gives the [component]'s analytics. */
    class AnalyticsProvider(@JvmField val component: OnboardingComponentImpl) : Provider<GeneralOnboardingAnalyticsImpl> {
        override fun get(): GeneralOnboardingAnalyticsImpl = component.analytics()
    }

    /** Gives the [component]'s settings. */
    class SettingsProvider(@JvmField val component: OnboardingComponentImpl) : Provider<GeneralOnboardingSettings> {
        override fun get(): GeneralOnboardingSettings = component.settings()
    }
}
