package com.quavenor.promo_centre.ui.info

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.promocode.data.requests.models.Promocode

/** Describes a promo code. */
class PromoCentreInfoDialog : IQFragment() {
    companion object {
        fun navEntry(promocode: Promocode): NavigatorEntry {
            val args = Bundle().apply {
                putLong("promocode", promocode.id)
            }
            return NavigatorEntry.from(PromoCentreInfoDialog::class.java, args)
        }
    }
}
