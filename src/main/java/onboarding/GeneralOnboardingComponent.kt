/*
 * Declares the accessors through which general onboarding code gets its repositories, data source,
 * user preferences and analytics; implementations decide how each object is built or shared.
 */
package onboarding

import com.quavenor.core.data.prefs.GeneralOnboardingUserPrefs
import com.quavenor.general_onboarding.data.GeneralOnboardingAnalyticsImpl
import com.quavenor.general_onboarding.data.OnboardingDataSource
import com.quavenor.general_onboarding.data.feature_status.FeatureStatusRepository
import generalonboarding.OnboardingRepository

interface GeneralOnboardingComponent {

    fun getOnboardingRepository(): OnboardingRepository

    fun getFeatureStatusRepository(): FeatureStatusRepository

    fun getUserPrefs(): GeneralOnboardingUserPrefs

    fun getOnboardingDataSource(): OnboardingDataSource

    fun getAnalytics(): GeneralOnboardingAnalyticsImpl
}
