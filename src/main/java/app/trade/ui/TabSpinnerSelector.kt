/*
 * Binds a fixed tab and flag to the MultiAssetSpinner it is given. The argument must be that
 * spinner.
 */
package app.trade.ui

import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.view.MultiAssetSpinner
import kotlin.Unit

class TabSpinnerSelector(
        private val tab: TabHelper.Tab,
        private val flag: Boolean
) : Function1<Any?, Unit?> {


    override fun invoke(o: Any?) {
        (o as MultiAssetSpinner).bindTab(tab, flag)
    }

}
