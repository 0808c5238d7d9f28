/*
 * Picks the right-panel host for an instrument screen from its view-model state. The state's type
 * is checked first. For instrument states, an attached alert is checked next, and then the
 * instrument type. Each branch builds a new delegate around the same fragment.
 */
package com.quavenor.fragment.rightpanel

import com.quavenor.TooltipHelper
import com.quavenor.fragment.rightpanel.cfd.CfdRightPanelDelegate
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelDelegate
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.InstrumentViewModel
import com.quavenor.instrument.delegates.DelegateFactory
import com.quavenor.instrument.invest.InvestDelegate
import com.quavenor.instrument.marginal.isolated.IsolatedMarginDelegate

import host.FragmentHost

import instrumenttype11.InstrumentType11Delegate
import instrumenttype12.InstrumentType12Delegate
import instrumenttype14.InstrumentType14Delegate
import instrumenttype15.InstrumentType15Delegate
import instrumenttype17.InstrumentType17Delegate
import instrumenttype2.InstrumentType2Delegate
import instrumenttype6.InstrumentType6Delegate

import investpanel.InvestRightPanel

import layoutpanel.LayoutRightPanelDelegate

import panel.DefaultRightPanelDelegate

import app.lambda.FragmentUtils

class RightPanelDelegateFactory : DelegateFactory {

    override fun createDelegate(fragment: InstrumentFragment, state: InstrumentViewModel.State): FragmentHost {
        // The order of checks matters. Types 2 and 18 match before the subtype check, so a state
        // with type 18 gets IsolatedMarginDelegate even if it is an Instrument state carrying an
        // alert.
        return when {
            state.type == 2 -> InstrumentType2Delegate(fragment)
            state.type == 18 -> IsolatedMarginDelegate(fragment)
            state is InstrumentViewModel.State.Instrument -> {
                val asset = state.asset
                val alert = state.alert
                // An attached alert wins over the instrument type. An Instrument state with an
                // alert and instrumentType 13 gets AlertRightPanelDelegate, not
                // CfdRightPanelDelegate.
                if (alert != null) {
                    AlertRightPanelDelegate(fragment, asset, alert)
                } else {
                    // delegate is chosen by the asset's instrument type
                    when (state.instrumentType) {
                        6 -> InstrumentType6Delegate(fragment)
                        // No asset is passed here. The invest delegate gets an empty callback and
                        // its own InvestRightPanel built on the same fragment.
                        7 -> InvestDelegate(fragment, {}, InvestRightPanel(fragment))
                        10 -> TrailingRightPanelDelegate(fragment, asset)
                        11 -> InstrumentType11Delegate(fragment, asset)
                        12 -> InstrumentType12Delegate(fragment, asset)
                        13 -> CfdRightPanelDelegate(fragment, asset)
                        14 -> InstrumentType14Delegate(fragment, asset)
                        15 -> InstrumentType15Delegate(fragment, asset)
                        17 -> InstrumentType17Delegate(fragment, asset)
                        19 -> MarginRightPanelDelegate(fragment, asset)
                        // The matched type, 20, is passed through as the first argument, and no
                        // asset is given.
                        20 -> LayoutRightPanelDelegate(20, fragment, 2131624135)
                        else -> {
                            // Every instrument type without its own branch falls to the default
                            // delegate. Its tooltip helper and both colours are assigned after
                            // construction, so they are set before the host is returned.
                            val delegate = DefaultRightPanelDelegate(fragment, asset, 2131625007)
                            delegate.tooltipHelper = TooltipHelper(TooltipHelper.OnInfoListener.ANCHOR_SELECTOR)
                            delegate.primaryColor = FragmentUtils.getColor(fragment, 2131101614)
                            delegate.secondaryColor = FragmentUtils.getColor(fragment, 2131101635)
                            delegate
                        }
                    }
                }
            }
            else -> throw IllegalStateException("Wrong state: $state")
        }
    }
}
