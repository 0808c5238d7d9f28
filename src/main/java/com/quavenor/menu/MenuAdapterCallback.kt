package com.quavenor.menu

import menulist.MenuBalanceItem

/** What the menu list's rows report when tapped. */
interface MenuAdapterCallback {
    fun onMenuItemClicked()

    fun onEndTrialClicked()

    fun onBalanceClicked()

    fun onBalanceShowHideClicked()

    fun onBalanceMiddleActionClicked(item: MenuBalanceItem)

    fun onBalanceRightActionClicked(item: MenuBalanceItem)
}
