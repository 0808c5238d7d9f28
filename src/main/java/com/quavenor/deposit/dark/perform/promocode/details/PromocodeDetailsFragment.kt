package com.quavenor.deposit.dark.perform.promocode.details

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.promocode.data.requests.models.Promocode

/** The details screen of a promocode on the deposit page; opened through [getNavEntry]. */
class PromocodeDetailsFragment : IQFragment() {

    /** The promocode shown; set by the entry that opens the screen. */
    var promocode: Promocode? = null

    companion object {
        /** The navigator's entry that opens the details of [promocode]. */
        @JvmStatic
        fun getNavEntry(promocode: Promocode): NavigatorEntry =
            NavigatorEntry(PromocodeDetailsFragment::class.java.name, { _ ->
                PromocodeDetailsFragment().also { it.promocode = promocode }
            })
    }
}
