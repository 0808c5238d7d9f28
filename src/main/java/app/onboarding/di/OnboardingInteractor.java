package app.onboarding.di;

import com.quavenor.general_onboarding.data.GeneralOnboardingAnalyticsImpl;
import com.quavenor.general_onboarding.data.GeneralOnboardingSettings;
import com.quavenor.general_onboarding.data.feature_status.OnboardingFeatureStatus;

import onboardingrepo.OnboardingRepository;

/**
 * The general onboarding's interactor: the user's onboarding progress ({@link #repository}), whether
 * the onboarding is on ({@link #featureStatus}), its settings and its analytics.
 */
public final class OnboardingInteractor {
    public final OnboardingFeatureStatus featureStatus;
    public final OnboardingRepository repository;
    public final GeneralOnboardingAnalyticsImpl analytics;
    public final GeneralOnboardingSettings settings;

    public OnboardingInteractor(OnboardingFeatureStatus featureStatus, OnboardingRepository repository, GeneralOnboardingAnalyticsImpl analytics, GeneralOnboardingSettings settings) {
        this.featureStatus = featureStatus;
        this.repository = repository;
        this.analytics = analytics;
        this.settings = settings;
    }
}
