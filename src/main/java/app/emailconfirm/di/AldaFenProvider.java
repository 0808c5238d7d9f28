/*
 * Dagger Provider that builds a new object on every get, chosen by variant. Variant 0 wraps
 * Analytics in ProfileEmailAnalytics, 1 wraps a PopupRepository in PopupUseCase, and any other
 * value wraps Analytics in DeleteAccountAnalytics.
 */
package app.emailconfirm.di;

import accountdeletionanalytics.DeleteAccountAnalytics;

import analytics.Analytics;

import com.quavenor.profile.account.delete.requested.di.DeleteAccountRequestedComponent;

import popupdi.PopupComponent;

import popupfeature.PopupUseCase;

import app.popup.PopupRepository;

public final class AldaFenProvider implements dagger.internal.Provider {
    public final int variant;
    public final dagger.internal.Provider source;

    public AldaFenProvider(dagger.internal.Provider provider, int variant) {
        this.variant = variant;
        this.source = provider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // source must have the provider type that the variant casts to, or
                // ClassCastException is thrown. For example, variant 1 needs a
                // PopupComponent.PopupRepositoryProvider.
                Object obj = ((EmailConfirmComponentImpl.UserProvider) this.source).get();
                Analytics analytics = (Analytics) obj;
                return new ProfileEmailAnalytics(analytics);
            case 1:
                PopupRepository popupRepository = (PopupRepository) ((PopupComponent.PopupRepositoryProvider) this.source).get();
                return new PopupUseCase(popupRepository);
            // Any variant other than 0 or 1, such as 2 or -1, lands here.
            default:
                Object obj2 = ((DeleteAccountRequestedComponent.AnalyticsProvider) this.source).get();
                Analytics analytics2 = (Analytics) obj2;
                return new DeleteAccountAnalytics(analytics2);
        }
    }
}
