package com.quavenor.balancemenu.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.MultiCaseCallback
import com.quavenor.R
import com.quavenor.core.ui.navigation.NavigatorEntry
import databinding.HorBalancesMenuBinding

/** The menu of the user's balances, over the trade room: the vertical menu's model with the horizontal layout. */
class HorBalancesMenuFragment : VerBalancesMenuFragment(R.layout.hor_balances_menu) {

    /** The menu's views; set when its view is made. */
    lateinit var binding: HorBalancesMenuBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HorBalancesMenuBinding.bind(view)
        // The multi-balance banner follows the model's currencies (MultiCaseCallback case 2).
        val bannerCallback = MultiCaseCallback(this, 2)
        getViewModel().welmeTiaBanner.observe(viewLifecycleOwner) { bannerCallback.invoke(it) }
    }

    companion object {
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(HorBalancesMenuFragment::class.java)
    }
}
