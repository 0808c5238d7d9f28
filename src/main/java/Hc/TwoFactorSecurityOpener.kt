package Hc

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.security.ISecurityRouter
import com.quavenor.security.SecurityItemType

/** Opens the two-factor security settings over the fragment it is run with. */
class TwoFactorSecurityOpener : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        val entry = ISecurityRouter.getInstance().getNavigatorEntry(SecurityItemType.TWO_FACTOR)
        IDialogRouter.getInstance().show(fragment, entry, null)
    }
}
