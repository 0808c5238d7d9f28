package com.quavenor.promo_centre.ui.info

import androidx.lifecycle.MutableLiveData
import app.lambda.ProtocolErrorParser
import com.quavenor.core.LazyString
import promo.centre.ui.PromoInfoState
import viewmodel.BaseViewModel

/** The view model of [PromoCentreInfoDialog]: the error text shown when accepting the offer fails. */
class PromoCentreInfoViewModel : BaseViewModel() {
    /** Finds the server's answer in a failed request. */
    val errorParser: ProtocolErrorParser = ProtocolErrorParser

    /** The error shown to the user; empty until a request fails. */
    val errorText = MutableLiveData<LazyString>()

    /** The state of the dialog's controls; empty until a request ends. */
    @JvmField
    val infoState = MutableLiveData<PromoInfoState>()

    companion object {
        const val TAG = "PromoCentreInfoViewModel"
    }
}
