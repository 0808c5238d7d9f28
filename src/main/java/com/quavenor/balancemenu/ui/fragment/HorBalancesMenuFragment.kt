package com.quavenor.balancemenu.ui.fragment

import android.os.Bundle
import android.view.View
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import databinding.HorBalancesMenuBinding

/** The menu of the user's balances. */
class HorBalancesMenuFragment : IQFragment(R.layout.hor_balances_menu) {

    /** The menu's views; set when its view is made. */
    lateinit var binding: HorBalancesMenuBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HorBalancesMenuBinding.bind(view)
    }

    companion object {
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(HorBalancesMenuFragment::class.java)
    }
}
