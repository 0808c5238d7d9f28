package navigation

import android.os.Bundle
import android.view.View
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * A fragment that runs a flow of its own screens in its container ([getContainerId]): it opens
 * the first one ([getNavEntry]) and keeps the others on its own back stack.
 */
abstract class BaseNavigatorFragment(layoutRes: Int) : IQFragment(layoutRes) {

    private val navigator: Navigator by lazy(LazyThreadSafetyMode.NONE) {
        Navigator(childFragmentManager, getContainerId()) { requireContext() }
    }

    /** The flow's first screen. */
    abstract fun getNavEntry(): NavigatorEntry

    /** The view that shows the flow's screens. */
    abstract fun getContainerId(): Int

    fun navigator(): Navigator = navigator

    fun router(): Navigator = navigator

    /** The same as [navigator]. */
    fun navigation(): Navigator = navigator

    /** Closes the flow's screen on top, or the whole flow when its first screen is the only one. */
    fun navigateBack() {
        if (!navigator.back()) parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null && childFragmentManager.findFragmentById(getContainerId()) == null) {
            navigator.open(getNavEntry(), false)
        }
    }
}
