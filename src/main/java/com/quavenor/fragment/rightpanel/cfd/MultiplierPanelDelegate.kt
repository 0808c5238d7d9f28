package com.quavenor.fragment.rightpanel.cfd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Runs the multiplier part of the right panel of [fragment]; the multiplier picker opens in its child fragments. */
class MultiplierPanelDelegate(val fragment: Fragment) {
    fun fragmentManager(): FragmentManager = fragment.childFragmentManager
}
