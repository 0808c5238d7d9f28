// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: the provider of the Braintree client in the app's Islamic-account component,
// kept with the four providers it is built from.
package com.braintreepayments.api;

public final class K1_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public K1_2(Object commonComponent, Object optionsProvider, Object resourcesProvider, Object retrofitProvider) {
        this.a = commonComponent;
        this.b = optionsProvider;
        this.c = resourcesProvider;
        this.d = retrofitProvider;
    }
}
