package com.quavenor.welcome.sybefen

import androidx.lifecycle.MutableLiveData
import app.sybefen.verify.VerifyInfoProvider
import com.quavenor.core.CoreApp
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.auth.response.VerifyMethod
import viewmodel.BaseViewModel

/**
 * The choice of another way to get the second-factor code: the [methods] offered, the error of
 * the last switch, and [actionEvent] once a switch is done.
 */
class ChooseFactorViewModel(
    val repository: VerifyAuthRepository,
    val methods: List<VerifyMethod>,
) : BaseViewModel() {

    /** One way to get the code, as its row shows it. */
    data class FactorItem(val name: String, val isSelected: Boolean, val type: VerifyMethod) : app.items.AdapterItem {
        constructor(nameRes: Int, isSelected: Boolean, type: VerifyMethod) : this(CoreApp.getString(nameRes), isSelected, type)
    }

    class Strings {
        val unknownError: LazyString = LazyString.UNKNOWN_ERROR_OCCURRED
    }

    val strings = Strings()

    val verifyInfoProvider = VerifyInfoProvider(repository)

    val errorMessage = MutableLiveData<LazyString?>()

    /** Set (to null) when the code is on its way by the method chosen. */
    @JvmField
    val actionEvent = MutableLiveData<Any?>()
}
