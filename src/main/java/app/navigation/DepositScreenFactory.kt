package app.navigation

import com.quavenor.deposit.DepositRouter

/**
 * A step of the deposit flow, sent through the payment screen's navigator and run on the flow's
 * [DepositRouter]: it gives the router's command for the screen to open. [kind] picks the screen;
 * kind 9 is the waiting screen (as auth.MultiCaseFunction kind 9), opened when the invoice is pending.
 */
class DepositScreenFactory(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(router: Any?): Any? = when (kind) {
        9 -> (router as DepositRouter).openWaitingScreen()
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
