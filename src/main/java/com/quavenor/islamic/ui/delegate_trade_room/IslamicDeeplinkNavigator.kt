package com.quavenor.islamic.ui.delegate_trade_room

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.islamic.ui.welcome.IslamicWelcomeDialog

/** Opens what an Islamic account deep link points to: the account's welcome, over the fragment it is opened from. */
object IslamicDeeplinkNavigator {
    @JvmStatic
    fun open(fragment: Fragment) {
        IDialogRouter.getInstance().show(fragment, IslamicWelcomeDialog.navEntry(), null)
    }
}
