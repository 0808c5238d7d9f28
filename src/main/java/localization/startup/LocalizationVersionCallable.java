/*
 * Reads the stored localization version from preferences, falling back to "0" when none is stored.
 */
package localization.startup;

import com.quavenor.core.CoreServices;
import com.quavenor.core.data.prefs.PreferencesHolder;

import java.util.concurrent.Callable;

public final class LocalizationVersionCallable implements Callable {
    @Override
    public Object call() {
        CoreServices.localization();
        // A null default lets a missing key be detected and replaced by "0".
        String version = PreferencesHolder.prefs.getString("localization_version", null);
        return version != null ? version : "0";
    }
}
