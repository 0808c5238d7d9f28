/*
 * create and evaluateOperator only forward their arguments to TransportRegistrar.c and for_.h;
 * hashCombine works without any instance.
 */
package calc;

import components.ExpressionNode;
import components.RxPredicate;

import com.google.firebase.datatransport.TransportRegistrar;
import com.iproov.sdk.double_.for_;
import com.iproov.sdk.double_.goto_;

import java.util.List;

/**
 * Component factory and operator evaluator, with a helper for combining a hash code.
 */
public final class HashOperator implements RxPredicate, goto_.do_ {
    @Override
    public Object create(ExpressionNode input) {
        return TransportRegistrar.c(input);
    }

    @Override
    public double evaluateOperator(double left, char operator, double right) {
        return for_.h(left, operator, right);
    }

    /**
     * Int arithmetic wraps on overflow. Example: a 1, b 31 and an empty list, whose hashCode is 1,
     * give (1 + 1) * 31 = 62.
     */
    public static int hashCombine(int a, int b, List<?> elements) {
        return (a + elements.hashCode()) * b;
    }
}
