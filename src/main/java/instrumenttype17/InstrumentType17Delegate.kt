package instrumenttype17

import com.quavenor.R
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import panel.BaseRightPanelDelegate

/** The right panel of instrument type 17 on the instrument screen [fragment], for [asset]. */
class InstrumentType17Delegate(fragment: InstrumentFragment, asset: Asset) :
    BaseRightPanelDelegate(17, fragment, R.layout.right_panel_layout, asset)
