package reporting

import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference
import java.text.DecimalFormat

/**
 * A count picker's views and state: the count picked ([selectedCount]) is shown as a duration in
 * [Content.durationText] and, times [unitValue], as a signed total in [valueFormat] in
 * [Content.totalText]; the header's selector marks whether the picker is chosen.
 */
class ErrorReporter2(
    @JvmField val binding: Binding,
    @JvmField val unitValue: Double,
    @JvmField val valueFormat: DecimalFormat,
) {
    @JvmField
    var selectedCount: Int = 0

    class Binding(@JvmField val header: Header, @JvmField val content: Content)

    class Header(@JvmField val selectorView: View)

    class Content(@JvmField val durationText: TextView, @JvmField val totalText: TextView)

    /** Holds the picker weakly, for callbacks that may outlive its views. */
    class ViewRef(@JvmField val ref: WeakReference<ErrorReporter2>)
}
