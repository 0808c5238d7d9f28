package dialogactions

import com.quavenor.R
import com.quavenor.core.CoreServices

/**
 * What the trading-restricted dialog shows: no icon, a title and a text (the app's strings); it has
 * no subtitle.
 */
class DialogContent {
    val iconResId: Int get() = 0

    val title: CharSequence get() = CoreServices.getString(R.string.restriction_title)

    val subtitle: CharSequence? get() = null

    val text: CharSequence get() = CoreServices.getString(R.string.trading_restricted_text)
}
