/*
 * Marker contract for the amount-input view model, reusing AmountFieldModel unchanged.
 */
package trading.amount

import amountfield.AmountFieldModel

internal interface AmountInputViewModelApi : AmountFieldModel
