package navigation

import androidx.fragment.app.FragmentManager
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.SetTpslFragment

/** Opens the app's screens that stand over the trade room. */
object AppNavigator {

    /**
     * Opens the stop loss / take profit screen for [position] (or for the pending [order]) in the
     * [containerId] view of [fragmentManager]; back closes it again.
     */
    @JvmStatic
    fun showTpsl(fragmentManager: FragmentManager, containerId: Int, order: Order?, position: Position?) {
        fragmentManager.beginTransaction()
            .add(containerId, SetTpslFragment.newInstance(order, position), SetTpslFragment.TAG)
            .addToBackStack(SetTpslFragment.TAG)
            .commitAllowingStateLoss()
    }
}
