/*
 * Shows a WhatsNewPopup for the stored dialog type on the fragment it is run with, through
 * AppRouterImpl.showPopup.
 */
package app.router

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.WhatsNewPopup

class WhatsNewPopupAction(private val appRouterImpl: AppRouterImpl, private val dialogType: String) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        appRouterImpl.showPopup(fragment, WhatsNewPopup(dialogType))
    }
}
