package com.quavenor.fragment.rightpanel.cfd

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment

/** The right panel of a CFD [asset] on the instrument screen [fragment]: the CFD deal panel ([panel]). */
class CfdRightPanelDelegate(fragment: InstrumentFragment, asset: Asset) : InstrumentFragment.PanelFragmentHost {

    override val panel: CfdRightPanelFragment = CfdRightPanelFragment().apply { assetId = asset.assetId }
}
