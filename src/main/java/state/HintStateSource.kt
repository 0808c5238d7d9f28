package state

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The marker of a hint's holder that knows the hint's current state: [currentState] is the command
 * that shows that state on the hint's fragment, posted to the holder's commands.
 */
interface HintStateSource : livedata.Marker {
    fun currentState(): (IQFragment) -> Unit
}
