package levels

import android.view.View
import android.view.ViewStub
import bindings.ConfirmationViewHolder

/**
 * Shows a deal's levels: [container] while there are none, and the levels inflated from [stub]
 * otherwise; [binding] holds the inflated levels' views once the stub is inflated.
 */
class LevelsBinder(
    val stub: ViewStub,
    val container: View,
) {
    var binding: ConfirmationViewHolder? = null

    companion object {
        /** Writes [level] into its row, which is hidden while there is no level. */
        @JvmStatic
        fun bindLevel(view: ConfirmationViewHolder.LevelView, level: Double?) {
            view.root.visibility = if (level != null) View.VISIBLE else View.GONE
            view.value.text = level?.toBigDecimal()?.stripTrailingZeros()?.toPlainString()
        }
    }
}
