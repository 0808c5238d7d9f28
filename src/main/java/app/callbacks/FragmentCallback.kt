package app.callbacks

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A popup's result handed to the [fragment] that showed it, chosen by [kind]: kind 3 (the
 * bonus-cancel confirmation is done) closes the fragment; kind 7 (a choice of the portfolio panel's
 * filter) applies the choice.
 */
class FragmentCallback(private val fragment: Fragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            3 -> (fragment as IQFragment).close()
            7 -> (fragment as com.quavenor.portfolio.fragment.MicroPortfolioFragment)
                .onFilterPicked(result as com.quavenor.portfolio.component.data.filter.FilterItem)
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
