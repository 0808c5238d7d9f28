package app.observable;

import annotations.ExperimentalApi;

import com.quavenor.hor.IQApp;
import com.quavenor.hor.app.IQHorApplication;

import java.lang.ref.WeakReference;

/**
 * Registers itself in the application event bus and unregisters from it.
 * Holds a weak reference to the given listener.
 */
@ExperimentalApi
public class WeakBusSubscription<T> {

    /**
     * Only a weak reference is kept, so this object does not keep the listener alive. get()
     * returns null once the listener is collected.
     */
    public final WeakReference<T> listenerRef;

    public boolean registered;

    public WeakBusSubscription(T listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Registers the listener in the event bus.
     */
    public final void register() {
        // The subscription object itself, not the wrapped listener, is registered on the bus.
        if (!registered) {
            ((IQHorApplication) IQApp.Companion.instance()).eventBus().register(this);
            registered = true;
        }
    }

    /**
     * Unregisters the listener from the event bus.
     */
    public final void unregister() {
        if (registered) {
            IQHorApplication application = (IQHorApplication) IQApp.Companion.instance();
            // An IllegalArgumentException is ignored here, and registered ends false either way.
            try {
                application.eventBusLazy.getValue().unregister(this);
            } catch (IllegalArgumentException e) {
                // ignored
            }
            registered = false;
        }
    }
}
