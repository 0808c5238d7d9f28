package navigation

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The app's navigation configuration. */
interface AppConfig {
    /** Opens the screen of [ne] over [fragment]'s, in the dialog container, with a way back to it. */
    fun navigateTo(fragment: IQFragment, ne: NavigatorEntry) {
        FragmentNavigator.addFragment(fragment, ne, true, null)
    }
}
