package app.functions3

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.navigator.DepositNavigator
import navigation.FragmentNavigator

/**
 * Opens [entry] in the deposit flow's [navigator]: the compiled default-argument form of the call
 * (MultiActionFunction case 6). [defaults] is the mask of the options left at their defaults:
 * bit 1 set, [addToBackStack] takes its default (true); bit 2 set, [replace] takes its default
 * (false: the screen opens over the current one instead of in its place).
 */
fun FragmentNavigator.navigate(
    navigator: DepositNavigator,
    entry: NavigatorEntry,
    addToBackStack: Boolean,
    replace: Boolean,
    defaults: Int
) {
    val back = if (defaults and 2 != 0) true else addToBackStack
    val inPlace = if (defaults and 4 != 0) false else replace
    if (inPlace) navigator.replace(entry, back) else navigator.open(entry, back)
}
