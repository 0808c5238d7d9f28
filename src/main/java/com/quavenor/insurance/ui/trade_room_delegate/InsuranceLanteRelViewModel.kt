package com.quavenor.insurance.ui.trade_room_delegate

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString
import viewmodel.BaseViewModel

/** The trade room's part of the deal insurance. */
class InsuranceLanteRelViewModel : BaseViewModel() {

    /** The text about the insured amount that the trade room shows. */
    val insuranceText = MutableLiveData<LazyString>()

    /** The insured amount, in the balance's currency; null while there is none. */
    val insuranceAmount = InsuranceAmount()

    /** Keeps the insured amount and tells its observers of each change. */
    class InsuranceAmount {
        val amount = MutableLiveData<Double?>()

        fun update(value: Double?) {
            amount.postValue(value)
        }
    }

    companion object {
        const val TAG = "InsuranceLanteRelViewModel"
    }
}
