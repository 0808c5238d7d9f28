package clicks

import android.view.View
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import microportfolio.MicroPortfolioViewHolder

/**
 * A click listener picked by [kind] that acts on [target] for [host]. Kind 1: a click on a row of
 * the micro portfolio ([target] its view holder, [host] the panel) tells the panel which row it was.
 */
class ClickAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val host: Any?) : View.OnClickListener {

    /** The action [kind] on [target], with no host. */
    constructor(target: Any?, kind: Int) : this(kind, target, null)

    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val holder = target as MicroPortfolioViewHolder
                val position = holder.bindingAdapterPosition
                // A row that is no longer bound (being removed) gives no position and is ignored.
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    (host as MicroPortfolioFragment).rowClicks.onNext(position)
                }
            }
        }
    }
}
