package app.instrument.bind

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Opens the screens that a panel's events ask for, over the fragment they came from. */
interface PopupLiveDataObserver {
    fun navigate(source: Fragment, entry: NavigatorEntry)
}
