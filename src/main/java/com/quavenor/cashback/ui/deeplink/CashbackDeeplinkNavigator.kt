package com.quavenor.cashback.ui.deeplink

import androidx.fragment.app.Fragment
import com.quavenor.cashback.ui.progress.CashbackProgressDialog
import com.quavenor.core.ui.navigation.IDialogRouter

/** Opens what a cashback deep link points to: the user's cashback progress, over the fragment it is opened from. */
object CashbackDeeplinkNavigator {
    @JvmStatic
    fun open(fragment: Fragment) {
        IDialogRouter.getInstance().show(fragment, CashbackProgressDialog.navEntry(), null)
    }
}
