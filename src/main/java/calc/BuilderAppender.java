package calc;

import components.ExpressionNode;
import components.RxPredicate;

import com.google.firebase.datatransport.TransportRegistrar;
import com.iproov.sdk.double_.for_;
import com.iproov.sdk.double_.goto_;

/**
 * Component factory and operator evaluator, with a helper that appends a string, a number
 * and another string to the supplied builder.
 */
public final class BuilderAppender implements RxPredicate, goto_.do_ {
    @Override
    public Object create(ExpressionNode input) {
        return TransportRegistrar.b(input);
    }

    @Override
    public double evaluateOperator(double left, char operator, double right) {
        return for_.g(left, operator, right);
    }

    /**
     * Appends in a fixed order: expression, result, suffix. So appendAll(sb, "2+3=", 5, ";") adds
     * "2+3=5;". Changes sb in place and returns nothing.
     */
    public static void appendAll(StringBuilder sb, String expression, long result, String suffix) {
        sb.append(expression);
        sb.append(result);
        sb.append(suffix);
    }
}
