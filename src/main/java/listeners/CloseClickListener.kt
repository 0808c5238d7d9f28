package listeners

import android.view.View
import com.quavenor.portfolio.component.binder.MarginBinder

/**
 * The click on a row's close button, run by [kind]. Kind 3 (a margin row's binder) hides the
 * tooltip that the binder shows.
 */
class CloseClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 3 is the only one made.
        (target as MarginBinder).tooltipHelper.hide()
    }
}
