/*
 * Holds the providers for the KYC documents component. Its nested Provider classes each read one
 * object from an AppComponent on every get(), with no caching. SessionProvider returns the Session
 * from getUserPreferencesStore, ClientProvider the FeaturesProvider from getFeatures, and
 * RepositoryProvider the Repository from getPaymentFeed. SettingsProvider returns the
 * SocketConnectionState from getStorageRouter, and AnalyticsProvider the Analytics from
 * getAnalytics. All of these pass their value through Preconditions.checkNotNull before returning
 * it.
 */
package app.kyc.documents;

import app.account.Session;
import app.analytics.Analytics;
import app.common.CommonComponent;
import app.component.AppComponent;
import app.features.FeaturesProvider;
import app.inject.LazyProvider;
import app.inject.Provider;
import app.internal.Preconditions;
import app.repository.Repository;
import auth.SocketConnectionState;
import com.quavenor.core.rx.DisposableStateHost;
import com.quavenor.kyc.document.dvs.requests.DVSRequestsProvider;
import com.quavenor.kyc.document.di.KycDocumentsComponent;

public final class KycDocumentsComponentImpl implements KycDocumentsComponent {

    public Provider<DisposableStateHost> rxEventsProvider;

    public CommonComponent commonComponent;

    public DVSRequestsProvider documentRequestsFactory;

    public SessionProvider sessionProvider;
    public ClientProvider clientProvider;
    public RepositoryProvider repositoryProvider;
    public LazyProvider lfProvider;
    public LazyProvider settingsProvider;
    public AnalyticsProvider analyticsProvider;

    /**
     * Supplies the FeaturesProvider, read again from the component on each call.
     */
    public static final class ClientProvider implements Provider {
        public final AppComponent component;

        public ClientProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            FeaturesProvider f = component.getFeatures();
            Preconditions.checkNotNull(f);
            return f;
        }
    }

    /**
     * Supplies the Repository returned by getPaymentFeed, not a separately named repository
     * getter.
     */
    public static final class RepositoryProvider implements Provider {
        public final AppComponent component;

        public RepositoryProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            Repository p = component.getPaymentFeed();
            Preconditions.checkNotNull(p);
            return p;
        }
    }

    /**
     * Supplies the Session returned by getUserPreferencesStore.
     */
    public static final class SessionProvider implements Provider {
        public final AppComponent component;

        public SessionProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            Session s = component.getUserPreferencesStore();
            Preconditions.checkNotNull(s);
            return s;
        }
    }

    /**
     * Unlike its siblings, returns getAppScope() without a null check, so whatever the component
     * returns reaches the caller as is.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponent component;

        public ContextProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            return component.getAppScope();
        }
    }

    /**
     * Supplies the SocketConnectionState returned by getStorageRouter. It is a separate class from
     * the settingsProvider field, which is typed LazyProvider.
     */
    public static final class SettingsProvider implements Provider {
        public final AppComponent component;

        public SettingsProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            SocketConnectionState ss = component.getStorageRouter();
            Preconditions.checkNotNull(ss);
            return ss;
        }
    }

    /**
     * Supplies Analytics from getAnalytics, checked non-null on each get().
     */
    public static final class AnalyticsProvider implements Provider {
        public final AppComponent component;

        public AnalyticsProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            Analytics a = component.getAnalytics();
            Preconditions.checkNotNull(a);
            return a;
        }
    }

}
