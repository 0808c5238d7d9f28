// Stand-in for Firebase's data transport registrar (service SDK): its transport factories send nothing.
package com.google.firebase.datatransport;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** Component factory body: an inert transport factory. */
    public static Object b(Object container) {
        return new Object();
    }

    /** Component factory body: an inert transport factory. */
    public static Object c(Object container) {
        return new Object();
    }
}
