package com.quavenor.invest.history

import androidx.fragment.app.Fragment
import navigation.BaseNavigatorFragment
import navigation.Navigator

/** How the invest history's screens open: in the flow of the nearest navigator fragment. */
class InvestHistoryNavigations {

    /** The navigator of the flow that holds [fragment]. */
    fun navigator(fragment: Fragment): Navigator {
        var parent: Fragment? = fragment.parentFragment
        while (parent != null) {
            if (parent is BaseNavigatorFragment) return parent.navigator()
            parent = parent.parentFragment
        }
        throw IllegalStateException("${fragment.javaClass.simpleName} is not inside a navigator fragment")
    }
}
