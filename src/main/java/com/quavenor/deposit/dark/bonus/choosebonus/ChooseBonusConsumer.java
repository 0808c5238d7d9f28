/*
 * Adapts a Kotlin Function1 to callbacks.Consumer2 by passing each accepted value straight to the
 * function.
 */
package com.quavenor.deposit.dark.bonus.choosebonus;

import kotlin.jvm.functions.Function1;

public final class ChooseBonusConsumer implements callbacks.Consumer2 {
    public final int variant;
    public final Function1 callback;

    public ChooseBonusConsumer(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // callbacks.Consumer2
    public final void accept(Object obj) {
        // Both branches make the same call, so the variant does not change the result.
        switch (this.variant) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
