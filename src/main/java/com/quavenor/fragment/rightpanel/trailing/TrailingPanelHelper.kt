/*
 * Bundles the given call-put interactor and trailing right-panel delegate with an analytics object
 * and a tooltip helper that it creates itself.
 */
package com.quavenor.fragment.rightpanel.trailing

import callput.CallPutInteractor
import com.quavenor.TooltipHelper

class TrailingPanelHelper(val callPutInteractor: CallPutInteractor, val delegate: TrailingRightPanelDelegate) {
    val analytics = Analytics()
    val tooltipHelper = TooltipHelper(TooltipHelper.OnInfoListener.ANCHOR_SELECTOR)
}
