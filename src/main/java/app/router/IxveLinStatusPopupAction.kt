/*
 * Runs as a fragment command that shows an IxveLinApplicationStatusPopup for the stored status
 * through AppRouterImpl.showPopup, so the popup's result is observed only once, on the fragment's
 * view lifecycle.
 */
package app.router

import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.IxveLinApplicationStatusPopup

class IxveLinStatusPopupAction(private val appRouterImpl: AppRouterImpl, private val statusType: StatusType) :
        (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        appRouterImpl.showPopup(fragment, IxveLinApplicationStatusPopup(statusType))
    }
}
