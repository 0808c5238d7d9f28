package expiration

import androidx.fragment.app.Fragment
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Binds the expiration field of a deal panel; a tap on it opens the expiration chooser. */
class ExpirationBinder {

    /** The views of one expiration field, and the [reader] of the deal that they show. */
    class Holder(@JvmField val reader: Reader)

    /** The deal the field belongs to: the [asset] dealt, on the screen [instrumentFragment]. */
    class Reader(val asset: Asset, val instrumentFragment: Fragment)
}
