package app.config;

import com.quavenor.core.CoreServices;

/** The app's build flags, for code without a Context. */
public final class AppFlags {
    private AppFlags() {
    }

    /** Whether the build's optional features are on: the configuration's feature flag. */
    public static boolean isEnabled() {
        return CoreServices.INSTANCE.isEnabled();
    }
}
