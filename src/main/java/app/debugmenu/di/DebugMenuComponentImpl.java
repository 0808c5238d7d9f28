/*
 * Wires the debug menu. createDebugMenuFeature pairs the value held by the lazy provider with the
 * feature provider field to build DebugMenuDependencies. The two nested Providers each pull one
 * service from an AppComponent2 on every get call. Both fields are public and no constructor here
 * sets them, so they must be assigned before createDebugMenuFeature runs.
 */
package app.debugmenu.di;

import com.quavenor.debugmenu.debugmenu.di.DebugMenuComponent;
import com.quavenor.debugmenu.debugmenu.feature.FeatureDebugMenuProvider;

import checks.Preconditions2;
import components.AppComponent2;
import features.FeaturesProvider;
import providers.LazyProvider;
import providers.Provider;

public final class DebugMenuComponentImpl implements DebugMenuComponent {
    public LazyProvider appComponentProvider;
    public FeatureDebugMenuProvider debugMenuFeature;

    @Override
    public final DebugMenuDependencies createDebugMenuFeature() {
        // The lazy value is cast to DebugMenuProvider, so whatever fills appComponentProvider has
        // to hold one.
        return new DebugMenuDependencies((DebugMenuProvider) appComponentProvider.value, debugMenuFeature);
    }

    public static final class NonNullProvider implements Provider {
        public final AppComponent2 appComponent;

        public NonNullProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            FeaturesProvider featuresProvider = appComponent.getBillingSettings();
            // Stops here rather than passing a null billing settings object on to the caller.
            Preconditions2.checkNotNull(featuresProvider);
            return featuresProvider;
        }
    }

    public static final class ValueProvider implements Provider {
        public final AppComponent2 appComponent;

        public ValueProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            // Unlike NonNullProvider, this returns the rate limiter without any null check.
            return appComponent.getRateLimiter();
        }
    }
}
