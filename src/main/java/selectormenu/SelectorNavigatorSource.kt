package selectormenu

import com.quavenor.deposit.dark.constructor.selector.SelectorMenuDarkFragment
import navigator.FragmentNavigator

/** Makes the navigator of the select menu [fragment], by [kind]: 0 the navigator of the menu itself. */
class SelectorNavigatorSource(val fragment: SelectorMenuDarkFragment, val kind: Int) : () -> FragmentNavigator {
    override fun invoke(): FragmentNavigator = when (kind) {
        0 -> FragmentNavigator(fragment)
        else -> throw IllegalArgumentException("unknown navigator kind $kind")
    }
}
