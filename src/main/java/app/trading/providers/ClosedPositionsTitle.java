/*
 * Supplies a value on demand, chosen by mode. Mode 0 returns the content field of a ToastListener
 * source. Any other mode wraps a SizedClosedPositionProvider source in an ActionDispatcher and
 * builds a request titled "Closed positions" through QualifierConstants.Request2.create.
 */
package app.trading.providers;

import auth.QualifierConstants;

import app.functions2.ActionDispatcher;
import balance.BalanceMediator;
import com.quavenor.core.CoreServices;
import com.quavenor.portfolio.provider.closed.SizedClosedPositionProvider;

import kotlin.jvm.functions.Function0;

public final class ClosedPositionsTitle implements Function0 {
    public final int mode;
    public final Object source;

    public ClosedPositionsTitle(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ((ToastListener) source).content;
            default:
                {
                    ActionDispatcher dispatcher = new ActionDispatcher((SizedClosedPositionProvider) source, 5);
                    // The balance state is read when invoke runs, not when this object is built,
                    // so each call uses the value current at that moment.
                    return QualifierConstants.Request2.create(CoreServices.instance(), "Closed positions", dispatcher, BalanceMediator.instance.state.current(), null, 56);
                }
        }
    }
}
