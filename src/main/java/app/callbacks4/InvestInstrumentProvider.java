/*
 * On every get, builds either an InvestInstrumentManager (kind 0) or a
 * DepositChatHintAnalyticsImpl (any other kind) from the single provider it holds. The provider
 * must be the InstrumentsModule.DependenciesProvider or HintModule.HintAnalyticsProvider matching
 * the kind, or the cast throws ClassCastException.
 */
package app.callbacks4;

import analytics.Analytics;
import phoneconfirmation.InstrumentDependencies;
import hints.HintModule;
import inject.Provider;
import modules.InstrumentsModule;

import com.quavenor.depositchathint.data.analytics.DepositChatHintAnalyticsImpl;
import com.quavenor.instruments.InvestInstrumentManager;

public final class InvestInstrumentProvider implements Provider {
    public final int kind;
    public final Provider provider;

    public InvestInstrumentProvider(Provider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new InvestInstrumentManager((InstrumentDependencies) ((InstrumentsModule.DependenciesProvider) this.provider).get());
            default:
                return new DepositChatHintAnalyticsImpl((Analytics) ((HintModule.HintAnalyticsProvider) this.provider).get());
        }
    }
}
