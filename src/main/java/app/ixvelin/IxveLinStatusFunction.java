/*
 * A no-argument Kotlin function whose kind selects its result. Kind 0 sends the
 * IxveLinApplicationStatus request and returns what that call gives back, and every other kind
 * returns Unit with no side effects.
 */
package app.ixvelin;

import app.callbacks8.ActionDispatcher;

import auth.QualifierConstants;

import com.quavenor.core.CoreServices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IxveLinStatusFunction implements Function0 {
    public final int kind;

    public IxveLinStatusFunction(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind)
        {
            case 0:
                ActionDispatcher actionDispatcher = new ActionDispatcher(2);
                // The request uses the current account's user id and balance id, which are read
                // again on each call.
                return QualifierConstants.Request2.request(
                    CoreServices.requestManager(),
                    "IxveLinApplicationStatus",
                    actionDispatcher,
                    CoreServices.account().userId(),
                    CoreServices.account().balanceId(),
                    48);
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
