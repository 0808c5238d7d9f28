package app.navigation

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The app's screen navigation as its callbacks reach it: [router.AppConfig] opens the screens. */
object AppConfig {

    /** Opening a screen with the options a caller leaves at their defaults. */
    object NavigationHelper {
        /**
         * Opens [entry] over [source] through [navigator], onto the back stack, in [containerId]
         * (the dialog container when null). [defaults] is the mask of the options left at their
         * defaults: bit 2 set, [containerId] takes its default (null).
         */
        @JvmStatic
        fun navigate(navigator: router.AppConfig, source: Fragment, entry: NavigatorEntry, containerId: Int?, defaults: Int) {
            val container = if (defaults and 4 != 0) null else containerId
            navigator.replaceFragment(source, entry, true, container)
        }
    }
}
