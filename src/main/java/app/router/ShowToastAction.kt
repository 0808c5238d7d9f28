/*
 * Resolves the string resource through the given fragment and shows it as a red info toast through
 * TradeFragment, passing 10000 along.
 */
package app.router

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.trade.TradeFragment

class ShowToastAction(private val stringRes: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        TradeFragment.showToastInfo(ToastEntity.RED_TYPE, fragment.getString(stringRes), 10000)
    }
}
