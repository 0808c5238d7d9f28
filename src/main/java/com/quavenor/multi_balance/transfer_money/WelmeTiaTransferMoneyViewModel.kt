/*
 * Holds the Compose state of a screen that moves funds from the balance into the currency it was
 * opened with. On creation it waits for the first feature flag, balance and configuration values
 * together, and keeps only the balance in balanceData. onAmountChanged checks a typed amount
 * against that balance and sets the from field's text and error. updateConfirmEnabled then derives
 * isConfirmEnabled from both fields, so it has to be called after they change. Until the balance
 * arrives, checks run with balanceData null.
 */
package com.quavenor.multi_balance.transfer_money

import analytics.MultiBalanceAnalytics
import androidx.compose.runtime.mutableStateOf
import balance.BalanceMediator
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.billing.response.deposit.CurrencyData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.formatAmount
import com.quavenor.multi_balance.R
import app.account.ConfigurationSource
import extensions.orDefault
import extensions.tagOf
import extensions.toDoubleOrZero
import features.FeaturesProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.math.RoundingMode
import welmetia.WelmeTiaComposeNavigation
import welmetia.WelmeTiaNavigation
import transfer.TransferFieldState
import viewmodel.BaseViewModel

class WelmeTiaTransferMoneyViewModel(
    selectedCurrencyData: CurrencyData,
    private val featuresProvider: FeaturesProvider,
    private val generalRepository: ConfigurationSource,
    private val balanceMediator: BalanceMediator,
    private val navigation: WelmeTiaNavigation,
    private val composeNavigation: WelmeTiaComposeNavigation,
    private val analytics: MultiBalanceAnalytics
) : BaseViewModel() {

    companion object {
        val TAG = tagOf(WelmeTiaTransferMoneyViewModel::class)

        /**
         * Keeps the digits of [amount] and its first dot, with at most [precision] (2 by default)
         * digits after that dot.
         */
        fun filterAmountInput(amount: String, precision: Int?): String {
            // A null precision falls back to two digits. A precision of 0 keeps the dot but no
            // digits after it, so "5.7" gives "5.".
            val fractionDigits = precision ?: 2
            val dotIndex = amount.indexOfFirst { it == '.' }
            val hasDot = dotIndex != -1
            // Indexes are those of the raw string, so a digit survives only if it lies within
            // fractionDigits places after the first dot, and later dots are dropped. With
            // precision 2, "12.3456" gives "12.34", "1.2.3" gives "1.2", and "1.a23" gives "1.2"
            // because the letter uses up a place.
            return amount.filterIndexed { index, char ->
                if (hasDot) {
                    char.isDigit() && index <= dotIndex + fractionDigits || char == '.' && index == dotIndex
                } else {
                    char.isDigit()
                }
            }
        }
    }

    private val fromCurrency = selectedCurrencyData

    /**
     * Stays null until the zipped load in init succeeds. It remains null if any source fails,
     * because errors are ignored there.
     */
    var balanceData: BalanceData? = null
    private var currency: Currency? = null
    private var amount = 0.0

    /** The currency asked for: the one this transfer was opened with. */
    val requestedCurrency: CurrencyData get() = fromCurrency

    /** The currency the funds go to, once resolved from [requestedCurrency]; kept in [currency]. */
    var targetCurrency: Currency?
        get() = currency
        set(value) { currency = value }

    /** How many target units one balance unit gives, net of the transfer fee. */
    var rate = 0.0

    /** [rate] as shown: "1 A = x B", quoted from the currency with the higher rate. */
    val rateText = mutableStateOf("")

    @JvmField val isAmountEditable = mutableStateOf(true)
    val isConfirmEnabled = mutableStateOf(false)
    val title = mutableStateOf(
        LazyString.from(R.string.multi_balance_transfer_to_currency_funds_title, selectedCurrencyData.name)
    )
    val amountInput = mutableStateOf("")
    val fromField = mutableStateOf(
        TransferFieldState(
            title = LazyString.from(R.string.multi_balance_transfer_from),
            subtitle = LazyString.Empty,
            text = "",
            error = null
        )
    )
    val toField = mutableStateOf(
        TransferFieldState(
            title = LazyString.from(R.string.common_to),
            subtitle = LazyString.from(R.string.multi_balance_exchange_funds, selectedCurrencyData.name),
            text = "",
            error = null
        )
    )

    init {
        // firstOrError takes one value from each stream and fails if a stream completes without
        // emitting. Results are handled on the main scheduler, where the Compose state is written.
        Single.zip(
            featuresProvider.observeFeatureEnabled("multi-balance").firstOrError(),
            balanceMediator.observeBalance().firstOrError(),
            generalRepository.observeConfiguration().firstOrError()
        ) { isFeatureEnabled, balanceData, configurationData ->
            Triple(
                isFeatureEnabled,
                balanceData,
                configurationData
            )
        }.observeOn(RxSchedulers.mainScheduler)
            .doOnEvent { _, _ -> isAmountEditable.value = false }
            .subscribeBy(
                onError = {},
                onSuccess = { (_, balance, _) -> balanceData = balance }
            )
            .untilDestroy()
    }

    fun onAmountChanged(amount: String) {
        // While balanceData is null, the limit is whatever orDefault gives for a missing amount,
        // and the currency is Currency.EMPTY.
        val maxAmount = balanceData?.balance?.amount?.toDouble().orDefault()
        val balanceCurrency = balanceData?.currency ?: Currency.EMPTY
        fromField.value = fromField.value.copy(
            text = amount.takeIf { it.toDoubleOrZero() > 0.0 } ?: "",
            error = if (amount.toDoubleOrZero() > maxAmount) {
                // The limit is formatted with rounding down, so a balance of 10.129 at precision 2
                // reads as 10.12 and never overstates what can be moved.
                LazyString.from(
                    R.string.multi_balance_transfer_max_amount_error,
                    formatAmount(
                        maxAmount,
                        currencyCode = balanceCurrency.code,
                        precision = balanceCurrency.precision,
                        showCurrency = true,
                        roundingMode = RoundingMode.DOWN
                    )
                )
            } else null
        )
    }

    /**
     * Confirm needs both fields free of errors and each holding a positive amount, so a cleared
     * field keeps it disabled.
     */
    fun updateConfirmEnabled() {
        isConfirmEnabled.value = fromField.value.error == null && fromField.value.text.toDoubleOrZero() > 0.0
                && toField.value.error == null && toField.value.text.toDoubleOrZero() > 0.0
    }

}
