/*
 * Keeps the inherited link click handling and then sends one fixed analytics event through the
 * warning fragment's view model. Because the superclass call runs first, the event is tracked only
 * after the default handling returns without throwing.
 */
package app.ui.bindings2

import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.questionnaire.failedwarning.KycFailedWarningFragment
import app.links.LinkClickHandler
import app.links.Link as LinkInfo

class KycFailedWarningLinkHandler(val fragment: KycFailedWarningFragment, application: IQHorApplication) :

    LinkClickHandler(application) {

        override fun onLinkClick(link: LinkInfo){
            super.onLinkClick(link)
            fragment.viewModel.analytics.tracker.trackEvent("ty-ui/pg-mobile/p-kyc_flow/o-background_experience/o-negative_target_market_pop_up/m-contact_support/tr-click")
        }
    }
