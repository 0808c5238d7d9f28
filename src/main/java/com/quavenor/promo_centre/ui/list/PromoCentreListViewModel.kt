package com.quavenor.promo_centre.ui.list

import androidx.lifecycle.ViewModel
import com.quavenor.promo_centre.ui.list.model.PromoCentreListTab
import com.quavenor.promocode.data.requests.models.Promocode

/**
 * The promo centre's list of promocodes on one [tab]; [availability] tells which of them the user
 * can take now (by default, those not locked).
 */
class PromoCentreListViewModel(
    val tab: PromoCentreListTab,
    val availability: Availability = Availability { it.isAvailable() },
) : ViewModel() {

    /** Tells whether a promocode can be taken now. */
    fun interface Availability {
        fun isAvailable(promocode: Promocode): Boolean
    }

    companion object {
        /** How often (ms) the list is built again when none of its codes needs a faster pace. */
        const val updatePeriod = 1000L
    }
}
