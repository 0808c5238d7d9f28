/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer that casts the function to the
 * type named by kind for each value and invokes it. Kinds 0, 4 and the default share a bound
 * dispatching type, kinds 1 and 6 share a deposit-result mapper, and kind 5 calls the function
 * with no cast. The kind never changes after construction. A target of the wrong type fails with
 * ClassCastException when the first value arrives.
 */
package app.callbacks5;

import app.dispatch3.DepositResultMapper;
import app.aldafen.di2.AldaFenApplyLogger;
import app.dispatch2.BoundDispatchingFunction;
import events.EventAction;
import expirations.ExpirationListLambda;
import app.actions2.PromoFragmentAction;

import kotlin.jvm.functions.Function1;

public final class RoutedConsumerP implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    public final Function1 target;

    public RoutedConsumerP(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Other kinds: 2 is AldaFenApplyLogger, 3 ExpirationListLambda, 7
        // PromoFragmentAction, 8 EventAction.
        switch (kind) {
            case 0:
                ((BoundDispatchingFunction) this.target).invoke(obj);
                break;
            case 1:
                ((DepositResultMapper) this.target).invoke(obj);
                break;
            case 2:
                ((AldaFenApplyLogger) this.target).invoke(obj);
                break;
            case 3:
                ((ExpirationListLambda) this.target).invoke(obj);
                break;
            case 4:
                ((BoundDispatchingFunction) this.target).invoke(obj);
                break;
            case 5:
                // The uncast call means kind 5 accepts any Function1.
                this.target.invoke(obj);
                break;
            case 6:
                ((DepositResultMapper) this.target).invoke(obj);
                break;
            case 7:
                ((PromoFragmentAction) this.target).invoke(obj);
                break;
            case 8:
                ((EventAction) this.target).invoke(obj);
                break;
            default:
                ((BoundDispatchingFunction) this.target).invoke(obj);
                break;
        }
    }

}
