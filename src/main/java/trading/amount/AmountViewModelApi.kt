/*
 * Marker contract for the amount view model, reusing AmountFieldModel unchanged.
 */
package trading.amount

import amountfield.AmountFieldModel

internal interface AmountViewModelApi : AmountFieldModel
