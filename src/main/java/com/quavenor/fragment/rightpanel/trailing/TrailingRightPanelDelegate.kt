package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment

/**
 * The right panel of trailing options for [asset], beside the chart of [parent]: its dialogs and
 * tooltips open over that fragment.
 */
class TrailingRightPanelDelegate(val parent: InstrumentFragment, val asset: Asset)
