package panels

import android.view.View
import android.widget.TextView

/**
 * An error panel's views ([binding]): its content shows the error text on a primary and a
 * secondary line, each shown or hidden with the text.
 */
class ErrorMapper(@JvmField val binding: Binding) {

    class Binding(@JvmField val content: Content)

    class Content(
        @JvmField val root: View,
        @JvmField val primaryText: TextView,
        @JvmField val secondaryText: TextView,
    )
}
