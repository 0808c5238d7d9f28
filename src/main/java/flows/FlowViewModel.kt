package flows

import com.quavenor.core.ui.fragment.IQFragment
import navigation.LiveDataHolder

/** The view model of a flow of screens, with the [navigation] that leaves it. */
interface FlowViewModel {
    val navigation: LiveDataHolder<FlowNavigator>

    /** Builds the commands of a flow's navigation. */
    interface FlowNavigator {
        /** The command that leaves the flow; [finished] when it was gone through to its end. */
        fun exitCommand(finished: Boolean): (IQFragment) -> Unit
    }
}
