package app.navigation

import com.quavenor.deposit.DepositRouter

/**
 * A step of the deposit flow, sent through the payment screen's navigator and run on the flow's
 * [DepositRouter]: it gives the router's command for the screen to open. [kind] picks the screen;
 * kind 9 is the failure screen, opened when the invoice failed.
 */
class DepositScreenFactory(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(router: Any?): Any? = when (kind) {
        9 -> (router as DepositRouter).openFailureScreen()
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
