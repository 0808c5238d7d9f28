package observers

import android.view.View

/** Shows [view] while the value is true and hides it (GONE) otherwise; [kind] tags the call site. */
class RootViewObserver(val view: View, val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
