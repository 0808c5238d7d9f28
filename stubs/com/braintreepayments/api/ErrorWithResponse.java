// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
package com.braintreepayments.api;

public class ErrorWithResponse extends Exception {
    public ErrorWithResponse(String message) {
        super(message);
    }
}
