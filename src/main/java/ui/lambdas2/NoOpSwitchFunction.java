/*
 * Function0 that returns Unit.INSTANCE for every kind. No branch of the switch behaves
 * differently, so the stored kind has no effect on the result.
 */
package ui.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpSwitchFunction implements Function0 {
    public final int kind;

    public NoOpSwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
