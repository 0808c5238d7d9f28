package navigator

import com.quavenor.core.ui.navigation.NavigatorEntry

/** Opens screens for a host; [open] puts the entry on the back stack when [addToBackStack]. */
interface Navigator {
    fun open(entry: NavigatorEntry, addToBackStack: Boolean)
}
