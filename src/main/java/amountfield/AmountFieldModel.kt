package amountfield

import androidx.compose.runtime.State

/**
 * The amount field of the order panel: the text it shows, whether it can be used, whether the
 * amount passes the deal limits and whether the input under it is open. A click opens the input.
 */
interface AmountFieldModel {
    val value: State<String>

    val isEnabled: State<Boolean>

    val isAmountValid: State<Boolean>

    val isInputVisible: State<Boolean>

    fun onClick()
}
