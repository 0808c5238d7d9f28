package app.appsflyer

import com.quavenor.appsflyer.data.AppsFlyerLinkSender
import io.reactivex.functions.Action

/** Run once the server has the install link: records it as sent, so it is not sent again. */
class LinkSentAction(private val sender: AppsFlyerLinkSender) : Action {
    override fun run() {
        sender.dependencies.prefs.setLinkSent()
    }
}
