package panel

import com.quavenor.TooltipHelper
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment

/**
 * The right panel of the instrument types that have no panel of their own, from the layout
 * [layoutRes]; its host sets its [tooltipHelper] and its two colours.
 */
class DefaultRightPanelDelegate(fragment: InstrumentFragment, asset: Asset, layoutRes: Int) :
    BaseRightPanelDelegate(asset.instrumentType.ordinal, fragment, layoutRes, asset) {

    var tooltipHelper: TooltipHelper? = null

    var primaryColor: Int = 0

    var secondaryColor: Int = 0
}
