package details

import android.widget.TextView

/** A details row whose text follows the updates: [detailsBinding] is null until its view is bound. */
class DetailsController {
    var detailsBinding: Binding? = null

    /** The row's views: its [textView], null when the layout has none. */
    class Binding(val textView: TextView?)
}
