package com.quavenor.fragment.rightpanel

import com.quavenor.R
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.instrument.InstrumentFragment
import panel.BaseRightPanelDelegate

/** The right panel of an [asset] that has an [alert] on it: the alert's panel, whatever the asset's type. */
class AlertRightPanelDelegate(fragment: InstrumentFragment, asset: Asset, val alert: AssetAlert) :
    BaseRightPanelDelegate(asset.instrumentType.ordinal, fragment, R.layout.right_panel_layout, asset)
