package instrumenttype12

import com.quavenor.R
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import panel.BaseRightPanelDelegate

/** The right panel of instrument type 12 on the instrument screen [fragment], for [asset]. */
class InstrumentType12Delegate(fragment: InstrumentFragment, asset: Asset) :
    BaseRightPanelDelegate(12, fragment, R.layout.right_panel_layout, asset)
