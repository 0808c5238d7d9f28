package com.quavenor.deposit.oneclick

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.BillingInfo
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.UserBillingInfoResponse
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.OneClick
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.toLiveData
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import io.reactivex.Flowable
import viewmodel.BaseViewModel

/**
 * The one-click deposit screen: the card chosen in the deposit flow's selection and the billing
 * address that paying by it may need. The address form is shown only when the user has none
 * stored, the method is a bank card and the card requires billing info.
 */
class DepositOneClickViewModel(
    val selectionViewModel: DepositSelectionViewModel,
) : BaseViewModel() {

    companion object {
        /** What a one-click card lists in its requirements when it needs a billing address. */
        const val BILLING_INFO_REQUIRED = "BILLING_INFO_REQUIRED"

        /** The server name of the card method. */
        const val BANK_CARD_METHOD = "card"

        /** The one model of the deposit flow that [fragment] is shown in, kept in that flow's store. */
        @JvmStatic
        fun get(fragment: Fragment): DepositOneClickViewModel {
            val navigator = DepositNavigatorFragment.find(fragment)
            return ViewModelProvider(navigator.viewModelStore, Factory(fragment))
                .get(DepositOneClickViewModel::class.java)
        }
    }

    private class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DepositOneClickViewModel(DepositSelectionViewModel.create(fragment)) as T
    }

    /** The address form gets its own background in the block design of the deposit. */
    val withContainerBackground: Boolean
        get() = selectionViewModel.isDepositBlockDesign

    /** The billing address the user last paid with, asked once and shared by every reader. */
    private val userBillingInfo: Flowable<UserBillingInfoResponse> =
        CoreServices.requests()
            .create<UserBillingInfoResponse>("get-user-billing-info")
            .version("1.0")
            .build()
            .toFlowable()
            .replay(1)
            .autoConnect()

    /** The countries offered in the address form, in the server's order; empty if they fail to load. */
    val countries: LiveData<List<Country>> =
        ConfigurationRequests.getCountries()
            .onErrorReturn { emptyList() }
            .toLiveData()

    /** Whether the user has a billing address stored: any of its fields is filled in. */
    fun doesExistUserBillingInfo(): Flowable<Boolean> =
        userBillingInfo.map { info ->
            listOf(info.firstName, info.lastName, info.country, info.city, info.address, info.zip)
                .any { !it.isNullOrBlank() }
        }

    /** Whether the chosen method is a bank card: a saved one-click card, or the card method. */
    fun isPaySystemBankCard(): Flowable<Boolean> =
        selectionViewModel.observeCashboxItem().map { item ->
            when (item) {
                is OneClick -> true
                is PaymentMethod -> item.name == BANK_CARD_METHOD
                else -> false
            }
        }

    /** Whether the chosen one-click card requires billing info before paying; other methods do not. */
    fun hasBillingInfoRequired(): Flowable<Boolean> =
        selectionViewModel.observeCashboxItem().map { item ->
            item is OneClick && item.requirements().orEmpty().contains(BILLING_INFO_REQUIRED)
        }

    /** The stored billing address, for the form to start from. */
    fun billingInfo(): Flowable<BillingInfo> =
        userBillingInfo.map { info ->
            BillingInfo(info.firstName, info.lastName, info.country, info.city, info.address, info.zip)
        }
}
