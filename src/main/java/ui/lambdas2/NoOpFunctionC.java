/*
 * Function0 with no side effects that returns Unit.INSTANCE.
 */
package ui.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunctionC implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
