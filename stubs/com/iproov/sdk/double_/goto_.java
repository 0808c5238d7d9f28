// Stand-in for com.iproov.sdk.double_.goto_ (iProov SDK, identity check service, not served here): the holder
// of its expression evaluator's operator interface, written from the app's calls.
package com.iproov.sdk.double_;

public final class goto_ {
    private goto_() {
    }

    /** Evaluates one binary operator of an expression: left operator right. */
    public interface do_ {
        double evaluateOperator(double left, char operator, double right);
    }
}
