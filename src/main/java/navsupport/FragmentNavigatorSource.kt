package navsupport

import androidx.fragment.app.Fragment
import navigator.FragmentNavigator

/** Makes the navigator of a screen, for a lazy property. Kind 2: the one that closes [fragment]. */
class FragmentNavigatorSource(private val fragment: Fragment, private val kind: Int) : () -> FragmentNavigator {
    override fun invoke(): FragmentNavigator = when (kind) {
        2 -> FragmentNavigator(fragment)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
