/*
 * Adapts a stored Function1 to an RxJava Consumer. accept casts the target according to the kind
 * code fixed in the constructor and invokes it with each emitted value. Kinds 2 and 4 and every
 * unlisted value expect a SwitchFunction2. Kinds 0, 1, 5, 6 and 7 each expect their own function
 * type, and kind 3 calls the target as a plain Function1 without any cast. A mismatched pairing
 * throws ClassCastException on the first emission.
 */
package app.callbacks4;

import app.callbacks2.StateUpdateFunction;

import app.callbacks6.SwitchedActionFunction;

import app.configuration.ConfigurationFunction;

import app.dispatch.SwitchFunction2;

import app.quavenor.functions.Function1Dispatcher;

import app.handlers.EventHandler;

import com.quavenor.core.microservices.configuration.ConfigurationRequests;
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;
import com.quavenor.portfolio.hor.PortfolioViewModel;

import kotlin.jvm.functions.Function1;

public final class PortfolioConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    /**
     * Receives each emitted value; for every kind but 3, its runtime class must match the cast in
     * that kind's case.
     */
    public final Function1 target;

    public PortfolioConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((StateUpdateFunction) this.target).invoke(obj);
                return;
            case 1:
                ((SwitchedActionFunction) this.target).invoke(obj);
                return;
            case 2:
                ((SwitchFunction2) this.target).invoke(obj);
                return;
            case 3:
                // Without a cast, this branch works with any Function1 target.
                this.target.invoke(obj);
                return;
            case 4:
                PortfolioViewModel.Companion companion = PortfolioViewModel.Companion;
                SwitchFunction2 switchFunction2 = (SwitchFunction2) this.target;
                switchFunction2.invoke(obj);
                return;
            case 5:
                ((EventHandler) this.target).invoke(obj);
                return;
            case 6:
                // The static Companion read initializes ConfigurationRequests before the target is
                // invoked; kind 4 and the default do the same for their view model classes.
                ConfigurationRequests.Companion companion2 = ConfigurationRequests.Companion;
                ((ConfigurationFunction) this.target).invoke(obj);
                return;
            case 7:
                ((Function1Dispatcher) this.target).invoke(obj);
                return;
            default:
                FxConfirmationViewModel.Companion companion3 = FxConfirmationViewModel.Companion;
                SwitchFunction2 switchFunction22 = (SwitchFunction2) this.target;
                switchFunction22.invoke(obj);
                return;
        }
    }
}
