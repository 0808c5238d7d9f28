package com.quavenor.cashback.ui.deposit.welcome

import androidx.lifecycle.MutableLiveData

/** The terms of the cashback offer the welcome page shows: the share returned, the most returned and for how many days. */
class CashbackTerms {

    /** The terms as last given to [update]; empty until the offer is known. */
    val values = MutableLiveData<Values>()

    data class Values(val percent: Double, val limit: Double, val days: Int)

    fun update(percent: Double, limit: Double, days: Int) {
        values.postValue(Values(percent, limit, days))
    }
}
