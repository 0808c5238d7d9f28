// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
package com.braintreepayments.api;

public class UserCanceledException extends Exception {
    public UserCanceledException(String message) {
        super(message);
    }
}
