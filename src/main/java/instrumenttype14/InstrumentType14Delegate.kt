package instrumenttype14

import com.quavenor.R
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import panel.BaseRightPanelDelegate

/** The right panel of instrument type 14 on the instrument screen [fragment], for [asset]. */
class InstrumentType14Delegate(fragment: InstrumentFragment, asset: Asset) :
    BaseRightPanelDelegate(14, fragment, R.layout.right_panel_layout, asset)
