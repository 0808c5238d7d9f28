// Stand-in for com.iproov.sdk.double_.for_ (iProov SDK, identity check service, not served here): the operator
// tables of its expression evaluator, written from the app's calls. The stand-in gives each table the
// arithmetic operators + - * / % and ^.
package com.iproov.sdk.double_;

public final class for_ {
    private for_() {
    }

    public static double f(double left, char operator, double right) {
        return apply(left, operator, right);
    }

    public static double g(double left, char operator, double right) {
        return apply(left, operator, right);
    }

    public static double h(double left, char operator, double right) {
        return apply(left, operator, right);
    }

    private static double apply(double left, char operator, double right) {
        switch (operator) {
            case '+':
                return left + right;
            case '-':
                return left - right;
            case '*':
                return left * right;
            case '/':
                return left / right;
            case '%':
                return left % right;
            case '^':
                return Math.pow(left, right);
            default:
                throw new IllegalArgumentException("Unknown operator: " + operator);
        }
    }
}
