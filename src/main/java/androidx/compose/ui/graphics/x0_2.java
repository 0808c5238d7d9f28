/*
 * Adapts a Kotlin one-argument function into a DoubleUnaryOperator; each call hands the stored
 * function and the input to ColorSpaceVerificationHelper.b and returns its result.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class x0_2 implements DoubleUnaryOperator {
    public final Function1 a;

    public x0_2(Function1 function1) {
        this.a = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        return ColorSpaceVerificationHelper.b(this.a, d);
    }
}
