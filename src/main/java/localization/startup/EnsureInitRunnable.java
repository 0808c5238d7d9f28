/*
 * Initializes the localization service only if it reports not yet initialized, so a run after
 * initialization does nothing.
 */
package localization.startup;

import functions.Action;

import com.quavenor.core.CoreServices;

public final class EnsureInitRunnable implements Action {
    @Override
    public void run() {
        if (!CoreServices.localization().isInitialized()) {
            CoreServices.localization().initialize();
        }
    }
}
