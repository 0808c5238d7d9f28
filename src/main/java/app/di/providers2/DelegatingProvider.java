/*
 * Supplies four different dependencies through one Provider type, and the integer kind fixed at
 * construction decides what get() builds. The expected class of source depends on kind. Kind 0
 * wraps user preferences taken from a core component, and kinds 1 and 2 build request objects from
 * providers queried on every call. Any other kind returns the shared ConversionRepository
 * instance.
 */
package app.di.providers2;

import features.FeaturesProvider;

import featureclient.FeatureClientProvider;

import app.di.RequestClient;

import app.account.ConversionRepository;

import com.quavenor.core.data.prefs.UserPrefs;
import com.quavenor.core.data.requests.FeatureRequests;
import com.quavenor.islamic.data.IslamicRequestsImpl;

import conversion.ConversionModule;

import coredi.CoreComponent;

import islamicdi.IslamicComponent;

import provider.Provider;

public final class DelegatingProvider implements Provider {
    public final int kind;
    public final Object source;

    public DelegatingProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // A kind that does not match the class of source only fails here, with ClassCastException
        // on the cast, and not when the object is constructed.
        switch (this.kind) {
            case 0:
                UserPrefs prefs = ((CoreComponent.UserPrefsProvider) this.source).component.userPrefs();
                return new UserPrefsHolder(prefs);
            case 1:
                FeaturesProvider features = ((FeaturesProvider) ((FeatureClientProvider) this.source).get());
                return new FeatureRequests(features);
            case 2:
                RequestClient requestClient = (RequestClient) ((IslamicComponent.RequestClientProvider) this.source).get();
                return new IslamicRequestsImpl(requestClient);
            // The default branch still casts source and calls getClass on it, so source must be a
            // non-null ConversionModule even though only the shared instance is returned.
            default:
                ((ConversionModule) this.source).getClass();
                return ConversionRepository.INSTANCE;
        }
    }
}
