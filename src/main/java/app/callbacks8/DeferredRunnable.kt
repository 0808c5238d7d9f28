/*
 * Runs one of four deferred actions chosen by verFactor, casting targetInstance and
 * mainActiveState per branch. The actions are opening a deposit from a push payload, re-querying
 * in-app purchases, running a queued work item, or writing a user object under user.json. As a
 * Runnable, it can be posted to a handler or executor and run later.
 */
package app.callbacks8

import app.push.OpenDepositPush
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.internal.WorkQueue
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.fragment.trade.TradeFragment

class DeferredRunnable(
    @JvmField val verFactor: Int,
    @JvmField val targetInstance: Any?,
    @JvmField val mainActiveState: Any?
) : Runnable {

    override fun run() {
        when (this.verFactor) {
            0 -> {
                // The activity may be gone when this runs, so the deposit opens only while the
                // fragment is still attached to a LanteRelActivity. The deposit is opened with
                // PUSH as its source.
                val lanteRelActivity = (this.targetInstance as TradeFragment).activity as LanteRelActivity?
                lanteRelActivity?.openDeposit((this.mainActiveState as OpenDepositPush).payload, DepositOpenedSource.PUSH)
            }
            1 -> {
                val wrapper = this.targetInstance as InAppPurchaseBillingClientWrapper
                val queryPurchaseHistoryRunnable = this.mainActiveState as P.f
                // The call is skipped when the guard check on the wrapper class returns true. Any
                // Throwable is handed to the matching helper instead of propagating.
                if (!g0.a_2.b(InAppPurchaseBillingClientWrapper::class.java)) {
                    try {
                        wrapper.d(ArrayList(wrapper.r), queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        g0.a_2.a(InAppPurchaseBillingClientWrapper::class.java, e)
                    }
                }
            }
            2 -> {
                val topState = this.targetInstance as WorkQueue.a_2
                val workQueue = this.mainActiveState as WorkQueue
                // finally ensures the queue is told about the item even when its runnable throws;
                // the exception still propagates afterwards.
                try {
                    topState.a.run()
                } finally {
                    workQueue.b(topState)
                }
            }
            else -> {
                // Writes this user object under the user.json name.
                val user = this.mainActiveState as io.sentry.protocol.x_2
                (this.targetInstance as io.sentry.cache.i).k(user, "user.json")
            }
        }
    }
}
