package com.quavenor.dialogs.custodial

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the custodial fee screen of one position ([input]): the rows of its fees ([fees]). */
class CustodialFeeViewModel(val input: CustodialFeeInput) : BaseViewModel() {

    /** The same as [input], under the name the fee loading reads it by. */
    val arguments: CustodialFeeInput get() = input

    /** The fee rows, one per holding period. */
    val fees = MutableLiveData<List<*>>()

    companion object {
        const val TAG = "CustodialFeeViewModel"

        /** [days] as whole months of 30 days, as the text of the period labels (such as "1-3 M"). */
        @JvmStatic
        fun asMonths(days: Int): String = (days / 30).toString()
    }
}
