package app.withdraw.cashbox

import app.account.LiveStreamProvider
import providers.LiveStreamProviders

/** What the cash-out screens share with the rest of the app. */
object CashboxDependencies {
    /** The live stream of all countries' states (for addresses): the app's shared [LiveStreamProviders.provider]. */
    @JvmField
    val streamProvider: Lazy<LiveStreamProvider> = LiveStreamProviders.provider
}
