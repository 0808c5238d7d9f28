/*
 * Two function objects inflate the menu's balance card binding and its end-of-trial offer binding.
 * Each passes the inflater, parent and attach flag straight to that binding's own inflate, so
 * either can be handed over wherever a three-argument inflating function is expected.
 */
package com.quavenor.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavenor.menu.databinding.MenuBalanceBinding
import com.quavenor.menu.databinding.MenuEndTrialBinding

/** Inflates the balance card of the menu. */
internal object MenuBalanceBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MenuBalanceBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MenuBalanceBinding =
        MenuBalanceBinding.inflate(inflater, parent, attach)
}

/** Inflates the end-of-trial offer of the menu. */
internal object MenuEndTrialBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MenuEndTrialBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MenuEndTrialBinding =
        MenuEndTrialBinding.inflate(inflater, parent, attach)
}
