package navigation

import com.quavenor.core.ui.navigation.IDialogRouter

/** How the trade room opens its dialogs (the quantity keyboard, ...): through the app's dialog [navigator]. */
interface TradeNavigation {
    val navigator: IDialogRouter
}
