package marginactions

import android.view.View
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment

/** The "enable" button of the margin offer in the balances menu: turns margin trading on, then closes the menu. */
class EnableMarginClickListener(val fragment: VerBalancesMenuFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getViewModel().enableMarginal(fragment, true)
    }
}
