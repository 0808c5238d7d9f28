package com.quavenor.fragment.rightpanel.cfd

import com.quavenor.R
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import panel.BaseRightPanelDelegate

/** The right panel of a CFD [asset] on the instrument screen [fragment]. */
class CfdRightPanelDelegate(fragment: InstrumentFragment, asset: Asset) :
    BaseRightPanelDelegate(13, fragment, R.layout.right_panel_layout, asset)
