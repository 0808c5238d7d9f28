/*
 * Handles a debounced click whose meaning depends on an action code. Code 0 treats the target as a
 * KYC document fragment: it skips that fragment's current step and logs an attach-later analytics
 * event with the stage and screen names. Any other code treats the target as a menu view holder:
 * it logs that the Islamic account hint was closed, hides the hint through the repository and
 * removes it from the menu items.
 */
package app.functions8

import android.view.View
import app.errors.CompletableErrorHandler
import app.lambda.DebouncedClickListener
import app.menuitems.IslamicHintItem
import app.viewholders.MyDocumentViewHolder
import com.google.gson.JsonObject
import com.quavenor.core.CoreProvider
import com.quavenor.islamic.data.IslamicAccountHidden
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.menu.horizont.LeftMenuAnalytics
import io.reactivex.rxkotlin.subscribeBy

class KycAttachLaterClickListener(private val target: Any, private val action: Int)
    : DebouncedClickListener(0) {

    override fun onDebouncedClick(view: View) {
        // The target is cast according to the action, so a target of the wrong type for the given
        // code throws ClassCastException.
        when (action) {
            0 -> (target as KycDocumentFragment).run {
                viewModel.stepNavigator.skipStep(step.stepType)
                val screenName = screenName
                val stageName = stageName
                val analytics = CoreProvider.analytics()
                val params = JsonObject()
                params.addProperty("stage_name", stageName)
                params.addProperty("screen_name", screenName)
                analytics.sendEventWithValue("kyc_attach-doc-later", 1.0, params)
            }
            else -> (target as MyDocumentViewHolder).viewModel.run {
                val bannerAction = LeftMenuAnalytics.Companion.IslamicBannerAction.CLOSE_CLICKED
                val event = CoreProvider.analytics().createEvent("left-bar_islamic-acc-hint")
                event.setValue(bannerAction.value)
                event.send()

                // The hide request runs asynchronously, and the local filter below does not wait
                // for it to finish.
                add(
                    islamicAccountRepository.hide(IslamicAccountHidden.HINT)
                        .subscribeBy(onError = CompletableErrorHandler(4))
                )
                // Drop the Islamic account hint from the menu right away
                val items = menuItems
                items.setItems(items.items.value.filter { it !is IslamicHintItem })
            }
        }
    }
}
