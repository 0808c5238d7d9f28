/*
 * Function0 that only returns Unit.INSTANCE, with no side effects.
 */
package ui.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunctionB implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
