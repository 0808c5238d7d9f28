/*
 * Adapts a Kotlin Function1 to the Consumer2 interface by forwarding each accepted value to the
 * stored callback. The kind chosen at construction fixes which concrete callback class is
 * expected.
 */
package app.kyc.questionnaire;

import reactive.Consumer2;

import app.deposit.DepositMultiCallback;
import app.dispatch2.SwitchFunction1;

import kotlin.jvm.functions.Function1;

import consumers.ConsumerFunction;

public final class ValueConsumerDispatcher implements Consumer2 {
    public final int kind;
    public final Function1 callback;


    public ValueConsumerDispatcher(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 expects a DepositMultiCallback, kind 1 a ConsumerFunction, and any other kind a
        // SwitchFunction1. A callback of another class passes construction but throws
        // ClassCastException on the first accept.
        switch (kind) {
            case 0:
                ((DepositMultiCallback) callback).invoke(value);
                return;
            case 1:
                ((ConsumerFunction) callback).invoke(value);
                return;
            default:
                ((SwitchFunction1) callback).invoke(value);
        }
    }
}
