/*
 * Routes each value from an RxJava stream to a single handler whose type is chosen by kind,
 * casting the stored target on every call to accept. The kind and target are fixed at
 * construction. A target that does not match its kind fails with ClassCastException only when the
 * first value arrives. Kinds above 8 or below 0 all go to the default result action.
 */
package app.callbacks5;

import app.aldafen.di2.AldaFenPresetLogger;
import feed.FeedCallback;
import app.instruments.functions.InstrumentUpdateAction;
import app.functions2.MappingLambda;
import results.ResultAction;
import lanterel.LanterelErrorHandler;

/**
 * target is an Object because kind 8 calls onError on a LanterelErrorHandler rather than invoke.
 */
public final class ObjectRoutedConsumerO implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    public final Object target;

    public ObjectRoutedConsumerO(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 7 cast to the same callback type, as do 3, 4 and 5, so the switch gives each
        // of those groups identical behaviour.
        switch (kind) {
            case 0:
                ((RxDispatchCallbackThree) this.target).invoke(obj);
                break;
            case 1:
                ((AldaFenPresetLogger) this.target).invoke(obj);
                break;
            case 2:
                ((FeedCallback) this.target).invoke(obj);
                break;
            case 3:
                ((MappingLambda) this.target).invoke(obj);
                break;
            case 4:
                ((MappingLambda) this.target).invoke(obj);
                break;
            case 5:
                ((MappingLambda) this.target).invoke(obj);
                break;
            case 6:
                ((InstrumentUpdateAction) this.target).invoke(obj);
                break;
            case 7:
                ((RxDispatchCallbackThree) this.target).invoke(obj);
                break;
            case 8:
                ((LanterelErrorHandler) this.target).onError((Throwable) obj);
                break;
            default:
                ((ResultAction) this.target).invoke(obj);
                break;
        }
    }

}
