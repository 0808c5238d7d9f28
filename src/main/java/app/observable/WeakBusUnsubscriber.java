package app.observable;

import annotations.ExperimentalApi;

import com.quavenor.hor.IQApp;
import com.quavenor.hor.app.IQHorApplication;

import java.lang.ref.WeakReference;

/**
 * Unregisters itself from the secondary application event bus.
 * Holds a weak reference to the given listener.
 */
@ExperimentalApi
public class WeakBusUnsubscriber<T> {

    public final WeakReference<T> listenerRef;

    public boolean registered;

    public WeakBusUnsubscriber(T listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Unregisters the listener from the event bus.
     */
    public final void unregister() {
        // Acts only while registered is true. It is cleared even when the bus rejects the call.
        if (registered) {
            IQHorApplication application = (IQHorApplication) IQApp.Companion.instance();
            try {
                // Uses the secondary bus, not the main bus that the other subscription classes
                // use.
                application.secondaryEventBusLazy.getValue().unregister(this);
            } catch (IllegalArgumentException e) {
                // ignored
            }
            registered = false;
        }
    }
}
