/*
 * Shows a GarviVikInfoPopup for the stored id on the fragment it is run with, through
 * AppRouterImpl.showPopup.
 */
package app.router

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.GarviVikInfoPopup

class GarviVikInfoPopupAction(private val appRouterImpl: AppRouterImpl, private val id: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        appRouterImpl.showPopup(fragment, GarviVikInfoPopup(id))
    }
}
