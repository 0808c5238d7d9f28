package marginpanel

import android.view.View

/**
 * The margin panel's views: [Content.toggleView] is the toggle whose selected state shows the
 * panel's switch. [binding] is null while the panel has no view.
 */
class MarginPanel(var binding: Binding? = null) {

    class Binding(@JvmField val content: Content)

    class Content(@JvmField val toggleView: View)

    /** The panel's views; fails when the panel has none. */
    fun requireBinding(): Binding = checkNotNull(binding) { "The margin panel has no view" }
}
