package balancesmenu

import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import javax.inject.Provider

/** What the balances menu's component gives its screens: the provider of their view model. */
interface BalancesMenuDeps {
    val viewModelProvider: Provider<BalancesMenuViewModel>
}
