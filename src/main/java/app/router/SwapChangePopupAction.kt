/*
 * Runs as a fragment command that shows a SwapChangePopup with the stored instrument type and
 * list, passed as given, through AppRouterImpl.showPopup, which observes the result once on the
 * fragment's view.
 */
package app.router

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.SwapChangePopup

class SwapChangePopupAction(private val appRouterImpl: AppRouterImpl, private val instrumentType: InstrumentType, private val args: List<*>) :
        (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        appRouterImpl.showPopup(fragment, SwapChangePopup(instrumentType, args))
    }
}
