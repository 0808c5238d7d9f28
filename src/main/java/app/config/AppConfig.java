package app.config;

import com.quavenor.core.ui.fragment.IQFragment;
import com.quavenor.core.ui.navigation.NavigatorEntry;

/** Opening of screens through the app's navigator ({@link router.AppConfig}), with its options left at their defaults. */
public final class AppConfig {
    private AppConfig() {
    }

    /** The navigator's calls with the options that the caller leaves out at their defaults. */
    public static final class Defaults {
        private Defaults() {
        }

        /**
         * Opens {@code entry} from {@code source} in place of what its container shows, in the
         * default container; {@code defaults} is the mask of the options left at their defaults
         * (the container is always one of them here).
         */
        public static void navigate(router.AppConfig navigator, IQFragment source, NavigatorEntry entry, boolean addToBackStack, int defaults) {
            navigator.replaceFragment(source, entry, addToBackStack, null);
        }
    }
}
