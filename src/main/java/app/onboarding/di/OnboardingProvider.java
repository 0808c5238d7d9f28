/*
 * Serves two unrelated objects from one provider class, and the constructor used fixes the mode.
 * The constructor taking onboarding component providers sets mode 0 and builds an
 * OnboardingInteractor. The one taking a ClickAction and a SessionProvider sets mode 1 and builds
 * a DomainSuggestionsHolder. Both modes reuse the same four fields for different kinds of
 * provider, so get() casts them back to the types the matching constructor accepted. A new object
 * is built on every get().
 */
package app.onboarding.di;

import com.quavenor.general_onboarding.data.GeneralOnboardingAnalyticsImpl;
import com.quavenor.general_onboarding.data.GeneralOnboardingSettings;
import com.quavenor.general_onboarding.data.feature_status.OnboardingFeatureStatus;

import app.account.Session2;
import domain.ClickAction;
import domain.DomainController;
import domain.DomainSuggestionsHolder;
import domaindata.DomainRepository;
import domaindata.DomainSettings;
import domaindi.DomainModule;
import onboarding.OnboardingComponentImpl;
import onboardingrepo.OnboardingRepository;

public final class OnboardingProvider implements dagger.internal.Provider {
    // 0 builds the onboarding interactor, 1 the domain suggestions holder
    public final int mode;
    public final dagger.internal.Provider stateSource;
    public final dagger.internal.Provider repositoryProvider;
    public final dagger.internal.Provider analyticsSource;
    public final dagger.internal.Provider settingsSource;

    /**
     * Sets mode 1. The mode 1 branch of get() casts stateSource to ClickAction and analyticsSource
     * to SessionProvider, which is only valid because this constructor's parameter types guarantee
     * them. Note that settingsSource is the second parameter here but the last field.
     */
    public OnboardingProvider(dagger.internal.Provider repositoryProvider, dagger.internal.Provider settingsSource, ClickAction stateSource, DomainModule.SessionProvider analyticsSource) {
        mode = 1;
        this.repositoryProvider = repositoryProvider;
        this.stateSource = stateSource;
        this.analyticsSource = analyticsSource;
        this.settingsSource = settingsSource;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                {
                    // Feature status and analytics are read directly from each provider's
                    // component field instead of through get(). The repository and settings are
                    // fetched through get().
                    OnboardingFeatureStatus featureStatus = ((OnboardingComponentImpl.FeatureStatusProvider) stateSource).component.featureStatus();
                    OnboardingRepository repository = (OnboardingRepository) repositoryProvider.get();
                    GeneralOnboardingAnalyticsImpl analytics = ((OnboardingComponentImpl.AnalyticsProvider) analyticsSource).component.analytics();
                    GeneralOnboardingSettings settings = (GeneralOnboardingSettings) ((OnboardingComponentImpl.SettingsProvider) settingsSource).get();
                    return new OnboardingInteractor(featureStatus, repository, analytics, settings);
                }
            default:
                {
                    DomainRepository repository = (DomainRepository) repositoryProvider.get();
                    DomainController controller = (DomainController) ((ClickAction) stateSource).get();
                    Session2 session = (Session2) ((DomainModule.SessionProvider) analyticsSource).get();
                    DomainSettings settings = (DomainSettings) settingsSource.get();
                    // The constructor takes settings before controller, which differs from the
                    // order they were fetched in above.
                    return new DomainSuggestionsHolder(repository, settings, controller, session);
                }
        }
    }

    /**
     * Sets mode 0. The typed parameters ensure that the casts in the mode 0 branch of get()
     * succeed.
     */
    public OnboardingProvider(OnboardingComponentImpl.FeatureStatusProvider stateSource, dagger.internal.Provider repositoryProvider, OnboardingComponentImpl.AnalyticsProvider analyticsSource, OnboardingComponentImpl.SettingsProvider settingsSource) {
        mode = 0;
        this.stateSource = stateSource;
        this.repositoryProvider = repositoryProvider;
        this.analyticsSource = analyticsSource;
        this.settingsSource = settingsSource;
    }
}
