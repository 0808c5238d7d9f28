// Stand-in for Firebase Analytics' connector registrar (service SDK): the connector it makes does nothing.
package com.google.firebase.analytics.connector.internal;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    /** Component factory body: makes the (inert) analytics connector from the container. */
    public static Object _lambda$getComponents$0(Object container) {
        return new Object();
    }
}
