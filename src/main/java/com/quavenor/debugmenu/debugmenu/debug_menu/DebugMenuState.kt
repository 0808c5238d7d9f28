package com.quavenor.debugmenu.debugmenu.debug_menu

import app.deposit.navigation.NavigationDependency

/** The debug menu screen: whether it is shown, and the navigation that its entries use. */
class DebugMenuState(
    override val isVisible: Boolean,
    val navigation: NavigationDependency
) : DebugMenuViewModel()
