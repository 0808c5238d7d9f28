package com.quavenor.leaderboard.ui.left_menu.filter_header

import android.view.View
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * Takes data into a fragment; [kind] picks which. Only the dark perform screen's banners are
 * written (kind 2, the last case): its banner view shows while there is a banner to show.
 */
class FragmentDataObserver(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> {
                val fragment = target as DepositPerformDarkFragment
                val hasBanner = when (value) {
                    null -> false
                    is Collection<*> -> value.isNotEmpty()
                    else -> true
                }
                fragment.bannerView?.visibility = if (hasBanner) View.VISIBLE else View.GONE
            }
        }
    }
}
