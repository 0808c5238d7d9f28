package navigation

import com.quavenor.core.ui.navigation.NavigatorEntry

/** The screens the invest deal opens: the warnings about a quantity out of its bounds. */
interface InvestNavigations {

    /** The warning that the quantity is below [min]; it names the minimum. */
    fun minQuantityWarning(min: Double): NavigatorEntry

    /** The warning that the quantity is above the maximum. */
    fun maxQuantityWarning(): NavigatorEntry

    /** The deal's own screen, opened when the deal's animation is closed without a deal. */
    fun dealEntry(): NavigatorEntry
}
