package app.observable;

import annotations.ExperimentalApi;

import com.quavenor.hor.IQApp;
import com.quavenor.hor.app.IQHorApplication;

/**
 * Registers itself in the application event bus and unregisters from it.
 */
@ExperimentalApi
public class BusSubscription {

    /**
     * Guards both methods, so repeated register or unregister calls do nothing extra.
     */
    public boolean registered;

    /**
     * Registers the listener in the event bus.
     */
    public final void register() {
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
            // An IllegalArgumentException from the bus is ignored. The flag is cleared whether or
            // not unregister succeeds.
            try {
                application.eventBusLazy.getValue().unregister(this);
            } catch (IllegalArgumentException e) {
                // ignored
            }
            registered = false;
        }
    }
}
