package amountinput

import amount.AmountDisposable
import androidx.lifecycle.ViewModel
import placeorder.DisposableWrapper
import placeorder.PlaceOrderActions
import trading.amount.AmountInputViewModelApi
import trading.amount.InstrumentAmountViewModelApi

/**
 * The place-order screen's amount input: the amount field ([amountInput]) and the instrument's
 * amount ([instrumentAmount]), with the order [actions] and the subscriptions they hold.
 */
internal class AmountInputViewModel(
    val amountInput: AmountInputViewModelApi,
    val instrumentAmount: InstrumentAmountViewModelApi,
    val amountDisposable: AmountDisposable,
    val actions: PlaceOrderActions,
    val disposable: DisposableWrapper,
) : ViewModel()
