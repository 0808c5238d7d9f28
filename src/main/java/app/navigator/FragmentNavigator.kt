package app.navigator

import app.navigation.DetailsTarget
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Opens the details screens of the history lists. */
object FragmentNavigator {

    object Helper {
        /** The flag of [open] that leaves a back step to the list. */
        const val ADD_TO_BACK_STACK = 4

        /**
         * Opens [entry] for [target] from [source]: brings it back when it is open already, else
         * adds it in the container [containerId] of the source's activity, with a back step when
         * [flags] has [ADD_TO_BACK_STACK].
         */
        @JvmStatic
        fun open(target: DetailsTarget, source: IQFragment, entry: NavigatorEntry, containerId: Int, flags: Int) {
            if (DetailsTarget.tryNavigate(source, entry)) return
            navigation.FragmentNavigator.addFragment(source, entry, flags and ADD_TO_BACK_STACK != 0, containerId)
        }
    }
}
