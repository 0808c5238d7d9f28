/*
 * Exposes the insurance repository as the insurance result source through a Dagger provider. It
 * also supplies a provider that pulls a socket connection state from the core app component.
 */
package app.insurance.wiring;

import dagger.internal.Preconditions;

import auth.SocketConnectionState;

import app.insurance.InsuranceResultSource;
import com.quavenor.insurance.data.InsuranceRepositoryImpl;
import com.quavenor.insurance.di.InsuranceAppComponent;
import components.AppComponent2;
import dagger.internal.Provider;

public final class InsuranceAppComponentImpl extends InsuranceAppComponent {
    /**
     * This must be assigned before observeResults is called, or that call throws
     * NullPointerException.
     */
    public Provider<InsuranceRepositoryImpl> repositoryProvider;

    @Override
    public final InsuranceResultSource observeResults() {
        return repositoryProvider.get();
    }

    public static final class InsuranceServiceProvider implements Provider {
        public final AppComponent2 component;

        public InsuranceServiceProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // checkNotNullFromComponent throws NullPointerException if the component returns null,
            // so get never hands back null.
            SocketConnectionState state = component.getStorageRouter();
            Preconditions.checkNotNullFromComponent(state);
            return state;
        }
    }
}
