package com.quavenor.instrument.confirmation.digital

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.confirmation.BuyHelper
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import logging.tagOf

/**
 * State of the digital option confirmation screen. The app's callbacks post into its live data,
 * the selected asset and the formatted time of the selected expiration.
 */
class DigitalConfirmationViewModel : ViewModel() {

    /** The asset of the selected instrument. */
    val selectedAsset = MutableLiveData<Asset>()

    /** The selected expiration, formatted as a time. */
    val expirationText = MutableLiveData<String>()

    /** The amount of the deal, as the confirmation stream gives it. */
    val amountData = MutableLiveData<Any?>()

    /** The profit of the deal, as the confirmation stream gives it. */
    val profitData = MutableLiveData<Any?>()

    /** The state of the whole screen as the confirmation stream last computed it. */
    interface State

    /** The last state of the screen. */
    val state = MutableLiveData<State>()

    /**
     * The deal's [amount] ([isEdited]: typed by the user) in the balance's [currency], checked
     * against the option's limits and the balance.
     */
    data class InvestState(
        val amount: Double,
        val isEdited: Boolean,
        val currency: Currency,
        val isInvestLessThanMinInvest: Boolean,
        val isInvestExceedsMaxInvest: Boolean,
        val isInvestExceedsBalance: Boolean
    ) : State

    /** Where the deal's amount starts: [values], the amount of a new deal from the trading settings. */
    class AmountSource {
        val values: Flowable<Double>
            get() = BuyHelper.amountFlowable
    }

    /** The balance the deal is paid from: [updates], again on each change. */
    class BalanceSource {
        val updates: Flowable<BalanceData>
            get() = BuyHelper.selectedBalanceFlowable
    }

    private val amountSource = AmountSource()
    private val balanceSource = BalanceSource()

    /** The amount the confirmation starts with. */
    fun confirmationSource(): AmountSource = amountSource

    /** The balance the confirmation is checked against. */
    fun confirmationData(): BalanceSource = balanceSource

    private val amountEdits = PublishProcessor.create<Double>()

    /** The amounts the user types in, as [editAmount] gives them. */
    val amountEditedFlowable: Flowable<Double>
        get() = amountEdits

    /** Takes an amount the user typed. */
    fun editAmount(amount: Double) = amountEdits.onNext(amount)

    /** Whether the deal is a call (up); false for a put. */
    var isCall: Boolean = true

    /**
     * The confirmation's side ([isCall]) and its amounts: [selectionFlow], the amount the deal
     * starts with, and [inputFlow], the amounts the user types in.
     */
    class ConfirmationState(
        val isCall: Boolean,
        val selectionFlow: Flowable<Double>,
        val inputFlow: Flowable<Double>,
    )

    /** The confirmation as it is now. */
    fun confirmationState(): ConfirmationState =
        ConfirmationState(isCall, amountSource.values, amountEditedFlowable)

    /** Gives the view model kept in an owner's store, made there on first use. */
    class Factory {
        fun get(owner: ViewModelStoreOwner): DigitalConfirmationViewModel =
            ViewModelProvider(owner).get(DigitalConfirmationViewModel::class.java)
    }

    companion object {
        val TAG: String = tagOf(DigitalConfirmationViewModel::class)

        @JvmField
        val factory = Factory()
    }
}
