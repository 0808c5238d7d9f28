package app.vellarex

import androidx.lifecycle.MutableLiveData
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel

// Members that VellaRexHandler reads in the forms it was written against.

/** Posts [items] as the catalog's rows. */
fun MutableLiveData<List<Any>>.onNext(items: List<Any>) = postValue(items)

/** The leverage's display text: the values' [ForexConfirmationViewModel.LeveragePriceSpreadValues.leverage]. */
val ForexConfirmationViewModel.LeveragePriceSpreadValues.leverageText: String
    get() = leverage
