package router

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Opens screens in the activity of a source fragment, in [containerId] or the dialog container when null. */
interface AppConfig {
    /** Replaces what the container shows with the entry's fragment. */
    fun replaceFragment(source: Fragment, entry: NavigatorEntry, addToBackStack: Boolean, containerId: Int?)

    /** Adds the entry's fragment over what the container shows. */
    fun addFragment(source: Fragment, entry: NavigatorEntry, addToBackStack: Boolean, containerId: Int?)

    /** Goes back from [fragmentToClose], then adds the entry's fragment. */
    fun closeAndAddFragment(fragmentToClose: IQFragment, entry: NavigatorEntry, addToBackStack: Boolean, containerId: Int?)
}
