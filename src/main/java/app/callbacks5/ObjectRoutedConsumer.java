/*
 * An RxJava Consumer that hands each emitted value to one handler, casting the stored target to
 * the handler type that kind selects. Both fields are final, so an instance keeps the same route
 * for its whole life. Callers must pair each kind with a target of the matching type, or accept
 * throws ClassCastException when the first value arrives. Most kinds just call invoke with the
 * value; kind 5 instead unpacks an error for a panel delegate.
 */
package app.callbacks5;

import com.quavenor.fragment.rightpanel.cfd.CfdPanelDelegate;
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.version.VersionCheckViewModel;

import actions.SimpleHandler;
import app.functions8.DispatchFunction;
import app.navigation2.SwitchFunction;
import app.instruments.functions.TradingRxLambda;
import tabs.TabResultHandler;

public final class ObjectRoutedConsumer implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    /**
     * Held as Object because the kinds need unrelated handler types; the cast happens on every
     * call to accept.
     */
    public final Object target;

    public ObjectRoutedConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 2 share one handler type, and 1, 3 and 6 share another. Any value outside 0
        // to 7, negatives included, falls to default and is treated as a tab result handler.
        switch (kind) {
            case 0:
                ((SimpleHandler) target).invoke(obj);
                break;
            case 1:
                VersionCheckViewModel.Companion companion = VersionCheckViewModel.companion;
                ((DispatchFunction) target).invoke(obj);
                break;
            case 2:
                ((SimpleHandler) target).invoke(obj);
                break;
            case 3:
                ((DispatchFunction) target).invoke(obj);
                break;
            case 4:
                ((TradingRxLambda) target).invoke(obj);
                break;
            case 5:
                // Forwards a non-null error to the panel's error handler
                Throwable error = (Throwable) obj;
                CfdPanelDelegate delegate = (CfdPanelDelegate) target;
                if (error != null) {
                    // The enabled flag is read when the error arrives, not at construction, so it
                    // reflects the delegate's state at that moment.
                    boolean enabled = delegate.enabled;
                    delegate.errorHandler.onError(delegate.source, enabled, error);
                }
                break;
            case 6:
                ForexConfirmationViewModel.Companion companion2 = ForexConfirmationViewModel.Companion;
                ((DispatchFunction) target).invoke(obj);
                break;
            case 7:
                ((SwitchFunction) target).invoke(obj);
                break;
            default:
                ((TabResultHandler) target).invoke(obj);
                break;
        }
    }

}
