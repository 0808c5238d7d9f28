package com.quavenor.withdraw.fields

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks6.SwitchedUiFunction
import app.withdraw.WithdrawState
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.withdraw.response.WithdrawResponse
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** The model of the withdrawal fields screen ([WithdrawFieldsFragment]). */
class WithdrawFieldsViewModel : ViewModel() {

    /** Works out what a payout comes to once its commission is taken. */
    val commissionProvider = withdrawfields.CommissionProvider()

    /** Gives the app's strings by resource id. */
    val stringResolver: strings.StringProvider = strings.StringProvider.Default()

    /** Gives the texts that the withdrawal warning feature names by key. */
    val stringProvider = KeyStrings()

    /** How the payout request ended, once answered. */
    val payoutResult = MutableLiveData<WithdrawState>()

    private val requests = CompositeDisposable()

    /**
     * Asks for a payout with [method] of the form's [params] (field name to value) through the
     * app's "create-payout" request ([SwitchedUiFunction] kind 3); the answer goes to [payoutResult].
     */
    fun requestPayout(method: CommonBaseWithdrawMethod, params: HashMap<String, Any>) {
        // Each press asks for a payout of its own: no answer kept from an earlier one stands in.
        ServerRequest.forget("create-payout")
        @Suppress("UNCHECKED_CAST")
        val request = SwitchedUiFunction(3, method, params).invoke(null) as Single<WithdrawResponse>
        requests.add(
            request.observeOn(RxSchedulers.mainScheduler).subscribe(
                { payoutResult.value = WithdrawState(it.success(), null) },
                { payoutResult.value = WithdrawState(false, it) }
            )
        )
    }

    override fun onCleared() {
        requests.clear()
    }

    /** The texts of the app's string resources, looked up by name. */
    class KeyStrings {
        /** The text of the string resource named [key]; null when there is none. */
        fun resolve(key: String): String? {
            val context = CoreServices.getContext()
            val id = context.resources.getIdentifier(key, "string", context.packageName)
            return if (id == 0) null else context.getString(id)
        }
    }
}
