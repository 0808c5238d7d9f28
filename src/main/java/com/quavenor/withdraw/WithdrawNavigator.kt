package com.quavenor.withdraw

import androidx.fragment.app.Fragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment

/** Finds the withdrawal flow that a screen is shown in. */
object WithdrawNavigator {

    /** The [WithdrawNavigatorFragment] that holds [fragment]; fails when it is not inside the withdrawal flow. */
    @JvmStatic
    fun from(fragment: Fragment): WithdrawNavigatorFragment {
        var current: Fragment? = fragment
        while (current != null) {
            if (current is WithdrawNavigatorFragment) return current
            current = current.parentFragment
        }
        throw IllegalStateException("${fragment.javaClass.name} is not inside the withdrawal flow")
    }

    /** The same as [from]. */
    @JvmStatic
    fun get(fragment: Fragment): WithdrawNavigatorFragment = from(fragment)

    /** The same as [from]. */
    @JvmStatic
    fun getNavigatorFragment(fragment: Fragment): WithdrawNavigatorFragment = from(fragment)
}
