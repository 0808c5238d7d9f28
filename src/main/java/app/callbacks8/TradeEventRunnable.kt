/*
 * Clears the handler's current toast, then, only while the fragment is added and its
 * LanteRelActivity active, opens the security screen or the KYC flow according to the toast's id.
 */
package app.callbacks8

import app.di.AppComponents
import app.lambda.FragmentUtils
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.fragment.trade.EventHandler
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.kyc.KycBuilder
import com.quavenor.kyc.KycProvider
import com.quavenor.menu.security.SecurityActivity
import com.quavenor.view.LocalToast

class TradeEventRunnable(@JvmField val handler: EventHandler, @JvmField val toastData: LocalToast.ToastItem) : Runnable {
    override fun run() {
        val handler = this.handler
        // Cleared before the checks, so this happens even when the fragment is gone.
        handler.currentToast = null
        val fragment = handler.fragmentRef.get() as TradeFragment?
        if (fragment != null && fragment.isAdded) {
            val activity = fragment.activity as LanteRelActivity?
            if (activity != null && activity.isActive) {
                // String resource id the toast was shown with
                val resId = toastData.id
                // The securityScreenShown flag set below stops this id from reopening the screen
                // while the flag stays true.
                if (resId == 2132086628L && !handler.securityScreenShown) {
                    SecurityActivity.startActivity(FragmentUtils.fragmentActivity(fragment))
                    handler.securityScreenShown = true
                } else if (resId == 2132084391L) {
                    val builder = KycBuilder()
                    // Entry source is set on the KycBuilder class, not on this instance, before
                    // KYC is prepared and opened.
                    KycBuilder.setEntrySource(KycOpenedSource.TRADE_ROOM_NOTIFICATION)
                    val kycActivity = FragmentUtils.fragmentActivity(fragment)
                    AppComponents.from(kycActivity).kycStarter().prepare()
                    KycProvider.getInstance().openKyc(kycActivity, builder)
                }
            }
        }
    }
}
