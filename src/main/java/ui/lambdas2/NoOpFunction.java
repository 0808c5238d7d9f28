/*
 * Function0 that does nothing and returns Unit.INSTANCE.
 */
package ui.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
